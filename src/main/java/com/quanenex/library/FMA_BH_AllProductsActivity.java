/*
 * Shows the products a user can buy, unless the user still has credit for a SKU, in which case it
 * returns that credit to the caller and closes. onCreate reads the package name, FB_User_ID,
 * SKU_ID and globalSKUDetails from the launching intent into static fields and starts
 * LoadAllProducts. In the background the task first posts to the credit endpoint, and fetches the
 * product list only when the credit is zero. onPostExecute, on the main thread, either finishes
 * with RESULT_CREDITS_AVAILABLE or binds productsList to the ListView. Tapping a row returns
 * RESULT_SKU_SELECTED with the SKU_ID, and productsList is saved and restored through the
 * instance-state bundle.
 */
package com.quanenex.library;

import android.app.ListActivity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FMA_BH_AllProductsActivity extends ListActivity {

	// Progress bar
	private ProgressBar progressBar;

	// Constant
	public static final int RESULT_SKU_SELECTED = 2;
	/**
	 * Result codes sent to the caller: RESULT_SKU_SELECTED after a row is tapped, and
	 * RESULT_CREDITS_AVAILABLE when the credit check finds Qty_Curr above zero.
	 */
	public static final int RESULT_CREDITS_AVAILABLE = 3;
	
	// JSON parser class
	JSONParser jParser = new JSONParser();

	// products JSONArray
	JSONArray products = null;

	// ArrayList for ListView
	ArrayList<HashMap<String, String>> productsList;
	/**
	 * productsList holds one map per displayed row, keyed by the TAG_ names that loadAdapter
	 * binds, with the title row first. globalSKUDetails comes from the intent and is only
	 * searched, by GetHashMapVal, for titles and prices.
	 */
	ArrayList<HashMap<String, String>> globalSKUDetails;

	// urls to get all products list and the current credit
	private static final String url_ListAppProducts = "http://www.appserver.example/movilapps/Common/ListAppProducts.php";
	private static final String url_CheckCredits = "http://www.appserver.example/movilapps/Common/CheckAppCredit.php";

	// JSON Node names
	private static final String TAG_PHP_ARRAY_P = "ListProducts";
	private static final String TAG_SKU_ID      = "SKU_ID";
	private static final String TAG_DESCRIPTION = "Description";
	private static final String TAG_Qty         = "Quantity";
	private static final String TAG_PRICE       = "Price";
	private static final String TAG_SUCCESS     = "success";
	private static final String TAG_PHP_ARRAY_CC = "CurrentCredit";
	private static final String TAG_Qty_Curr    = "Qty_Curr";
	private static final String TAG_PackageName = "PackageName";
	private static final String TAG_FB_User_ID  = "FB_User_ID";
	
	/**
	 * These request and response values are static, so instances of the activity and their tasks
	 * all share them; onCreate overwrites the request values from the intent before the task
	 * starts.
	 */
	private static String TAG_SKU_ID_VAL       = "";
	private static String TAG_DESCRIPTION_VAL   = "";
	private static int    TAG_Qty_Curr_VAL      = 0;
	private static String TAG_Price_VAL         = "0.0";
	private static String TAG_FB_User_ID_VAL;
	private static String TAG_PackageName_VAL;

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);      
		// Rebinds the rows saved by onSaveInstanceState, so a recreated activity shows the list
		// without repeating the network requests.
		productsList = (ArrayList<HashMap<String, String>>) savedInstanceState.getSerializable("productsList");
		loadAdapter(productsList);
	}

	private void loadAdapter(ArrayList<HashMap<String, String>> _List){
		// Column keys and view ids pair up by position, so SKU_ID, Quantity, Description and Price
		// each fill the view with the matching id in bh_list_items.
		ListAdapter adapter = new SimpleAdapter(
				FMA_BH_AllProductsActivity.this, 
				_List, R.layout.bh_list_items,
				new String[] { TAG_SKU_ID, TAG_Qty, TAG_DESCRIPTION, TAG_PRICE },
				new int[] { R.id.SKU_ID, R.id.Qty, R.id.Description, R.id.Price });
		setListAdapter(adapter);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);                
		savedInstanceState.putSerializable("productsList", productsList);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null){
			setContentView(R.layout.bh_listappproducts);
			TAG_PackageName_VAL = getIntent().getStringExtra("PackageName");
			TAG_FB_User_ID_VAL = getIntent().getStringExtra("FB_User_ID");
			TAG_SKU_ID_VAL = getIntent().getStringExtra("SKU_ID");
			globalSKUDetails = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("globalSKUDetails");
			productsList = new ArrayList<HashMap<String, String>>();

			new LoadAllProducts().execute();
			ListView lv = getListView();
			// Cancelled is the default outcome, so leaving without choosing a row reports
			// RESULT_CANCELED.
			setResult (RESULT_CANCELED);
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
					// The SKU is read from the tapped row's TextView, which holds whatever
					// loadAdapter bound there.
					TAG_SKU_ID_VAL = ((TextView) view.findViewById(R.id.SKU_ID)).getText().toString();
					// the title row carries "SKU_ID" and is not selectable
					if (!"SKU_ID".equals(TAG_SKU_ID_VAL)){
					Intent i = new Intent();
					i.putExtra("SKU_ID", TAG_SKU_ID_VAL);
					setResult(RESULT_SKU_SELECTED, i);
					finish();
					}
				}
			});
		}
	}

/**
 * Background Async Task to Load all products by making HTTP Request
 * */
class LoadAllProducts extends AsyncTask<String, String, String> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressBar = (ProgressBar)findViewById(R.id.progressbar_simple);
        progressBar.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected String doInBackground(String... args) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The credit request sends the user, the package and the SKU that were passed in the
		// intent.
		params.add(new BasicNameValuePair(TAG_FB_User_ID,  TAG_FB_User_ID_VAL));
		params.add(new BasicNameValuePair(TAG_PackageName, TAG_PackageName_VAL));
		params.add(new BasicNameValuePair(TAG_SKU_ID,      TAG_SKU_ID_VAL));
		
		// getting JSON string from URL
	    JSONObject json = jParser.makeHttpRequest(url_CheckCredits, "POST", params);

	    // Check your log cat for JSON reponse
	    Log.d("url_CheckCredits: ", json.toString());

	    try {
	        // Checking for SUCCESS TAG
	        int success = json.getInt(TAG_SUCCESS);

	        // A success of 1 means a credit record came back. Any other positive value counts as
	        // zero credit. Zero or a negative value skips both branches, which leaves the list
	        // empty and the stored credit as it was.
	        if (success > 0) {
	        	if (success == 1){
	        		// products found
	        		// Getting Array of User Data
	        		products = json.getJSONArray(TAG_PHP_ARRAY_CC);
	        		// Only the first CurrentCredit entry is read. Its SKU_ID replaces the
	        		// requested one, so onPostExecute returns the SKU that the server reported.
	        		JSONObject c = products.getJSONObject(0);

					// Storing each json item in variable
	        		TAG_Qty_Curr_VAL = c.getInt(TAG_Qty_Curr);
	        		TAG_SKU_ID_VAL   = c.getString(TAG_SKU_ID);
	        	} else {
	        		TAG_Qty_Curr_VAL = 0;
	        		TAG_SKU_ID_VAL   = "";
	        	}
	        	
	        	// The list is fetched only when no credit is left; with credit, onPostExecute
	        	// closes the activity instead.
	        	if (TAG_Qty_Curr_VAL == 0){
	        		// Building Parameters
	        		params.clear();
	        		// The list request needs only the package name, so the credit parameters are
	        		// cleared first.
	        		params.add(new BasicNameValuePair(TAG_PackageName, TAG_PackageName_VAL));

	        		// getting JSON string from URL
	        		json = jParser.makeHttpRequest(url_ListAppProducts, "POST", params);

	        		// Check your log cat for JSON reponse
	        		Log.d("url_all_products: ", json.toString());

	        		try {
	        			// Checking for SUCCESS TAG
	        			success = json.getInt(TAG_SUCCESS);

	        			if (success == 1) {
	        				// products found
	        				// Getting Array of products
	        				products = json.getJSONArray(TAG_PHP_ARRAY_P);

	        				// Adding title to products array to show on the screen TITLE
	        				HashMap<String, String> map = new HashMap<String, String>();

	        				// In the title row, the SKU_ID column holds the literal text SKU_ID,
	        				// which the click listener uses to ignore taps on it; the other
	        				// columns get localized headings.
	        				map.put(TAG_SKU_ID,      TAG_SKU_ID);
	        				map.put(TAG_DESCRIPTION, getString(R.string.gen_description));
	        				map.put(TAG_Qty,         getString(R.string.gen_quantity));
	        				map.put(TAG_PRICE,       getString(R.string.gen_price));

	        				// adding HashList to ArrayList
	        				productsList.add(map);

	        				// looping through All products on the ListView
	        				for (int i = 0; i < products.length(); i++) {
	        					JSONObject c = products.getJSONObject(i);

                                // Storing each json item in variable
	        					String SKU_ID = c.getString(TAG_SKU_ID).trim();
	        					// Quantity stays as the server's string and is wrapped in
	        					// parentheses below, so 5 shows as (5).
	        					String TAG_Qty_AccepVal = c.getString(TAG_Qty);
	        					
	        				    // Titles and prices come from globalSKUDetails rather than from
	        				    // the server, looked up by SKU_n_Title and SKU_n_Price for these
	        				    // three SKU ids. For other ids the static description and price
	        				    // keep their last assigned values.
	        				    if (SKU_ID.equals("run_test1")){
	        				    	TAG_DESCRIPTION_VAL = GetHashMapVal("SKU_1_Title");
	        				    	TAG_Price_VAL       = GetHashMapVal("SKU_1_Price");
	        				    }else if (SKU_ID.equals("run_test2")){
	        				    	TAG_DESCRIPTION_VAL = GetHashMapVal("SKU_2_Title");
	        				    	TAG_Price_VAL       = GetHashMapVal("SKU_2_Price");
	        				    }else if (SKU_ID.equals("run_test3")){
	        				    	TAG_DESCRIPTION_VAL = GetHashMapVal("SKU_3_Title");
	        				    	TAG_Price_VAL       = GetHashMapVal("SKU_3_Price");
	        				    }
	        				    
	        				    // This cuts the description after the first ". (" but keeps the
	        				    // period. For "Gold pack. (Extra)" pos is 9, so substring(0, 10)
	        				    // gives "Gold pack."; when pos is 0 or -1 the text stays whole.
	        				    int pos = TAG_DESCRIPTION_VAL.indexOf(". (");
	        				    if (pos > 0){
	        				    	TAG_DESCRIPTION_VAL = TAG_DESCRIPTION_VAL.substring(0, pos+1);
	        				    }
	        				    
	        					// creating new HashMap
	        					HashMap<String, String> map1 = new HashMap<String, String>();

	        					// adding each child node to HashMap key => value
	        					map1.put(TAG_SKU_ID,      SKU_ID);
	        					map1.put(TAG_DESCRIPTION, TAG_DESCRIPTION_VAL);
	        					map1.put(TAG_Qty,         "(" + TAG_Qty_AccepVal + ")");
	        					map1.put(TAG_PRICE,       TAG_Price_VAL);

	        					// adding HashList to ArrayList
	        					productsList.add(map1);
	        				}
	        			} 
	        		} catch (JSONException e) {
	        			// If the list response is malformed, the rows added before the failure
	        			// remain, including the title row.
	        			e.printStackTrace();
	        		}
	        	} 
	        }
	    } catch (JSONException e) {
	        e.printStackTrace();
	    }
		
		return null;
	}

	@Override
	protected void onPostExecute(String file_url) {
		progressBar.setVisibility(View.GONE);
		setResult (RESULT_CANCELED);
		// With credit above zero the list is skipped: the caller gets Qty_Curr and the server's
		// SKU_ID, and the activity closes.
		if (TAG_Qty_Curr_VAL > 0){
			Intent i = new Intent();
			i.putExtra("Qty_Curr", TAG_Qty_Curr_VAL);
			i.putExtra("SKU_ID", TAG_SKU_ID_VAL);
			setResult(RESULT_CREDITS_AVAILABLE, i);
			finish();
		} else {
				// Otherwise the rows gathered in the background are bound to the ListView; these
				// may be only the title row or none at all.
				runOnUiThread(new Runnable() {
				@Override
				public void run() {
					/**
					 * Updating parsed JSON data into ListView
					 * */
					loadAdapter(productsList);
				}
			});
			}
	}

	/**
	 * Scans the maps in list order and returns the value from the first map that contains key, or
	 * null when no map has it.
	 */
	protected String GetHashMapVal(String key){
		for (int i = 0; i < globalSKUDetails.size(); i++) {	
			HashMap<String, String> map = globalSKUDetails.get(i);
			for (Map.Entry<String, String> entry : map.entrySet()) {
				if (key.equals(entry.getKey())){
					return entry.getValue();
				}
			}
		}
		return null;
	}
	
	/**
	 * Logs every key and value of every map in globalSKUDetails, numbered by map index, and shows
	 * each one in a short toast.
	 */
	protected void GetHashMapVal(){
		for (int i = 0; i < globalSKUDetails.size(); i++) {	
			HashMap<String, String> map = globalSKUDetails.get(i);

			for (Map.Entry<String, String> entry : map.entrySet()) {
				Log.d("TEST-XXXXX", "#" + i + " / Key: " + entry.getKey() + " / Val: " + entry.getValue());
				Toast.makeText(getApplicationContext(),"#" + i + " / Key: " + entry.getKey() + " / Val: " + entry.getValue(), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
}
