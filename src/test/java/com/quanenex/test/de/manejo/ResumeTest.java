package com.quanenex.test.de.manejo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

	@Test
	public void listsEachQuestionWithItsOptionsAndMarks() {
		ArrayList<PreguntaTest> asked = new ArrayList<PreguntaTest>();
		for (int i = 1; i <= 2; i++) {
			PreguntaTest p = new PreguntaTest();
			p.setPregunta(i + ". Pregunta");
			p.setAlternativa1("uno");
			p.setAlternativa2("dos");
			p.setAlternativa3("tres");
			p.setRespuesta2("OK");
			p.setRespuesta3("X");
			asked.add(p);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Resume.class).putExtra("globalAllQuestionsAsk", asked);
		Resume r = Robolectric.buildActivity(Resume.class, intent).setup().get();

		TableLayout table = (TableLayout) r.findViewById(R.id.mainTableLayout);
		assertEquals(10, table.getChildCount());
		assertEquals("2. Pregunta", ((TextView) ((TableRow) table.getChildAt(5)).getChildAt(0)).getText().toString());
		TableRow second = (TableRow) table.getChildAt(2), third = (TableRow) table.getChildAt(3);
		assertEquals("dos", ((TextView) second.getChildAt(1)).getText().toString());
		assertEquals("OK", ((TextView) second.getChildAt(2)).getText().toString());
		assertEquals(Color.BLUE, ((TextView) second.getChildAt(2)).getCurrentTextColor());
		assertEquals(Color.RED, ((TextView) third.getChildAt(2)).getCurrentTextColor());
	}
}
