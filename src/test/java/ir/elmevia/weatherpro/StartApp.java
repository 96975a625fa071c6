/*
 * Runs the app once through the launcher, the widget and the hourly page, and writes a PNG of each
 * screen to target/screens. It reuses AppTestBase's process setup and waits on the same conditions
 * as the tests before each capture.
 */
package ir.elmevia.weatherpro;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start command (README): runs the app as Android would, against the forecast stand-in, and
 * saves what each screen shows under target/screens/. Not part of the default test run.
 */
public class StartApp extends AppTestBase {
	@Test
	public void start() throws Exception {
		File dir = new File("target/screens");
		dir.mkdirs();
		main m = launchMain();
		save(m.getWindow().getDecorView(), new File(dir, "main.png"));
		// Binds the widget id first, so the update broadcast has a widget to fill.
		placeWidget();
		deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		// Waits for both the saved answer and the filled temperature label before taking the
		// picture.
		idleUntil(() -> new File(app.getFilesDir(), "Log.txt").length() > 0 && ((android.widget.TextView) widget().findViewById(R.id.lblwtemp)).length() > 0);
		View w = widget();
		// No host lays the widget view out, so it is measured and laid out at 320 × 140 here; save
		// cannot make a bitmap of zero size.
		w.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(140, View.MeasureSpec.EXACTLY));
		w.layout(0, 0, 320, 140);
		save(w, new File(dir, "widget.png"));
		details d = choose(m, "ساعتی");
		save(d.getWindow().getDecorView(), new File(dir, "details.png"));
		System.out.println("screens saved in " + dir.getAbsolutePath());
	}

	View widget() {
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET);
	}

	static void save(View view, File file) throws Exception {
		// The bitmap takes the view's current size, so the view must already be laid out.
		Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
