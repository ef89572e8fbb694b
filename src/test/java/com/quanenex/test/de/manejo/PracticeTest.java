/*
 * Exercises Bateria in practice mode by building it with the extras MainActivity would send and
 * tapping its buttons. The helpers read the question number from the "N. " prefix of the question
 * text. The tests cover stepping through a bank of 200 questions with wrap-around and long-press
 * jumps, random order, marking and explanations, hiding known questions, speech, sharing a
 * screenshot, the donation link and the ad banner. An empty intent gives practice mode with every
 * setting off.
 */
package com.quanenex.test.de.manejo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.google.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Bateria in practice mode, as MainActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

	static ActivityController<Bateria> practice(Intent extras) {
		// setClass changes the intent it is given, so an intent the caller reuses, as the hiding
		// test does, keeps this target.
		return Robolectric.buildActivity(Bateria.class, extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), Bateria.class)).setup();
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static int number(Bateria b) {
		String q = text(b, R.id.txtview_pregunta);
		// Reads the text up to the first period, so "12. ¿..." gives 12. A text with no period,
		// such as the instructions, makes substring throw.
		return Integer.parseInt(q.substring(0, q.indexOf('.')));
	}

	@Test
	public void stepsThroughQuestionsWithWrapAroundAndJumps() {
		Bateria b = practice(new Intent()).get();
		// Before the first Next tap, the instructions show in place of a question.
		assertEquals(b.getString(R.string.instructivo_repaso), text(b, R.id.txtview_pregunta));
		View next = b.findViewById(R.id.imageButton_Next), prev = b.findViewById(R.id.imageButton_Prev);

		next.performClick();
		assertEquals(1, number(b));
		assertTrue(text(b, R.id.txtview_pregunta).startsWith("1. ¿Qué norma"));
		assertEquals("El Reglamento Nacional de Tránsito.", text(b, R.id.txtView_r1_2));
		assertEquals(View.VISIBLE, b.findViewById(R.id.imageButton_A).getVisibility());
		next.performClick();
		assertEquals(2, number(b));
		prev.performClick();
		prev.performClick();
		// From question 2, two Prev taps go to 1 and then wrap round to 200; Next then wraps back
		// to 1.
		assertEquals(200, number(b));
		next.performClick();
		assertEquals(1, number(b));

		// a long press followed by its click lands on the last or the first question
		next.performLongClick();
		next.performClick();
		assertEquals(200, number(b));
		prev.performLongClick();
		prev.performClick();
		assertEquals(1, number(b));
	}

	@Test
	public void everyQuestionOfTheBankShowsWithItsOptionsAndExplanation() {
		Bateria b = practice(new Intent()).get();
		for (int n = 1; n <= 200; n++) {
			b.showQuestion(n, true);
			assertEquals(n, number(b));
			for (int id : new int[] { R.id.txtView_r1_2, R.id.txtView_r2_2, R.id.txtView_r3_2 }) {
				assertFalse("question " + n, text(b, id).isEmpty());
			}
			// The tag holds the explanation as "Resp. x) " followed by at least 10 characters.
			// substring(8) starts at the space before the text and trim drops it: "Resp. a) El..."
			// gives "El...".
			String resp = b.findViewById(R.id.txtview_Resp).getTag().toString();
			assertTrue("question " + n, resp.matches("Resp\\. [abc]\\) .{10,}"));
			b.findViewById(R.id.imageButton_A).performClick();
			// A tap on option A reveals the explanation whether or not A is the right answer.
			assertEquals(resp.substring(8).trim(), text(b, R.id.txtview_Resp));
		}
	}

	@Test
	public void randomOrderDrawsQuestionsInRange() {
		Bateria b = practice(new Intent().putExtra("globalSettingQuestionRandom", true)).get();
		java.util.Set<Integer> seen = new java.util.HashSet<Integer>();
		for (int i = 0; i < 30; i++) {
			b.findViewById(R.id.imageButton_Next).performClick();
			int n = number(b);
			assertTrue(n >= 1 && n <= 200);
			seen.add(n);
		}
		// More than 10 distinct numbers in 30 draws shows the order is not a fixed or short cycle.
		assertTrue(seen.size() > 10);
	}

	@Test
	public void answersAreMarkedAndExplained() {
		Bateria b = practice(new Intent()).get();
		b.findViewById(R.id.imageButton_Next).performClick(); // question 1: a) is right
		// A wrong option is marked "X" and turns red.
		b.findViewById(R.id.txtView_r2_2).performClick();
		assertEquals("X", text(b, R.id.txtView_r2_3));
		assertEquals(Color.RED, ((TextView) b.findViewById(R.id.txtView_r2_2)).getCurrentTextColor());
		// After a tap on the right option, it shows "OK" in blue, the explanation appears and the
		// donate button is gone.
		b.findViewById(R.id.imageButton_A).performClick();
		assertEquals("OK", text(b, R.id.txtView_r1_3));
		assertEquals(Color.BLUE, ((TextView) b.findViewById(R.id.txtView_r1_2)).getCurrentTextColor());
		assertTrue(text(b, R.id.txtview_Resp).startsWith("El Reglamento Nacional de Tránsito establece"));
		assertEquals(View.GONE, b.findViewById(R.id.imageButton_donate).getVisibility());

		// the next question starts clean
		b.findViewById(R.id.imageButton_Next).performClick();
		// The next question starts with no marks and no explanation.
		assertEquals("", text(b, R.id.txtView_r1_3));
		assertEquals("", text(b, R.id.txtview_Resp));
	}

	@Test
	public void knownQuestionsAreHiddenSavedAndSkipped() {
		Intent extras = new Intent().putExtra("globalSettingQuestionHideKnown", true).putExtra("globalSettingQuestionHiden", "");
		Bateria b = practice(extras).get();
		b.findViewById(R.id.imageButton_Next).performClick();
		// Answering question 2 right at the first try offers to hide it.
		b.findViewById(R.id.imageButton_Next).performClick(); // question 2: b) is right
		b.findViewById(R.id.imageButton_B).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(b.getString(R.string.excluir_pregunta_title), shadowOf(dialog).getTitle().toString());
		// Confirming adds "2," to the hidden list; the idle runs the work the click posted.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Finishing stores the list in the preferences and also returns it in the result intent.
		b.finish();
		assertEquals("2,", PreferenceManager.getDefaultSharedPreferences(b).getString("QuestionHiden", null));
		assertEquals("2,", shadowOf(b).getResultIntent().getStringExtra("QuestionHiden"));

		// a right answer at the second try offers nothing
		ShadowAlertDialog.reset();
		b = practice(extras).get();
		b.findViewById(R.id.imageButton_Next).performClick();
		b.findViewById(R.id.imageButton_B).performClick();
		// On question 1, a wrong B followed by the right A offers nothing.
		b.findViewById(R.id.imageButton_A).performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// next time the start hands the list back: question 2 is skipped both ways
		b = practice(extras.putExtra("globalSettingQuestionHiden", "2,")).get();
		b.findViewById(R.id.imageButton_Next).performClick();
		b.findViewById(R.id.imageButton_Next).performClick();
		assertEquals(3, number(b));
		b.findViewById(R.id.imageButton_Prev).performClick();
		assertEquals(1, number(b));
	}

	@Test
	public void speaksQuestionOptionsAndResult() {
		Bateria b = practice(new Intent().putExtra("globalSettingQuestionTalk", true)
				.putExtra("globalSettingQuestionOptionsTalk", true).putExtra("globalSettingQuestionResultTalk", true)).get();
		// The shadow of the last TextToSpeech created records every text that instance speaks.
		ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
		b.findViewById(R.id.imageButton_Next).performClick();
		java.util.List<String> spoken = tts.getSpokenTextList();
		assertEquals(b.getString(R.string.dice_preguta) + text(b, R.id.txtview_pregunta), spoken.get(0));
		// Entry 0 is the prompt plus the question; entries 1 to 3 read options A, B and C, so
		// entry 3 is C with its "C.. " label.
		assertEquals(b.getString(R.string.dice_opcion) + "C.. " + text(b, R.id.txtView_r3_2), spoken.get(3));
		b.findViewById(R.id.imageButton_C).performClick();
		// For question 1, C is wrong and draws the bad-answer phrase; A is right and draws the
		// good one.
		assertEquals(b.getString(R.string.dice_RptBad), tts.getLastSpokenText());
		b.findViewById(R.id.imageButton_A).performClick();
		assertEquals(b.getString(R.string.dice_RptOk), tts.getLastSpokenText());
	}

	@Test
	public void silentByDefault() {
		Bateria b = practice(new Intent()).get();
		b.findViewById(R.id.imageButton_Next).performClick();
		b.findViewById(R.id.imageButton_A).performClick();
		// With all three speech settings off, nothing is spoken.
		assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void shareWritesTheScreenshotAndOpensTheChooser() {
		Bateria b = practice(new Intent()).get();
		b.findViewById(R.id.imageButton_Next).performClick();
		b.findViewById(R.id.imageButton_share).performClick();
		// Share opens a chooser that wraps a send intent carrying a PNG stream.
		Intent chooser = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		File png = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertTrue(png.getParentFile().getPath().endsWith("Arrancamos" + File.separator + "TestDPeru"));
		assertTrue(png.length() > 0);
		byte[] head = new byte[4];
		try (java.io.FileInputStream in = new java.io.FileInputStream(png)) {
			in.read(head);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
		// Bytes 1 to 3 of a PNG file's signature read "PNG".
		assertEquals("PNG", new String(head, 1, 3));

		// a second tap overwrites the same file
		png.setLastModified(0);
		b.findViewById(R.id.imageButton_share).performClick();
		assertNotNull(shadowOf(b).getNextStartedActivity());
		assertTrue(png.lastModified() > 0);
	}

	@Test
	public void donateOpensTheDonationPage() {
		Bateria b = practice(new Intent()).get();
		b.findViewById(R.id.imageButton_donate).performClick();
		Intent web = shadowOf(b).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		// Donate opens a view intent for a web page on that host.
		assertEquals("www.paypal.com", web.getData().getHost());
	}

	@Test
	public void adBannerShowsAndRefreshesPerQuestionInPractice() {
		ActivityController<Bateria> c = practice(new Intent());
		Bateria b = c.get();
		AdView ad = (AdView) b.findViewById(R.id.ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// One ad request comes when the screen starts, and each Next adds one: 1 + 2 = 3.
		assertEquals(1, ad.getRequests());
		b.findViewById(R.id.imageButton_Next).performClick();
		b.findViewById(R.id.imageButton_Next).performClick();
		assertEquals(3, ad.getRequests());
		// The banner view is the same object each time rather than a new one.
		assertSame(ad, b.findViewById(R.id.ad));
		// Takes the screen through the rest of its lifecycle with the banner in place.
		c.pause().stop().destroy();
	}
}
