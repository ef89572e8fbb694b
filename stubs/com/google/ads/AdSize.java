// Stand-in for the ads SDK's AdSize (com.google.ads): a banner's size, nothing more.
package com.google.ads;

public class AdSize {

	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int height;

	public AdSize(int width, int height) {
		this.height = height;
	}
}
