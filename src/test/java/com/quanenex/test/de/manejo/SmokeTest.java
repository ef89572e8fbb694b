package com.quanenex.test.de.manejo;

import static org.junit.Assert.*;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void practice() {
		Bateria b = Robolectric.buildActivity(Bateria.class).setup().get();
		b.findViewById(R.id.imageButton_Next).performClick();
		assertEquals("1. x", ((TextView) b.findViewById(R.id.txtview_pregunta)).getText().toString());
	}
}
