package com.quanenex.test.de.manejo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.quanenex.library.FMA_BH_AllProductsActivity;
import com.quanenex.library.FMA_BH_BuyItem;

import billing.AppStore;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The start: practice (Review), the timed test behind the credit check (Test), the settings and
 * Exit. Nobody signs in, so the user id handed to the library is null.
 */
public class MainActivity extends Activity {

	private static final int REQUEST_CREDITS = 1;
	private static final int REQUEST_BUY = 2;
	private static final int REQUEST_BATERIA = 3;

	// The timed test, as instructivo_test states it
	private static final int TEST_TOTAL_QUESTIONS = 40;
	private static final int TEST_MINUTES = 40;

	// The products on sale, in the order FMA_BH_AllProductsActivity numbers them (SKU_1_Title, ...)
	private static final String[] SKUS = { "run_test1", "run_test2", "run_test3" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		((ImageButton)findViewById(R.id.imageButton_Review)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(BateriaIntent(0, 0, null), REQUEST_BATERIA);
			}
		});

		((ImageButton)findViewById(R.id.imageButton_Test)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The SKU titles and prices come from the store, keyed as the product list reads them.
				ArrayList<HashMap<String, String>> skuDetails = new ArrayList<HashMap<String, String>>();
				for (int i = 0; i < SKUS.length; i++) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("SKU_" + (i + 1) + "_Title", AppStore.title(SKUS[i]));
					map.put("SKU_" + (i + 1) + "_Price", AppStore.price(SKUS[i]));
					skuDetails.add(map);
				}

				Intent intent = LibraryIntent(FMA_BH_AllProductsActivity.class, "");
				intent.putExtra("globalSKUDetails", skuDetails);
				startActivityForResult(intent, REQUEST_CREDITS);
			}
		});

		((ImageButton)findViewById(R.id.imageButton_Settings)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Prefs.class));
			}
		});

		((ImageButton)findViewById(R.id.imageButton_Exit)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
			case REQUEST_CREDITS:
				if (resultCode == FMA_BH_AllProductsActivity.RESULT_CREDITS_AVAILABLE) {
					startActivityForResult(BateriaIntent(TEST_TOTAL_QUESTIONS, TEST_MINUTES, intent.getStringExtra("SKU_ID")), REQUEST_BATERIA);
				} else if (resultCode == FMA_BH_AllProductsActivity.RESULT_SKU_SELECTED) {
					// Only a purchase the store was paid for is registered on the server.
					String sku = intent.getStringExtra("SKU_ID");
					if (AppStore.purchase(sku)) {
						startActivityForResult(LibraryIntent(FMA_BH_BuyItem.class, sku), REQUEST_BUY);
					}
				}
				break;
			case REQUEST_BUY:
				if (resultCode == RESULT_OK) {
					Toast.makeText(this, getString(R.string.purchase_success), Toast.LENGTH_LONG).show();
				}
				break;
			case REQUEST_BATERIA:
				// The test hands back what is left once it used its credit.
				if (resultCode == RESULT_OK && intent != null && intent.hasExtra("Qty_Curr")) {
					Toast.makeText(this, getString(R.string.current_credit_msg, intent.getIntExtra("Qty_Curr", 0)), Toast.LENGTH_LONG).show();
				}
				break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	private Intent LibraryIntent(Class<?> pActivity, String pSKU_ID) {
		Intent intent = new Intent(this, pActivity);
		intent.putExtra("PackageName", getPackageName());
		intent.putExtra("FB_User_ID", (String) null);
		intent.putExtra("SKU_ID", pSKU_ID);
		return intent;
	}

	/**
	 * Bateria in practice mode (no questions, no minutes) or in test mode, with the settings chosen
	 * in Prefs and the questions hidden so far.
	 */
	private Intent BateriaIntent(int pTotalQuestions, int pMinutes, String pSKU_ID) {
		SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
		Intent intent = new Intent(this, Bateria.class);
		intent.putExtra("globalSKU_ID", pSKU_ID);
		intent.putExtra("globalSettingQuestionRandom", shared.getBoolean("QuestionRandom", false));
		intent.putExtra("globalSettingQuestionHideKnown", shared.getBoolean("QuestionHideKnown", false));
		intent.putExtra("globalSettingQuestionHiden", shared.getString("QuestionHiden", ""));
		intent.putExtra("globalSettingQuestionTalk", shared.getBoolean("QuestionTalk", false));
		intent.putExtra("globalSettingQuestionOptionsTalk", shared.getBoolean("QuestionOptionsTalk", false));
		intent.putExtra("globalSettingQuestionResultTalk", shared.getBoolean("QuestionResultTalk", false));
		intent.putExtra("globalSettingTestTotalQuestions", pTotalQuestions);
		intent.putExtra("globalSettingTestMinutes", pMinutes);
		return intent;
	}
}
