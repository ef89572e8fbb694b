/*
 * Activity that sends user profile fields from its launching Intent to a server script and
 * finishes with a result. onCreate shows a progress layout, copies each extra into a static field,
 * and starts UpdateUser. UpdateUser builds form parameters from those fields, POSTs them through
 * JSONParser, and sets RESULT_OK when the reply's success value is 1, otherwise RESULT_CANCELED.
 * onPostExecute then closes the activity, so a caller that started it for a result receives that
 * result.
 */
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

public class FMA_UpdUser2DB extends Activity {

	// User variables		
	private static String 	TAG_PackageName_VAL;		
	/**
	 * Filled from the extras in onCreate and read by the background task; being static, they hold
	 * the data of the most recently created instance.
	 */
	private static String 	TAG_FB_User_ID_VAL;		
	private static String 	TAG_USER_Name_VAL;		
	private static String 	TAG_USER_LastName_VAL;		
	private static String 	TAG_USER_Gender_VAL;		
	private static String 	TAG_USER_Locale_VAL;		
	private static String 	TAG_USER_EMail_VAL;		
	private static String 	TAG_USER_Birthday_VAL;		
	private static String 	TAG_USER_Location_VAL;		
	private static String 	TAG_USER_City_VAL;		
	private static String 	TAG_USER_Country_VAL;		

	// php URL to update the user
	private static final String url_UpdateUser = "https://www.sample-apps.example/movilapps/Common/UpdateUser_V2.php";

	// JSON Node names
	private static final String TAG_SUCCESS 		= "success";

	/**
	 * Each key is both the Intent extra name and the POST parameter name, so callers must put
	 * their extras under exactly these strings.
	 */
	private static final String TAG_PackageName 	= "PackageName";				
	private static final String TAG_FB_User_ID 		= "FB_User_ID";						
	private static final String TAG_USER_Name 		= "UserName";		
	private static final String TAG_USER_LastName 	= "UserLastName";		
	private static final String TAG_USER_Gender 	= "UserGender";		
	private static final String TAG_USER_Locale 	= "UserLocale";		
	private static final String TAG_USER_EMail 		= "UserEMail";		
	private static final String TAG_USER_Birthday 	= "UserBirthday";		
	private static final String TAG_USER_Location 	= "UserLocation";		
	private static final String TAG_USER_City 		= "UserCity";		
	private static final String TAG_USER_Country 	= "UserCountry";		

	// Creating JSON Parser object
	JSONParser jParser = new JSONParser();


	
	public void onCreate (Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView (R.layout.progressbar_simple);
		
		// A missing extra leaves the field null, and it is still sent as a parameter with a null
		// value.
		TAG_PackageName_VAL			= getIntent().getStringExtra(TAG_PackageName);
		TAG_FB_User_ID_VAL 			= getIntent().getStringExtra (TAG_FB_User_ID);		
		TAG_USER_Name_VAL 			= getIntent().getStringExtra (TAG_USER_Name);		
		TAG_USER_LastName_VAL 		= getIntent().getStringExtra (TAG_USER_LastName);		
		TAG_USER_Gender_VAL 		= getIntent().getStringExtra (TAG_USER_Gender);		
		TAG_USER_Locale_VAL 		= getIntent().getStringExtra (TAG_USER_Locale);		
		TAG_USER_EMail_VAL 			= getIntent().getStringExtra (TAG_USER_EMail);		
		TAG_USER_Birthday_VAL 		= getIntent().getStringExtra (TAG_USER_Birthday);		
		TAG_USER_Location_VAL 		= getIntent().getStringExtra (TAG_USER_Location);		
		TAG_USER_City_VAL 			= getIntent().getStringExtra (TAG_USER_City);		
		TAG_USER_Country_VAL 		= getIntent().getStringExtra (TAG_USER_Country);		
		 
		// Started only after every field is set, because the task reads them off the UI thread.
		new UpdateUser().execute();
	
	}
	
	/*
	 * Background Async Task to send the user data by HTTP Request
	 * */
	class UpdateUser extends AsyncTask<String, String, String> {

		/*
		 * Posts the user data to the server
		 * */
		protected String doInBackground(String... args) {
			
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			// Parameter order follows the key list above; the args passed to execute are not used.
			params.add(new BasicNameValuePair (TAG_PackageName, 		TAG_PackageName_VAL));
			params.add(new BasicNameValuePair (TAG_FB_User_ID, 		    TAG_FB_User_ID_VAL));
			params.add(new BasicNameValuePair (TAG_USER_Name, 			TAG_USER_Name_VAL));
			params.add(new BasicNameValuePair (TAG_USER_LastName,       TAG_USER_LastName_VAL));
			params.add(new BasicNameValuePair (TAG_USER_Gender,         TAG_USER_Gender_VAL));
			params.add(new BasicNameValuePair (TAG_USER_Locale, 		TAG_USER_Locale_VAL));				
			params.add(new BasicNameValuePair (TAG_USER_EMail, 			TAG_USER_EMail_VAL));				
			params.add(new BasicNameValuePair (TAG_USER_Birthday, 		TAG_USER_Birthday_VAL));			
			params.add(new BasicNameValuePair (TAG_USER_Location, 		TAG_USER_Location_VAL));				
			params.add(new BasicNameValuePair (TAG_USER_City, 			TAG_USER_City_VAL));				
			params.add(new BasicNameValuePair (TAG_USER_Country, 		TAG_USER_Country_VAL));				
			
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_UpdateUser, "POST", params);

			// Check your log cat for JSON reponse
			Log.d("url_BuyingNewProduct: ", json.toString());

			// Checking for SUCCESS TAG
			try {
				
				// A missing or non-integer success value throws JSONException, which is only
				// printed, so no result is set and the caller gets the default RESULT_CANCELED.
				int success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					
					// setResult runs here before finish is called in onPostExecute, so the result
					// is already set when the activity closes.
					setResult(RESULT_OK);
					
				} else {
					
					setResult(RESULT_CANCELED);
				}
			}catch (JSONException e) {
				
				e.printStackTrace();
			}
				
			// The return value is ignored, because onPostExecute does not use its argument.
			return null;
		}

		/*
		 * After completing background task close the activity
		 * **/
		protected void onPostExecute(String file_url) {
			
			// The activity finishes whatever the outcome, so the progress screen stays up only
			// while the request runs.
			finish();
		}
	}	
	
}
