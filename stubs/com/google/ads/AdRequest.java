// Stand-in for the ads SDK's AdRequest (com.google.ads): it takes what the app sets on it and sends nothing.
package com.google.ads;

import java.util.Date;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum Gender { MALE, FEMALE }

	public void addTestDevice(String device) {
	}

	public void setGender(Gender gender) {
	}

	public void setBirthday(Date birthday) {
	}
}
