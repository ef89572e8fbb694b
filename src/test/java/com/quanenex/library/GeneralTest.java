/*
 * Checks the library's general helpers under Robolectric without the server: fReminderAdd writing
 * a calendar event and its reminder through the content resolver, a notification posted under a
 * fixed id, the alert dialogs and the one-time hand-over of an object. Each test builds its own
 * host activity. One test swaps in a calendar provider that accepts nothing, to show that the
 * reminder depends on the event being inserted.
 */
package com.quanenex.library;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class GeneralTest {

	@Test
	public void reminderAddsAnEventAndItsAlarm() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// The event runs from 10:00 to 11:30 on 15 January (month 0), so it lasts 90 minutes.
		new FMA_General(host, "Examen").fReminderAdd(2027, 0, 15, 10, 0, 2027, 0, 15, 11, 30);

		// Robolectric's shadow resolver records the inserts in the order they were made.
		List<ShadowContentResolver.InsertStatement> inserts = shadowOf(host.getContentResolver()).getInsertStatements();
		assertEquals(2, inserts.size());
		assertEquals(Uri.parse("content://com.android.calendar/events"), inserts.get(0).getUri());
		ContentValues event = inserts.get(0).getContentValues();
		assertEquals("Examen", event.getAsString("description"));
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(event.getAsLong("dtstart"));
		assertEquals(0, start.get(Calendar.MONTH));
		assertEquals(15, start.get(Calendar.DAY_OF_MONTH));
		// 90 minutes is 5,400,000 ms; the check allows 999 ms either way.
		assertEquals(90 * 60000, event.getAsLong("dtend") - event.getAsLong("dtstart"), 999);
		assertEquals(Uri.parse("content://com.android.calendar/reminders"), inserts.get(1).getUri());
		ContentValues reminder = inserts.get(1).getContentValues();
		// The reminder row carries an event id and fires 1 minute ahead.
		assertNotNull(reminder.getAsLong("event_id"));
		assertEquals(1, (int) reminder.getAsInteger("minutes"));
	}

	@Test
	public void reminderIsSkippedWhenTheCalendarRefusesTheEvent() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		final List<Uri> inserts = new ArrayList<Uri>();
		// a calendar provider with no calendar to take the event: its insert gives no URI
		ShadowContentResolver.registerProviderInternal("com.android.calendar", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Uri insert(Uri uri, ContentValues values) { inserts.add(uri); return null; }
			public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
			public String getType(Uri uri) { return null; }
			public int delete(Uri uri, String s, String[] a) { return 0; }
			public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
		});
		new FMA_General(host, "Examen").fReminderAdd(2027, 0, 15, 10, 0, 2027, 0, 15, 11, 30);
		// Only the event insert arrives: once it returns no URI, the reminder insert is never
		// made.
		assertEquals(1, inserts.size());
	}

	@Test
	public void notificationIsPosted() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		FMA_Notification n = new FMA_Notification(host);
		n.FMA_Init(R.drawable.ic_launcher, R.drawable.ic_launcher, "Aviso");
		n.Notification("Recordatorio", "Hoy toca practicar");
		// Both posts use id 1001, so the second replaces the first: one notification remains,
		// holding the second text.
		n.Notification("Recordatorio", "Mañana también");

		NotificationManager nm = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).size());
		Notification posted = shadowOf(nm).getNotification(1001);
		assertEquals("Mañana también", posted.extras.getString(Notification.EXTRA_TEXT));
		// The ticker text is the third argument given to FMA_Init.
		assertEquals("Aviso", posted.tickerText.toString());
	}

	@Test
	public void alertsAndTheHandedOverObject() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		new FMA_General(host, "Examen");
		FMA_General.complain("TEST", "sin conexión");
		// complain shows its message with "Error: " in front.
		assertEquals("Error: sin conexión", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		FMA_General.alert("TEST", "hola");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		Object handed = new Object();
		FMA_General.setObject(handed);
		assertSame(handed, FMA_General.getObject());
		// getObject clears what it returns, so a second call gives null.
		assertNull(FMA_General.getObject());
	}
}
