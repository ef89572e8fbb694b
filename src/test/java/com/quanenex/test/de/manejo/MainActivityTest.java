/*
 * Drives MainActivity through its buttons and follows each activity it starts by hand, because
 * Robolectric records a start without running the activity. started checks the class of the next
 * started intent and builds that activity. answer also waits for a library screen's request and
 * feeds the screen's result back to the activity that started it. The tests cover practice with
 * chosen settings, the credit check with an unpaid and then a paid purchase, the timed test
 * spending its credit, and Exit. AppStore.setPaid decides whether a store purchase counts as paid.
 */
package com.quanenex.test.de.manejo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;

import com.quanenex.library.CreditScreensTest;
import com.quanenex.library.FMA_BH_AllProductsActivity;
import com.quanenex.library.FMA_BH_BuyItem;
import com.quanenex.library.FMA_BH_DeacreaseAndReturnCurrCredit;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import billing.AppStore;
import server.AppServer;

/** The start, joined to the practice, the settings and, through the credit check, the timed test. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void server() throws Exception {
		AppServer.start();
	}

	static <T extends Activity> T started(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the recorded start, so each start can be taken only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Runs a library activity until it answers, and hands its result back to the one that started it. */
	static <T extends Activity> T answer(Activity from, Class<T> expected) throws InterruptedException {
		// The intent is peeked before started removes it, because receiveResult needs the very
		// intent that was started for result in order to find its request code.
		Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
		T a = CreditScreensTest.await(started(from, expected));
		ShadowActivity result = shadowOf(a);
		// Only a finished screen hands its result back; a screen still open, such as a product
		// list waiting for a tap, is left for the test to handle.
		if (a.isFinishing()) shadowOf(from).receiveResult(intent, result.getResultCode(), result.getResultIntent());
		return a;
	}

	@Test
	public void reviewRunsPracticeWithTheSettingsChosenInPrefs() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageButton_Settings).performClick();
		Prefs prefs = started(main, Prefs.class);
		// On a fresh install all five switches are off.
		for (String key : new String[] { "QuestionRandom", "QuestionHideKnown", "QuestionTalk", "QuestionOptionsTalk", "QuestionResultTalk" }) {
			assertFalse(((SwitchPreference) prefs.findPreference(key)).isChecked());
		}
		((SwitchPreference) prefs.findPreference("QuestionHideKnown")).setChecked(true);
		((SwitchPreference) prefs.findPreference("QuestionTalk")).setChecked(true);
		// QuestionHiden is not a switch, so it is written straight into the default preferences.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString("QuestionHiden", "7,9,").commit();

		main.findViewById(R.id.imageButton_Review).performClick();
		Intent practice = shadowOf(main).getNextStartedActivity();
		assertEquals(Bateria.class.getName(), practice.getComponent().getClassName());
		// Practice mode is the one with 0 questions.
		assertEquals(0, practice.getIntExtra("globalSettingTestTotalQuestions", -1));
		assertTrue(practice.getBooleanExtra("globalSettingQuestionHideKnown", false));
		assertTrue(practice.getBooleanExtra("globalSettingQuestionTalk", false));
		assertFalse(practice.getBooleanExtra("globalSettingQuestionRandom", true));
		assertEquals("7,9,", practice.getStringExtra("globalSettingQuestionHiden"));

		Bateria b = Robolectric.buildActivity(Bateria.class, practice).setup().get();
		// With questions 7 and 9 hidden, the first six taps show questions 1 to 6 and the seventh
		// skips 7, landing on 8.
		for (int i = 0; i < 7; i++) b.findViewById(R.id.imageButton_Next).performClick();
		assertTrue(((android.widget.TextView) b.findViewById(R.id.txtview_pregunta)).getText().toString().startsWith("8. "));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void testRunsThroughTheCreditCheckAndAPaidPurchase() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageButton_Test).performClick();
		Intent check = shadowOf(main).peekNextStartedActivityForResult().intent;
		assertEquals(main.getPackageName(), check.getStringExtra("PackageName"));
		// Nobody signs in, so the user id sent to the library is null.
		assertNull(check.getStringExtra("FB_User_ID"));
		HashMap<String, String> first = ((ArrayList<HashMap<String, String>>) check.getSerializableExtra("globalSKUDetails")).get(0);
		assertEquals(AppStore.price("run_test1"), first.get("SKU_1_Price"));

		// no credit yet: the product list opens; a tap on run_test1 goes to the store, unpaid
		FMA_BH_AllProductsActivity list = CreditScreensTest.await(started(main, FMA_BH_AllProductsActivity.class));
		// Child 1 is the first product row (child 0 is the title row), so this selects run_test1.
		list.getListView().performItemClick(list.getListView().getChildAt(1), 1, 1);
		Intent selected = shadowOf(list).getResultIntent();
		assertEquals("run_test1", selected.getStringExtra("SKU_ID"));
		shadowOf(main).receiveResult(check, FMA_BH_AllProductsActivity.RESULT_SKU_SELECTED, selected);
		// The store was not paid, so MainActivity starts no purchase.
		assertNull(shadowOf(main).getNextStartedActivity());

		// paid: the purchase is registered on the server
		AppStore.setPaid(true);
		// try/finally puts the paid flag back even if handling the result throws, so later
		// purchases are unpaid again.
		try {
			shadowOf(main).receiveResult(check, FMA_BH_AllProductsActivity.RESULT_SKU_SELECTED, selected);
		} finally {
			AppStore.setPaid(false);
		}
		answer(main, FMA_BH_BuyItem.class);
		// A RESULT_OK for REQUEST_BUY shows the success toast.
		assertEquals(main.getString(R.string.purchase_success), ShadowToast.getTextOfLatestToast());

		// with credit the timed test starts, and uses the credit at its third question
		main.findViewById(R.id.imageButton_Test).performClick();
		// With credit on hand, the list finishes with RESULT_CREDITS_AVAILABLE and answer passes
		// that result on, so MainActivity starts Bateria for 40 questions in 40 minutes.
		answer(main, FMA_BH_AllProductsActivity.class);
		Intent test = shadowOf(main).peekNextStartedActivityForResult().intent;
		assertEquals(40, test.getIntExtra("globalSettingTestTotalQuestions", 0));
		assertEquals(40, test.getIntExtra("globalSettingTestMinutes", 0));
		assertEquals("run_test1", test.getStringExtra("globalSKU_ID"));
		Bateria b = started(main, Bateria.class);
		// Three Next taps reach question 3, where Bateria starts the screen that uses the credit.
		for (int i = 0; i < 3; i++) b.findViewById(R.id.imageButton_Next).performClick();
		answer(b, FMA_BH_DeacreaseAndReturnCurrCredit.class);
		// Bateria's result, carrying Qty_Curr, is passed to MainActivity by hand: 1 credit minus
		// the 1 used leaves 0 in the toast.
		shadowOf(main).receiveResult(test, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
		assertEquals(main.getString(R.string.current_credit_msg, 0), ShadowToast.getTextOfLatestToast());

		// the credit is spent: the product list again
		main.findViewById(R.id.imageButton_Test).performClick();
		// With the credit spent, the list stays open and nothing else starts.
		assertFalse(answer(main, FMA_BH_AllProductsActivity.class).isFinishing());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void exitFinishes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imageButton_Exit).performClick();
		assertTrue(main.isFinishing());
	}
}
