// Does the host's part under Robolectric: with the app server's replacement running, it launches
// the launcher activity that the manifest names, prints what the screen shows and saves a
// screenshot to target/start.png. Run: mvn -q test -Dtest=StartExample
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		// The replacement server is started before the launcher screen is built, as in the other
		// examples.
		AppServer.start();
		Context app = RuntimeEnvironment.getApplication();
		// The launcher is found from the manifest's launch intent rather than by name, so the
		// example follows whichever activity the manifest marks.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		// Runs any work that setup posted to the main looper before the screen is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		System.out.println("Started " + launcher.getName() + ": " + screen.getTitle());
		print(screen.getWindow().getDecorView(), "  ");

		View root = screen.getWindow().getDecorView();
		// The bitmap takes the size of the laid-out decor view. createBitmap rejects a width or
		// height of zero, so this step needs setup to have laid the window out. NATIVE graphics
		// mode on the class is what makes the drawing produce real pixels.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, which is the project root when the
		// example runs through mvn.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/start.png");
	}

	/**
	 * Walks the view tree depth first and prints each shown view's text (for a TextView) or
	 * content description, all at one indent. A view that is not shown ends the walk at that
	 * point, so none of its children are printed.
	 */
	static void print(View v, String indent) {
		if (!v.isShown()) return;
		CharSequence what = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
		if (what != null && what.length() > 0) System.out.println(indent + v.getClass().getSimpleName() + ": " + what);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
		}
	}
}
