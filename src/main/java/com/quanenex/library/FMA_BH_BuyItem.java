package com.quanenex.library;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FMA_BH_BuyItem extends Activity {
	
	// JSON parser class
	JSONParser jParser = new JSONParser();
	
	// Ansyc url
	private static final String url_BuyingNewProduct = "http://www.appserver.example/movilapps/Common/BuyingNewProduct.php";
    
	// JSON Node names
	private static final String TAG_SUCCESS = "success";   
	private static final String TAG_PackageName = "PackageName";
	private static final String TAG_FB_User_ID  = "FB_User_ID";
	private static final String TAG_SKU_ID      = "SKU_ID";	
	
	private static String TAG_SKU_ID_VAL;
	private static String TAG_FB_User_ID_VAL;
	private static String TAG_PackageName_VAL;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.progressbar_simple);    	

    	TAG_PackageName_VAL = getIntent().getStringExtra("PackageName");
        TAG_FB_User_ID_VAL = getIntent().getStringExtra("FB_User_ID");
        TAG_SKU_ID_VAL = getIntent().getStringExtra("SKU_ID");
        
        new BuyingNewProduct().execute();
    }

    /**
	 * Background Async Task to register the purchase of a product by making HTTP Request
	 * */
	class BuyingNewProduct extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair(TAG_PackageName, TAG_PackageName_VAL));
			params.add(new BasicNameValuePair(TAG_FB_User_ID, TAG_FB_User_ID_VAL));
			params.add(new BasicNameValuePair(TAG_SKU_ID, TAG_SKU_ID_VAL));

			// getting JSON string from URL
		    JSONObject json = jParser.makeHttpRequest(url_BuyingNewProduct, "POST", params);

		    // Check your log cat for JSON reponse
		    Log.d("url_BuyingNewProduct: ", json.toString());
		    
			try {
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);

				if (success == 1) {
					// Purchase registered succesfully
					setResult(RESULT_OK);
				} else
					setResult(RESULT_CANCELED);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task close the activity
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			finish();
		}
	}
    
}
