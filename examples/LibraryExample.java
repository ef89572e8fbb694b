// The library's calls that the app itself does not make, each run once under Robolectric against
// the app server's replacement, with what each one gave printed. Run: mvn -q test -Dtest=LibraryExample
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quanenex.library.FMA_BH_BuyItem;
import com.quanenex.library.FMA_BH_DeacreaseCurrCredit;
import com.quanenex.library.FMA_General;
import com.quanenex.library.FMA_Notification;
import com.quanenex.library.FMA_UpdUser2DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;

/**
 * Runs each library screen that MainActivity never opens, plus the notification and general
 * helpers, against the replacement server, and prints one line per call. Each screen shares the
 * same three account extras. Credit counts carry over from one run to the next, so the order of
 * the calls decides what each run prints.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

	/**
	 * Builds the screen for the given extras, then idles the main looper every 20 ms until the
	 * screen finishes or 500 rounds (about ten seconds) pass, so its background request has time
	 * to answer. Only the exact RESULT_OK code prints as such; any other code prints as
	 * RESULT_CANCELED, including that of a screen left unfinished.
	 */
	static String run(Class<? extends Activity> activity, Intent extras) throws InterruptedException {
		Activity a = Robolectric.buildActivity(activity, extras.setClass(RuntimeEnvironment.getApplication(), activity)).setup().get();
		for (int i = 0; i < 500 && !a.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return activity.getSimpleName() + (shadowOf(a).getResultCode() == Activity.RESULT_OK ? ": RESULT_OK" : ": RESULT_CANCELED");
	}

	@Test
	public void library() throws Exception {
		// The server has to be up before any library screen sends it a request.
		AppServer.start();
		// A plain host activity supplies the package name and the context for the notification and
		// general helpers.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// Each run gets its own copy of this intent, because run calls setClass on whatever it is
		// given and the profile extras added for the update must not reach later runs.
		Intent account = new Intent().putExtra("PackageName", host.getPackageName()).putExtra("FB_User_ID", "ejemplo").putExtra("SKU_ID", "run_test1");

		System.out.println(run(FMA_BH_BuyItem.class, new Intent(account)));
		System.out.println(run(FMA_BH_DeacreaseCurrCredit.class, new Intent(account)));
		// CreditScreensTest shows that one run_test1 purchase adds a single credit. The first
		// decrease spends that credit, so this second one finds none left.
		System.out.println(run(FMA_BH_DeacreaseCurrCredit.class, new Intent(account)) + " (no credit left)");
		System.out.println(run(FMA_UpdUser2DB.class, new Intent(account).putExtra("UserName", "Ana").putExtra("UserCity", "Lima")));

		FMA_Notification notification = new FMA_Notification(host);
		notification.FMA_Init(android.R.drawable.ic_dialog_info, android.R.drawable.ic_dialog_info, "Aviso");
		notification.Notification("Recordatorio", "Hoy toca practicar");
		NotificationManager nm = (NotificationManager) host.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is read back under id 1001, the same id GeneralTest finds it under;
		// "android.text" is the key that Notification.EXTRA_TEXT names.
		System.out.println("FMA_Notification: " + shadowOf(nm).getNotification(1001).extras.getString("android.text"));

		FMA_General general = new FMA_General(host, "Examen de manejo");
		// The arguments are the start's year, month (a Calendar month, so 0 is January), day, hour
		// and minute, then the same five for the end. Here that gives a one-hour event from 9:00
		// to 10:00 on 15 January.
		general.fReminderAdd(2027, 0, 15, 9, 0, 2027, 0, 15, 10, 0);
		// Two inserts are expected: the event first, then the reminder that points at it.
		System.out.println("fReminderAdd: " + shadowOf(host.getContentResolver()).getInsertStatements().size() + " inserts (event, reminder)");
		FMA_General.alert("Example", "Hola");
		System.out.println("alert: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		FMA_General.setObject("entregado");
		// getObject hands the stored object back only once, so the second call prints null.
		System.out.println("getObject: " + FMA_General.getObject() + ", then " + FMA_General.getObject());
	}
}
