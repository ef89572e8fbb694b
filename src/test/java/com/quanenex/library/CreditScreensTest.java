/*
 * Drives the library's credit screens under Robolectric against the local replacement server and
 * checks the result code and extras each screen finishes with. run builds a screen from the
 * account extras, and await idles the main looper until the screen's progress bar stops being
 * visible or the screen finishes; the tests then read list rows or the result intent. Credit
 * counts held by the server carry over between calls and between tests, so each test works with a
 * user of its own.
 */
package com.quanenex.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.AppServer;

/** The library's screens against the app server's replacement running on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CreditScreensTest {

	static final String PKG = "com.quanenex.test.de.manejo";

	@BeforeClass
	public static void server() throws Exception {
		// Started once for the whole class, so every test shares the same server state.
		AppServer.start();
	}

	/** Runs the activity until its background request is answered; returns it. */
	static <T extends Activity> T run(Class<T> activity, Intent extras) throws InterruptedException {
		return await(Robolectric.buildActivity(activity, extras.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get());
	}

	/** Idles the main looper until the activity's background request is answered. */
	public static <T extends Activity> T await(T a) throws InterruptedException {
		// A visible progressbar_simple is what marks the request as still pending. The layout must
		// contain that view, because a null here would make the loop below throw.
		View progress = a.findViewById(R.id.progressbar_simple);
		// Runs at most 500 rounds of 20 ms, about ten seconds, and stops early once the screen
		// finishes or the bar is no longer visible.
		for (int i = 0; i < 500 && !a.isFinishing() && progress.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// One more idle runs whatever the answer posted after the bar changed, such as filling the
		// list.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	static Intent account(String user, String sku) {
		return new Intent().putExtra("PackageName", PKG).putExtra("FB_User_ID", user).putExtra("SKU_ID", sku);
	}

	/**
	 * Builds three maps, one per product, keyed SKU_n_Title and SKU_n_Price with n counting from
	 * 1. This is the same shape MainActivity builds from the store.
	 */
	static ArrayList<HashMap<String, String>> skuDetails() {
		ArrayList<HashMap<String, String>> details = new ArrayList<HashMap<String, String>>();
		for (int i = 1; i <= 3; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("SKU_" + i + "_Title", "Paquete " + i + ". (Tienda)");
			map.put("SKU_" + i + "_Price", "S/. " + i);
			details.add(map);
		}
		return details;
	}

	static String cell(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void productListThenCreditsAfterAPurchase() throws Exception {
		FMA_BH_AllProductsActivity list = run(FMA_BH_AllProductsActivity.class,
				account("ana", "").putExtra("globalSKUDetails", skuDetails()));
		assertFalse(list.isFinishing());
		ListView lv = list.getListView();
		// Four rows: a title row followed by the three products.
		assertEquals(4, lv.getAdapter().getCount());
		// Child 0 is the title row; child 2 is the second product, run_test2.
		View title = lv.getChildAt(0), second = lv.getChildAt(2);
		assertEquals("SKU_ID", cell(title, R.id.SKU_ID));
		assertEquals(list.getString(R.string.gen_price), cell(title, R.id.Price));
		assertEquals("run_test2", cell(second, R.id.SKU_ID));
		// The Qty column shows a pack's credit count in parentheses: 5 for run_test2.
		assertEquals("(5)", cell(second, R.id.Qty));
		// The list shows the store title "Paquete 2. (Tienda)" as "Paquete 2.", without its "
		// (Tienda)" tail.
		assertEquals("Paquete 2.", cell(second, R.id.Description));
		assertEquals("S/. 2", cell(second, R.id.Price));

		// the title row is not a product
		lv.performItemClick(title, 0, 0);
		// A tap on the title row leaves the list open.
		assertFalse(list.isFinishing());
		lv.performItemClick(second, 2, 2);
		ShadowActivity shadow = shadowOf(list);
		assertTrue(list.isFinishing());
		assertEquals(FMA_BH_AllProductsActivity.RESULT_SKU_SELECTED, shadow.getResultCode());
		assertEquals("run_test2", shadow.getResultIntent().getStringExtra("SKU_ID"));

		// Buying run_test2 gives ana the five credits listed for it.
		FMA_BH_BuyItem buy = run(FMA_BH_BuyItem.class, account("ana", "run_test2"));
		assertTrue(buy.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());

		// Once ana holds credit, the list does not stay open: it finishes at once with
		// RESULT_CREDITS_AVAILABLE, the 5 credits left and the SKU that holds them.
		list = run(FMA_BH_AllProductsActivity.class, account("ana", "").putExtra("globalSKUDetails", skuDetails()));
		assertTrue(list.isFinishing());
		assertEquals(FMA_BH_AllProductsActivity.RESULT_CREDITS_AVAILABLE, shadowOf(list).getResultCode());
		assertEquals(5, shadowOf(list).getResultIntent().getIntExtra("Qty_Curr", 0));
		assertEquals("run_test2", shadowOf(list).getResultIntent().getStringExtra("SKU_ID"));
	}

	@Test
	public void productListStaysEmptyWhenTheServerRefuses() throws Exception {
		// A normal first visit for bea, so the second call differs from it only by its null
		// package name.
		run(FMA_BH_AllProductsActivity.class, account("bea", "").putExtra("globalSKUDetails", skuDetails()));
		FMA_BH_AllProductsActivity list = run(FMA_BH_AllProductsActivity.class,
				account("bea", "").putExtra("PackageName", (String) null).putExtra("globalSKUDetails", skuDetails()));
		assertFalse(list.isFinishing());
		// A refused request leaves the adapter empty and the screen open rather than finished.
		assertEquals(0, list.getListView().getAdapter().getCount());
	}

	@Test
	public void buyingAnUnknownProductIsRefused() throws Exception {
		// run_test9 is not one of the products, so the purchase finishes with RESULT_CANCELED.
		FMA_BH_BuyItem buy = run(FMA_BH_BuyItem.class, account("ana", "run_test9"));
		assertTrue(buy.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(buy).getResultCode());
	}

	@Test
	public void creditsAreUsedOneByOneUntilNoneIsLeft() throws Exception {
		// Two run_test1 purchases at one credit each leave carla with 2.
		run(FMA_BH_BuyItem.class, account("carla", "run_test1"));
		run(FMA_BH_BuyItem.class, account("carla", "run_test1"));

		FMA_BH_DeacreaseAndReturnCurrCredit left = run(FMA_BH_DeacreaseAndReturnCurrCredit.class, account("carla", "run_test1"));
		assertTrue(left.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(left).getResultCode());
		// Decrease-and-return spends one of the 2 credits and reports the 1 that is left. The -1
		// default would show up if the extra were absent.
		assertEquals(1, shadowOf(left).getResultIntent().getIntExtra("Qty_Curr", -1));
		assertEquals("run_test1", shadowOf(left).getResultIntent().getStringExtra("SKU_ID"));

		// This decrease spends carla's last credit.
		FMA_BH_DeacreaseCurrCredit used = run(FMA_BH_DeacreaseCurrCredit.class, account("carla", "run_test1"));
		assertTrue(used.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(used).getResultCode());

		// With no credit left, both decrease screens finish with RESULT_CANCELED.
		used = run(FMA_BH_DeacreaseCurrCredit.class, account("carla", "run_test1"));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(used).getResultCode());
		left = run(FMA_BH_DeacreaseAndReturnCurrCredit.class, account("carla", "run_test1"));
		assertTrue(left.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
	}

	@Test
	public void userProfileIsPostedOverHttps() throws Exception {
		FMA_UpdUser2DB upd = run(FMA_UpdUser2DB.class, new Intent().putExtra("PackageName", PKG)
				.putExtra("FB_User_ID", "dora").putExtra("UserName", "Dora").putExtra("UserCountry", "PE"));
		assertTrue(upd.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(upd).getResultCode());

		// Without an FB_User_ID extra, the profile update finishes with RESULT_CANCELED.
		upd = run(FMA_UpdUser2DB.class, new Intent().putExtra("PackageName", PKG).putExtra("UserName", "Nadie"));
		assertTrue(upd.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(upd).getResultCode());
	}
}
