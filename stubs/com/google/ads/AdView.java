// Stand-in for the ads SDK's AdView (com.google.ads): a plain grey band where the banner goes.
// Loading a request fetches nothing; the band only counts the requests it was given.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

	private int requests;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		setBackgroundColor(Color.LTGRAY);
		setMinimumHeight((int) (size.height * getResources().getDisplayMetrics().density));
	}

	public void loadAd(AdRequest request) {
		requests++;
	}

	public int getRequests() {
		return requests;
	}

	public void destroy() {
	}
}
