package ir.elmevia.weatherpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import forecast.ForecastServer;

/** Runs the app under Robolectric against the forecast stand-in on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final int WIDGET = 7;
	static ForecastServer server;
	Application app;
	ServiceController<widgetser> service;

	@BeforeClass
	public static void startServer() throws Exception {
		server = ForecastServer.start();
		System.setProperty("b4h.okhttp.redirect", server.url());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** A new process: each module builds its BA again on the new application. */
	@Before
	public void newProcess() {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
		app = RuntimeEnvironment.getApplication();
		main.processBA = null;
		details.processBA = null;
		widgetser.processBA = null;
	}

	/** Runs the main looper until the condition holds, for 10 s at most. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
		if (!condition.getAsBoolean())
			throw new AssertionError("timed out");
	}

	/** A widget of the app's receiver on the home screen. */
	void placeWidget() {
		shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(WIDGET, new ComponentName(app, widgetser.widgetser_BR.class));
	}

	/** Delivers the broadcast to the receiver, then starts the service it asked for, as Android does. */
	void deliver(Intent broadcast) {
		app.sendBroadcast(broadcast);
		startRequestedService();
	}

	void startRequestedService() {
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		service = service == null ? Robolectric.buildService(widgetser.class, start).create() : service.withIntent(start);
		service.startCommand(0, 1);
	}

	/** Starts details from the intent its caller sent, and waits for its page. */
	details startDetails(Intent intent) throws InterruptedException {
		details d = Robolectric.buildActivity(details.class, intent).setup().get();
		idleUntil(() -> d._activity != null);
		return d;
	}

	/** Launches main as the launcher does and waits for its choices. */
	main launchMain() throws InterruptedException {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		main m = Robolectric.buildActivity(main.class, launch).setup().get();
		idleUntil(() -> find(m.layout, "درباره") != null);
		return m;
	}

	/** Taps the choice with this text on main's screen and opens the details it starts. */
	details choose(main m, String text) throws InterruptedException {
		find(m.layout, text).performClick();
		return startDetails(shadowOf(app).getNextStartedActivity());
	}

	/** The rows that the details page built. */
	static ViewGroup rows(details d) {
		return d._scrollview1.getPanel().getObject();
	}

	static TextView find(View root, String text) {
		for (TextView t : texts(root))
			if (t.getText().toString().equals(text))
				return t;
		return null;
	}

	static ArrayList<TextView> texts(View root) {
		ArrayList<TextView> found = new ArrayList<TextView>();
		if (root instanceof TextView)
			found.add((TextView) root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(texts(((ViewGroup) root).getChildAt(i)));
		return found;
	}
}
