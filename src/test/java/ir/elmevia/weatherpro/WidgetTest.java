/*
 * Drives the home-screen widget through broadcasts and taps and checks what its views show. Each
 * test binds a widget first, and deliver sends a broadcast and then starts the service it asked
 * for. answer skips the network: it writes a forecast answer to Log.txt and calls
 * widgetser._getresponse_streamfinish directly. The icon and description tests use it to choose
 * the weather code and the sun times.
 */
package ir.elmevia.weatherpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class WidgetTest extends AppTestBase {
	@Before
	public void widgetOnHomeScreen() {
		placeWidget();
	}

	/**
	 * Reads one of the widget's labels by its view id.
	 */
	String shown(int id) {
		return ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET).findViewById(id)).getText().toString();
	}

	void refreshAndWait() throws InterruptedException {
		deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		// Returns once the temperature label shows a value ending in °C.
		idleUntil(() -> shown(R.id.lblwtemp).endsWith("°C"));
	}

	@Test
	public void updateBroadcastShowsTheForecast() throws Exception {
		deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		idleUntil(() -> shown(R.id.lblwtemp).matches("-?\\d+°C"));
		assertEquals("تهران", shown(R.id.lblwloc));
		assertTrue(shown(R.id.lblwtemps).matches("-?\\d+° \\| -?\\d+°"));
		assertFalse(shown(R.id.lblwdesc).isEmpty());
		assertTrue(shown(R.id.lblwtime).matches("\\d{1,2}:\\d\\d"));
		assertTrue(shown(R.id.lblwdate).matches("\\d{1,2} \\S+"));
		assertFalse(shown(R.id.lblwruz).isEmpty());
		// The answer is also saved to Log.txt.
		assertTrue(new File(app.getFilesDir(), "Log.txt").length() > 0);
	}

	void tap(int id) {
		shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET).findViewById(id).performClick();
		startRequestedService();
	}

	@Test
	public void refreshTapRequestsAgain() throws Exception {
		refreshAndWait();
		// Deleting Log.txt lets the wait below see the new answer being written.
		new File(app.getFilesDir(), "Log.txt").delete();
		tap(R.id.imageview2);
		idleUntil(() -> new File(app.getFilesDir(), "Log.txt").length() > 0);
	}

	@Test
	public void panelTapOpensMainAndRefreshes() throws Exception {
		refreshAndWait();
		new File(app.getFilesDir(), "Log.txt").delete();
		// A panel tap both starts main and asks the service for a new forecast.
		tap(R.id.panel1);
		assertEquals(new ComponentName(app, main.class), shadowOf(app).getNextStartedActivity().getComponent());
		idleUntil(() -> new File(app.getFilesDir(), "Log.txt").length() > 0);
	}

	@Test
	public void removingTheWidgetStopsTheService() throws Exception {
		deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
		// The disabled broadcast, which Android sends when the last widget is removed, makes the
		// service stop itself.
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
	}

	/** city.txt names the place; a latitude the server refuses leaves the weather as it was. */
	@Test
	public void failedRequestKeepsTheWeatherShown() throws Exception {
		refreshAndWait();
		String temp = shown(R.id.lblwtemp), desc = shown(R.id.lblwdesc);
		Files.write(new File(app.getFilesDir(), "city.txt").toPath(), "abc:51.3:کرج , البرز".getBytes("UTF-8"));
		ShadowLog.clear();
		deliver(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		// The place label changes at once, before the answer arrives, and shows only the first
		// comma-separated part of the name, trimmed.
		assertEquals("کرج", shown(R.id.lblwloc));
		idleUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("400")));
		// After the 400, the temperature and description stay as they were.
		assertEquals(temp, shown(R.id.lblwtemp));
		assertEquals(desc, shown(R.id.lblwdesc));
	}

	/** Parses a forecast answer written to Log.txt, with sunrise and sunset seconds from now. */
	void answer(int code, long sunrise, long sunset) throws Exception {
		// Creates the service if no broadcast has started one yet.
		if (service == null)
			service = Robolectric.buildService(widgetser.class).create();
		long now = System.currentTimeMillis() / 1000;
		// Only the fields the widget reads are present, with sunrise and sunset set to now plus
		// the given offsets.
		String json = "{\"current_weather\":{\"temperature\":21.6,\"weathercode\":" + code + "},\"daily\":{"
				+ "\"temperature_2m_max\":[28.4],\"temperature_2m_min\":[17.2],\"sunrise\":[" + (now + sunrise)
				+ "],\"sunset\":[" + (now + sunset) + "]}}";
		Files.write(new File(app.getFilesDir(), "Log.txt").toPath(), json.getBytes("UTF-8"));
		widgetser._getresponse_streamfinish(true, 1);
	}

	boolean showsIcon(String asset) throws Exception {
		ImageView icon = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET).findViewById(R.id.imageview1);
		return ((BitmapDrawable) icon.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeStream(app.getAssets().open(asset)));
	}

	@Test
	public void dayIconOnlyBetweenSunriseAndSunset() throws Exception {
		// With sunrise an hour ahead the night icon shows; with sunrise an hour ago and sunset an
		// hour ahead, the day icon; with both past, the night icon again.
		answer(0, 3600, 7200);
		assertTrue(showsIcon("0n.png"));
		answer(0, -3600, 3600);
		assertTrue(showsIcon("0d.png"));
		answer(0, -7200, -3600);
		assertTrue(showsIcon("0n.png"));
		// 21.6 is shown as 22, 28.4 as 28 and 17.2 as 17.
		assertEquals("22°C", shown(R.id.lblwtemp));
		assertEquals("28° | 17°", shown(R.id.lblwtemps));
	}

	@Test
	public void weatherCodeGivesDescriptionAndIcon() throws Exception {
		// Some codes share icons: 48 uses 45's icon and 99 uses 95's, while 73 has its own.
		answer(48, -3600, 3600);
		assertEquals("مه", shown(R.id.lblwdesc));
		assertTrue(showsIcon("45d.png"));
		answer(99, -3600, 3600);
		assertEquals("رعدوبرق و تگرگ", shown(R.id.lblwdesc));
		assertTrue(showsIcon("95d.png"));
		answer(73, -3600, 3600);
		assertEquals("بارش برف", shown(R.id.lblwdesc));
		assertTrue(showsIcon("73d.png"));
	}
}
