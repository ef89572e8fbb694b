/*
 * Runs a minute-based countdown on a Handler, writing mm:ss into the label once per second; at
 * zero it shows a toast and calls DoResume on the Bateria given to Start. Stop cancels the updates
 * and clears the start time so Start can run again.
 */
package com.quanenex.test.de.manejo;

import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

public class TimeTest extends Activity {
	
	private Bateria mBatt;
	private TextView txtTimeLabel;
	private Handler mHandler = new Handler();
	/**
	 * Zero means not running; Start and Stop both check it.
	 */
	private long mStartTime = 0;
	private int mTimeUp = 0;
	
	public void setTxtTimeLabel(TextView pTxt) {
		txtTimeLabel = pTxt;
	}

	// Shows the remaining time as mm:ss and reschedules itself until it reaches zero
	private Runnable mUpdateTimeTask = new Runnable() {
		public void run() {
			// Example: two minutes with 5500 ms elapsed leaves 114500 ms, shown as 01:54.
			long lMillis = mTimeUp * 60000 - (System.currentTimeMillis() - mStartTime);
			int lSeconds = (int) (lMillis / 1000);
    		int lMinutes = lSeconds / 60;
    		lSeconds = lSeconds % 60;
    		txtTimeLabel.setText((lMinutes<10 ? "0" : "") + lMinutes + ":" + (lSeconds<10?"0":"") + lSeconds);
    		if (lMinutes == 0 &&
    			lSeconds == 0) mHandler.postDelayed(mTestTimeUp, 100);
    		else mHandler.postDelayed(mUpdateTimeTask, 1000);
		}
	};

	private Runnable mTestTimeUp = new Runnable() {
		public void run() {
			Toast.makeText(mBatt.getApplicationContext(),"Se venci\u00f3 el tiempo!", Toast.LENGTH_LONG).show();
			mBatt.DoResume();
		}
	};
	
	public void Start(Bateria pApp, int pTimeUP) {
		// Calls while already running are ignored, keeping the first duration and target.
		if (mStartTime == 0L)
        {
            mStartTime = System.currentTimeMillis();
            mHandler.removeCallbacks(mUpdateTimeTask);
            mHandler.postDelayed(mUpdateTimeTask, 100);
            mTimeUp = pTimeUP;
            mBatt = pApp;
        }
	}

	public void Stop() {
        if (mStartTime != 0L)
        	mHandler.removeCallbacks(mUpdateTimeTask);
        mStartTime = 0L;
	}

    @Override
    protected void onDestroy() {
		Stop();
		mHandler = null;
		super.onDestroy();
    }
}
