/*
 * Helper tied to one activity that shares a screenshot, opens a donation page, shows and refreshes
 * banner ads, logs and alerts, and adds calendar events. The constructor stores the activity and
 * app name in static fields, so the static alert and complain methods use the activity passed to
 * the most recently built instance. The ad methods find an AdView by its view id: fShowAdsBottom01
 * replaces that view with a fresh one and loads a request, fRefreshAds01 loads a new request into
 * the existing view, and fAdDestroy releases it. setObject and getObject pass one object between
 * callers through a static slot that is emptied on read.
 */
package com.quanenex.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Instance methods and the static helpers share the three static fields, so an instance must be
 * built before alert or complain can show a dialog.
 */
public class FMA_General {

	/**
	 * Single-slot handoff holder; getObject returns it and resets it to null, so each stored
	 * object is handed out once.
	 */
	private static Object 			mObject;
	private static String 			mAppName;
	private static Activity 		mActivity;
 
	/**
	 * Overwrites the static activity and name, which every instance and the static helpers read.
	 */
	public FMA_General (Activity pActivity, String pName){

		mActivity 	= pActivity;
		mAppName	= pName;
	}
	
	/*
	 * Share the current screen 
	 * */
	public void fShareCurrentScreen(String pTempImage){
		
        // The root of the content view is the window's top view, so the capture covers the whole
        // view hierarchy, not only the app's content.
        View rootView = this.mActivity.findViewById(android.R.id.content).getRootView();
        rootView.setDrawingCacheEnabled(true);
        // The drawing-cache bitmap belongs to the view and is dropped when caching is turned off
        // on the next line, so it is copied first.
        Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache().copy(Bitmap.Config.ARGB_8888,false));
        rootView.setDrawingCacheEnabled(false);
        
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        
        File f = new File(pTempImage);
        
        try {
        	
        	// createNewFile returns false if the file already exists; FileOutputStream then
        	// truncates it, so an earlier screenshot at the same path is overwritten.
        	f.createNewFile();
        	FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
            
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            String shareBody = this.mActivity.getString(R.string.share_message);
            // The shared text is the share_message string followed by a store search link built
            // from this app's package name.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody + "\nhttp://market.android.com/search?q=pname:" + this.mActivity.getPackageName());
      
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, this.mAppName);
            
            File file = new File (pTempImage);
            sendIntent.setType("image/png");
            // The image is attached as a file URI, so the receiving app must be able to read the
            // file at pTempImage.
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            
            // The chooser makes the user pick a target each time instead of going straight to a
            // default app.
            this.mActivity.startActivity(Intent.createChooser(sendIntent, this.mActivity.getString(R.string.share_chooser)));

            
        } catch (Exception e) {
            // Any failure while writing or sharing is shown as a long toast with the exception
            // message; nothing is rethrown.
            Toast.makeText(this.mActivity.getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
 
    }
    
    /**
     * Opens the donation page in whichever app handles viewing that web address.
     */
    public void fPayPalDonate (){
  
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.paypal.com/cgi-bin/webscr?cmd=_s-xclick&hosted_button_id=YOUR_BUTTON_ID"));
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mActivity.startActivity(webIntent);
    }
    
    public static void setObject (Object obj){
    	
    	mObject = obj;
    }

    /**
     * Returns the stored object and clears the slot, so a second call without a new setObject
     * returns null.
     */
    public static Object getObject (){
     	
       	Object obj = mObject;
    	setObject(null);
    	return obj;
    }
    
	/**
	 * Logs at debug level with the same prefix that complain uses at error level.
	 */
	public static void toLogCat (String TAG, String message){
		
		Log.d(TAG, "**** Demo App Complain: " + message);
	}

	/**
	 * Logs at error level, then shows the message with an Error prefix in a dialog on the activity
	 * held in mActivity.
	 */
	public static void complain (String TAG, String message) {
		
		Log.e(TAG, "**** Demo App Complain: " + message);
		alert(TAG, "Error: " + message);
	}

	/**
	 * The single OK button has a null listener, so tapping it only dismisses the dialog; like any
	 * dialog, it must be shown from mActivity's UI thread.
	 */
	public static void alert (String TAG, String message) {

		AlertDialog.Builder bld = new AlertDialog.Builder(mActivity);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}
	
	/*
	 * Set the banner ad at the bottom of the current activity. You have to pass the Ad layout ID
	 * and the AdUnitID defined in NLS file.   
	 * */
	public void fShowAdsBottom01 (int pAdid, int padUnitId, AdSize pAdSize){
		
		// A null size falls back to SMART_BANNER, which sizes itself to the screen width; no
		// gender or birthday is sent.
		if (pAdSize == null){
			fShowAdsBottom01 (pAdid, padUnitId, AdSize.SMART_BANNER, null, null);
		}else{
			fShowAdsBottom01 (pAdid, padUnitId, pAdSize, null, null);
		}
	}
	
	/**
	 * Precondition: a view with id pAdid exists, is an AdView, and sits directly in a
	 * RelativeLayout, or the casts fail.
	 */
	public void fShowAdsBottom01 (int pAdid, int padUnitId, AdSize pAdSize, String pGender, String pBirthday){
		
		// Reload View
		AdView adView = (AdView) mActivity.findViewById(pAdid);
		// The old layout params are reused so the new view keeps the old one's position and size
		// rules in the parent.
		ViewGroup.LayoutParams adViewParams = adView.getLayoutParams();
		
		RelativeLayout parent = (RelativeLayout) adView.getParent();
		// The old view is detached and destroyed before the new one is added under the same id, so
		// findViewById keeps returning a single ad view.
		parent.removeView(adView);

		adView.removeAllViews();
		adView.destroy();		
		
		// padUnitId is a string resource id; the ad unit is the text of that resource.
		adView = new AdView(mActivity, pAdSize, mActivity.getString(padUnitId));
		adView.setId(pAdid);
		parent.addView(adView, adViewParams);
		adView.refreshDrawableState();		
		parent.refreshDrawableState();
	 
		//-------------------------------------------------------
		// Create an ad request
		//-------------------------------------------------------
		AdRequest adr = new AdRequest ();
		// Requests from the emulator and from the listed device are marked as test requests.
		adr.addTestDevice(AdRequest.TEST_EMULATOR);
		adr.addTestDevice("081A6FB6572520B361A396A67461C8C4");
		
		if (pGender != null){
			// Only the exact lowercase string male maps to MALE; any other non-null value, such as
			// Male, is sent as FEMALE.
			adr.setGender("male".equals(pGender) ? AdRequest.Gender.MALE : AdRequest.Gender.FEMALE );				
		}
		
		if (pBirthday != null){
			try {

				SimpleDateFormat formatter;
				// Strings shorter than six characters are read as month and day, e.g. 05/14, which
				// parses with the year 1970; longer ones need a year, e.g. 05/14/1990.
				if (pBirthday.length()<6){
					formatter = new SimpleDateFormat ("MM/dd", Locale.US);						
				}else{
					formatter = new SimpleDateFormat ("MM/dd/yyyy", Locale.US);					
				}
				Date birthday = formatter.parse(pBirthday);
				adr.setBirthday(birthday);				
			} catch (ParseException e) {
				e.printStackTrace();
			}			
		}
		
		adView.loadAd(adr);		
		
	}
	
	/**
	 * Loads a new request into the existing AdView without recreating it, with the same gender and
	 * birthday rules as fShowAdsBottom01 but its own test device.
	 */
	public void fRefreshAds01 (int pAdid, String pGender, String pBirthday){
		
		AdView adView = (AdView) mActivity.findViewById(pAdid);

		//-------------------------------------------------------
		// Create an ad request
		//-------------------------------------------------------
		AdRequest adr = new AdRequest ();
		adr.addTestDevice(AdRequest.TEST_EMULATOR);
		adr.addTestDevice("F30ABD13622BD2D8EC7BE94180EA8FA2");
		if (pGender != null){
			adr.setGender("male".equals(pGender) ? AdRequest.Gender.MALE : AdRequest.Gender.FEMALE );				
		}
					
		if (pBirthday != null){
			try {

				SimpleDateFormat formatter;
				if (pBirthday.length()<6){
					formatter = new SimpleDateFormat ("MM/dd", Locale.US);						
				}else{
					formatter = new SimpleDateFormat ("MM/dd/yyyy", Locale.US);					
				}
				Date birthday = formatter.parse(pBirthday);
				adr.setBirthday(birthday);				
			} catch (ParseException e) {
				e.printStackTrace();
			}			
		}
		
		adView.loadAd(adr);		
		
	}

	/**
	 * Releases the AdView's resources; the view itself is not removed from its parent.
	 */
	public void fAdDestroy (int pAdid){
		
		AdView adView;
		adView = (AdView) mActivity.findViewById(pAdid);
		adView.destroy();
	}
	
	/*
	 * Add Reminder to the device... need these values: 
	 * 		From: 	start_Date, start_Time, -> Day-Month-Year Hour-Minute
	 * 	 	To:		end_Date, end_Time	   -> Day-Month-Year Hour-Minute
	 * */
	public void fReminderAdd (int startYear, int startMonth, int startDay, int startHour, int startMinute, 
							  int endYear  , int endMonth  , int endDay  , int endHour  , int endMinute){
		
		 Calendar beginTime = Calendar.getInstance();
		 // Calendar.set with these five fields leaves the seconds and milliseconds of the current
		 // time, so the stored start and end carry them too.
		 beginTime.set(startYear, startMonth, 	startDay, startHour, startMinute);
		 long startMillis = beginTime.getTimeInMillis();
		 Calendar endTime = Calendar.getInstance();
		 endTime.set(endYear, endMonth, endDay, endHour, endMinute);
		 long endMillis = endTime.getTimeInMillis(); 

		 String eventUriString = "content://com.android.calendar/events";
		 ContentValues eventValues = new ContentValues ();  
		 
		 eventValues.put("calendar_id", 1);	// id, We need to choose from our mobile for primary its 1  
		 // Every event gets the same fixed title, with the app name as its description.
		 eventValues.put("title", "OCS");
		 eventValues.put("description", mAppName);  
		 eventValues.put("eventTimezone", "Nasik");  
		 eventValues.put("dtstart", startMillis);  
		 eventValues.put("dtend", endMillis);  
		 eventValues.put("eventStatus", 1);		// This information is sufficient for most entries tentative (0), confirmed (1) or canceled (2):
		 eventValues.put("visibility", 3);		// visibilty confidential (1), private (2), public (3):
		 eventValues.put("transparency", 0);	// You can control whether an event consumes time opaque (0) or transparent (1).
		 eventValues.put("hasAlarm", 1);		// If this is set to 1, the event can be extended with reminders. 
		 
		 // Store to the DB
		 Uri eventUri = mActivity.getContentResolver().insert(Uri.parse(eventUriString), eventValues);  
		 // No URI means the calendar took no event, so there is nothing to attach a reminder to.
		 if (eventUri == null) return;
		 // The returned URI ends with the new event's row id, e.g. a URI ending in events/42 gives
		 // 42.
		 long eventID = Long.parseLong(eventUri.getLastPathSegment());  
		 String reminderUriString = "content://com.android.calendar/reminders";
		 ContentValues reminderValues = new ContentValues();  
		 
		 reminderValues.put("event_id", eventID);  
		 reminderValues.put("minutes", 1);	// default value is -1. remind 1 min before the event
		 reminderValues.put("method", 1);  	// the alert method, whose value may be 0 (default), 1 (alert), 2 (email), or 3 (sms).
		 
		 // Store to the DB
		 mActivity.getContentResolver().insert(Uri.parse(reminderUriString), reminderValues);
	}

}
