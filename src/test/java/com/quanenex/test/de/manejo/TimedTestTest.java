package com.quanenex.test.de.manejo;

import static com.quanenex.test.de.manejo.PracticeTest.number;
import static com.quanenex.test.de.manejo.PracticeTest.practice;
import static com.quanenex.test.de.manejo.PracticeTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quanenex.library.FMA_BH_DeacreaseAndReturnCurrCredit;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Bateria in test mode, as MainActivity starts it once the credit check passed. */
@RunWith(RobolectricTestRunner.class)
public class TimedTestTest {

	static final int GREEN = Color.rgb(0, 176, 80);

	static ActivityController<Bateria> test(int questions, int minutes) {
		return practice(new Intent().putExtra("globalSettingTestTotalQuestions", questions)
				.putExtra("globalSettingTestMinutes", minutes).putExtra("globalSKU_ID", "run_test2"));
	}

	/** The letter the shown question's "Resp." line gives as right. */
	static String right(Bateria b) {
		return b.findViewById(R.id.txtview_Resp).getTag().toString().substring(6, 7);
	}

	static int option(String letter) {
		return letter.equals("a") ? R.id.txtView_r1_2 : letter.equals("b") ? R.id.txtView_r2_2 : R.id.txtView_r3_2;
	}

	@Test
	public void runsDistinctQuestionsUsesACreditAndScores() {
		ActivityController<Bateria> c = test(40, 40);
		Bateria b = c.get();
		assertEquals(b.getString(R.string.instructivo_test), text(b, R.id.txtview_pregunta));
		assertEquals(View.GONE, b.findViewById(R.id.ad).getVisibility());
		assertEquals(View.GONE, b.findViewById(R.id.imageButton_Prev).getVisibility());

		Set<Integer> asked = new HashSet<Integer>();
		for (int i = 1; i <= 40; i++) {
			b.findViewById(R.id.imageButton_Next).performClick();
			int n = number(b);
			assertTrue(n >= 1 && n <= 200);
			assertTrue("asked twice: " + n, asked.add(n));
			if (i == 1) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
				assertEquals("39:59", text(b, R.id.txtview_Resp));
			}
			if (i == 3) {
				// the third question uses one credit; what is left goes back to the caller
				Intent credit = shadowOf(b).getNextStartedActivity();
				assertEquals(FMA_BH_DeacreaseAndReturnCurrCredit.class.getName(), credit.getComponent().getClassName());
				assertEquals(b.getPackageName(), credit.getStringExtra("PackageName"));
				assertEquals("run_test2", credit.getStringExtra("SKU_ID"));
				shadowOf(b).receiveResult(credit, Activity.RESULT_OK, new Intent().putExtra("Qty_Curr", 4));
				assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());
				assertEquals(4, shadowOf(b).getResultIntent().getIntExtra("Qty_Curr", 0));
			}
			// all right but the first; the last tap counts, and it is marked green
			String letter = right(b);
			String wrong = letter.equals("a") ? "b" : "a";
			b.findViewById(option(wrong)).performClick();
			if (i > 1) b.findViewById(option(letter)).performClick();
			TextView marked = (TextView) b.findViewById(option(i > 1 ? letter : wrong));
			assertEquals(GREEN, marked.getCurrentTextColor());
			assertEquals(Color.BLACK, ((TextView) b.findViewById(option(i > 1 ? wrong : letter))).getCurrentTextColor());
		}
		assertNull(shadowOf(b).getNextStartedActivity());
		b.findViewById(R.id.imageButton_Next).performClick();

		assertEquals(b.getString(R.string.result_ok_1) + 39 + b.getString(R.string.result_ok_2) + 40 + b.getString(R.string.result_ok_3), text(b, R.id.txtview_Resp));
		Intent resume = shadowOf(b).getNextStartedActivity();
		assertEquals(Resume.class.getName(), resume.getComponent().getClassName());
		ArrayList<?> list = (ArrayList<?>) resume.getSerializableExtra("globalAllQuestionsAsk");
		assertEquals(40, list.size());
		PreguntaTest first = (PreguntaTest) list.get(0);
		assertTrue(first.getRespuesta1().equals("X") || first.getRespuesta2().equals("X"));

		c.pause().stop().destroy();
	}

	@Test
	public void scoresAllAndNone() {
		Bateria b = test(3, 5).get();
		for (int i = 0; i < 3; i++) {
			b.findViewById(R.id.imageButton_Next).performClick();
			b.findViewById(option(right(b))).performClick();
		}
		b.findViewById(R.id.imageButton_Next).performClick();
		assertEquals(b.getString(R.string.result_exc) + "3/3", text(b, R.id.txtview_Resp));
		assertEquals(Color.BLUE, ((TextView) b.findViewById(R.id.txtview_Resp)).getCurrentTextColor());

		b = test(3, 5).get();
		for (int i = 0; i < 4; i++) b.findViewById(R.id.imageButton_Next).performClick();
		assertEquals(b.getString(R.string.result_cero), text(b, R.id.txtview_Resp));
	}

	@Test
	public void countdownStopsWhenItsActivityIsDestroyed() {
		ActivityController<TimeTest> timer = Robolectric.buildActivity(TimeTest.class).setup();
		TextView label = new TextView(timer.get());
		timer.get().setTxtTimeLabel(label);
		timer.get().Start(test(40, 40).get(), 40);
		timer.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("", label.getText().toString());
	}

	@Test
	public void timeRunningOutEndsTheTest() throws InterruptedException {
		// the countdown reads the wall clock: a one-minute test runs out in real time
		Bateria b = test(40, 1).get();
		b.findViewById(R.id.imageButton_Next).performClick();
		long end = System.currentTimeMillis() + 70000;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			if (ShadowToast.getTextOfLatestToast() != null) break;
			assertTrue(text(b, R.id.txtview_Resp).matches("00:[0-5][0-9]"));
		}
		assertEquals("Se venci\u00f3 el tiempo!", ShadowToast.getTextOfLatestToast());
		assertEquals(b.getString(R.string.result_cero), text(b, R.id.txtview_Resp));
		assertEquals(Resume.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
	}
}
