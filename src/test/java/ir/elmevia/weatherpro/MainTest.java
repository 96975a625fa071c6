/*
 * Launches main against the local forecast server and checks the lists it builds and the details
 * pages its labels open. Each test starts a new process through AppTestBase and waits until the
 * last label appears. It then taps labels and checks row counts, label texts and the indexes
 * details chose.
 */
package ir.elmevia.weatherpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class MainTest extends AppTestBase {
	/**
	 * These helpers read the parsed entries straight from main's shared lists.
	 */
	static main._hoursadaptor hour(int i) {
		return (main._hoursadaptor) main._hourslist.Get(i);
	}

	static main._daysadaptor day(int i) {
		return (main._daysadaptor) main._dayslist.Get(i);
	}

	/**
	 * Hours are compared in the zone the request asked for.
	 */
	static ZonedDateTime local(String seconds) {
		return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.of("Asia/Tehran"));
	}

	/**
	 * Day labels carry their index as an Integer tag, so the label is found by its tag and tapped
	 * by its text.
	 */
	details chooseDay(main m, int dayIndex) throws InterruptedException {
		for (android.widget.TextView t : texts(m.layout))
			if (Integer.valueOf(dayIndex).equals(t.getTag()))
				return choose(m, t.getText().toString());
		throw new AssertionError("no day " + dayIndex);
	}

	@Test
	public void hourlyPageShowsTwentyFiveHoursFromNow() throws Exception {
		details d = choose(launchMain(), "ساعتی");
		assertEquals(25, rows(d).getChildCount());
		ZonedDateTime first = local(hour(0).time);
		ArrayList<android.widget.TextView> row = texts(rows(d).getChildAt(0));
		assertEquals(first.getHour() + ":00", row.get(0).getText().toString());
		assertEquals("دما (C): " + Math.round(Double.parseDouble(hour(0).temp)), row.get(3).getText().toString());
		assertEquals("رطوبت (%): " + hour(0).humidity, row.get(6).getText().toString());
	}

	@Test
	public void dailyPageShowsSevenDays() throws Exception {
		details d = choose(launchMain(), "روزانه");
		assertEquals(7, rows(d).getChildCount());
		ArrayList<android.widget.TextView> row = texts(rows(d).getChildAt(1));
		assertTrue(row.get(0).getText().toString().matches("\\S+   \\d{4}/\\d{1,2}/\\d{1,2}"));
		assertEquals("حداکثر دما (C): " + Math.round(Double.parseDouble(day(1).maxTemp)), row.get(6).getText().toString());
		assertEquals("پوشش ابر (%): " + day(1).clouds, row.get(3).getText().toString());
	}

	@Test
	public void oneDaysPageShowsItsTwentyFourHours() throws Exception {
		details d = chooseDay(launchMain(), 3);
		assertEquals(24, rows(d).getChildCount());
		// details._i1 is the _hourslist index where the day's hours begin, and its time must match
		// day 3's start.
		assertEquals(local(day(3).time), local(hour(details._i1).time));
		assertEquals("0:00", texts(rows(d).getChildAt(0)).get(0).getText().toString());
	}

	@Test
	public void aboutPageFromMain() throws Exception {
		details d = choose(launchMain(), "درباره");
		assertNotNull(find(d.layout, "نسخه 2.2"));
	}

	/** Day 0 runs from now to the end of today, day 6 to the end of the list. */
	@Test
	public void firstAndLastDayBounds() throws Exception {
		main m = launchMain();
		chooseDay(m, 0);
		assertEquals(0, details._i1);
		assertEquals(main._ft, details._i2);
		chooseDay(m, 6);
		// Day 6 begins after today's hours and five full days: _ft + 1 + 5 × 24 = _ft + 121, and
		// it runs to the list's last index.
		assertEquals(main._ft + 121, details._i1);
		assertEquals(main._hourslist.getSize() - 1, details._i2);
	}

	/** The hour list starts at the hour holding now; _ft is today's last hour; days take 12:00's clouds. */
	@Test
	public void forecastListsFollowTheirDefinitions() throws Exception {
		long before = System.currentTimeMillis() / 1000;
		launchMain();
		long after = System.currentTimeMillis() / 1000, start = Long.parseLong(hour(0).time);
		// The first hour began no later than the end of the launch and ends after its start, so it
		// holds the moment of launch.
		assertTrue(start <= after && before < start + 3600);
		// Tomorrow starts one hour after today's last hour.
		assertEquals(Long.parseLong(day(1).time), Long.parseLong(hour(main._ft).time) + 3600);
		// Skips today's hours, all of tomorrow and 12 more hours, which lands on 12:00 of day 2.
		int noon = main._ft + 1 + 24 + 12;
		assertEquals(Long.parseLong(day(2).time) + 12 * 3600, Long.parseLong(hour(noon).time));
		assertEquals(hour(noon).clouds, day(2).clouds);
		assertEquals(hour(noon).humidity, day(2).humidity);
		assertEquals(7, main._dayslist.getSize());
	}

	@Test
	public void failedRequestOffersNoPages() throws Exception {
		// The server refuses this latitude and answers 400, which main logs.
		Files.write(new File(app.getFilesDir(), "city.txt").toPath(), "north:51.3:کرج".getBytes("UTF-8"));
		ShadowLog.clear();
		main m = Robolectric.buildActivity(main.class).setup().get();
		idleUntil(() -> ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals("400")));
		// The status label still shows the saved name, but no choice is added.
		assertNotNull(find(m.layout, "کرج"));
		assertNull(find(m.layout, "ساعتی"));
	}
}
