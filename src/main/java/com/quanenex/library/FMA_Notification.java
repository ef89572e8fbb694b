/*
 * Posts a status-bar notification with a title and message, using the icons and ticker text set
 * beforehand. A caller creates it with a context, calls FMA_Init, then Notification, which uses
 * the builder API on Jelly Bean and later and the older constructor on earlier versions. Both
 * paths post under id 1001, so each call replaces this class's previous notification instead of
 * adding another.
 */
package com.quanenex.library;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

public class FMA_Notification {

	    private Context 	lContext;
	    int 				lIcon;
	    int					lLargeIcon;
	    CharSequence 		lTickerText;
	    
	    public  FMA_Notification (Context pContext){
	    	
	    	this.lContext = pContext;
	    }
	    
	    /**
	     * Must be called before Notification; until then both icon ids are 0 and the ticker text
	     * is null.
	     */
	    public void FMA_Init (int pIcon, int pLargeIcon, CharSequence pTickerText){
	    	
	    	this.lIcon 				= pIcon;
	    	this.lLargeIcon			= pLargeIcon;
	    	this.lTickerText		= pTickerText;
	    	
	    }
	    
	    public void Notification (String notificationTitle, String notificationMessage) {

	    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
	    		Notificacion16 (notificationTitle, notificationMessage);	    		
	    	}else{
	    		Notification8 (notificationTitle, notificationMessage);
	    	}
	    	
	    }
	    
	    /**
	     * The older API takes no large icon, so lLargeIcon is not used on this path.
	     */
	    private void Notification8 (String notificationTitle, String notificationMessage) {

	        String ns 	= Context.NOTIFICATION_SERVICE;
	        NotificationManager mNotificationManager = (NotificationManager) this.lContext.getSystemService(ns);

	        int icon 					= this.lIcon;
	        CharSequence tickerText 	= this.lTickerText;
	        long when 					= System.currentTimeMillis();
	        Notification notification 	= new Notification(icon, tickerText, when);

	        Context context 			= this.lContext.getApplicationContext();
	        CharSequence contentTitle 	= notificationTitle;
	        CharSequence contentText 	= notificationMessage;
	        
	        Intent notificationIntent 	= new Intent();
	        // setLatestEventInfo requires a content intent, so an empty Intent is wrapped with
	        // request code 0 and no flags.
	        PendingIntent contentIntent = PendingIntent.getActivity(this.lContext, 0, notificationIntent, 0);

	        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

	        // Keep this in step with the id in Notificacion16 so both paths replace the same
	        // notification.
	        final int HELLO_ID = 1001;

	        mNotificationManager.notify(HELLO_ID, notification);
	    }
	    
	    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		private void Notificacion16 (String pTitle, String pMessage) {
	    
	        // The builder takes a Bitmap rather than a resource id, so the large icon is decoded
	        // here first.
	        Bitmap bMap = BitmapFactory.decodeResource( lContext.getResources(), lLargeIcon );

	    	Notification noti = new Notification.Builder(this.lContext)
	        .setContentTitle(pTitle)
	        .setContentText(pMessage)
	        .setTicker(this.lTickerText)
	        .setSmallIcon(this.lIcon)
	        .setLargeIcon(bMap)
	        .build();

	        String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager) 
	                lContext.getSystemService(ns);
	 
	        mNotificationManager.notify(1001, noti);
	    	
	    }
	    
	
}
