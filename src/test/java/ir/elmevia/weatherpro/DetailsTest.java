/*
 * Opens the details pages straight from an Intent, with main's shared data set by hand instead of
 * fetched: the about page, and the daily page built from seven made-up days. The daily checks read
 * single labels by their order in each row. They test how weather code and cloud cover choose the
 * description, and how wind degrees map to a direction.
 */
package ir.elmevia.weatherpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;

public class DetailsTest extends AppTestBase {
	@Test
	public void aboutPageShowsNameVersionAndEmail() throws Exception {
		// Runs the process globals first, so details' own call to initializeProcessGlobals does
		// nothing and _h1 keeps 4.
		main.initializeProcessGlobals();
		details._h1 = 4;
		details d = startDetails(new Intent(app, details.class));
		assertNotNull(find(d.layout, "هواشناسی و رادار"));
		assertNotNull(find(d.layout, "نسخه 2.2"));
		assertNotNull(find(d.layout, "ایمیل: info@weather.example"));
		// Exactly three text views, so the page shows nothing else.
		assertEquals(3, texts(d.layout).size());
	}

	/** The daily page for seven days that differ only in weather code, cloud cover and wind. */
	details dailyPage(String[][] codeCloudsSpeedDegree) throws Exception {
		main.initializeProcessGlobals();
		main._dayslist.Initialize();
		// The days start 86400 s apart, with sunrise 25000 s and sunset 60000 s after each start;
		// only weather code, clouds and wind vary.
		long midnight = 1797366600;
		for (int i = 0; i < 7; i++) {
			main._daysadaptor d = new main._daysadaptor();
			d.Initialize();
			d.time = String.valueOf(midnight + i * 86400);
			d.sunrise = String.valueOf(midnight + i * 86400 + 25000);
			d.sunset = String.valueOf(midnight + i * 86400 + 60000);
			d.maxTemp = "20";
			d.minTemp = "10";
			d.prec = "0";
			d.humidity = "50";
			d.dewpoint = "5";
			d.weathercode = codeCloudsSpeedDegree[i][0];
			d.clouds = codeCloudsSpeedDegree[i][1];
			d.windspeed = codeCloudsSpeedDegree[i][2];
			d.winddegree = codeCloudsSpeedDegree[i][3];
			main._dayslist.Add(d);
		}
		details._h1 = 2;
		return startDetails(new Intent(app, details.class));
	}

	/**
	 * label counts the row's text views in tree order, as texts collects them; in these tests 1 is
	 * the description and 9 the wind direction.
	 */
	static String rowText(details d, int row, int label) {
		return texts(rows(d).getChildAt(row)).get(label).getText().toString();
	}

	/** For codes 0 to 3 the cloud cover decides: under 8, 8 to 35, 35 to 80, 80 and up. */
	@Test
	public void cloudCoverOverridesClearAndCloudyCodes() throws Exception {
		// Row 0 is just under 8, rows 1 to 3 sit on the lower edge of each band, row 4 is just
		// under 80, and rows 5 and 6 use codes outside 0 to 3, so their cloud values do not count.
		details d = dailyPage(new String[][] {{"0", "7", "3", "90"}, {"3", "8", "3", "90"}, {"1", "35", "3", "90"},
				{"0", "80", "3", "90"}, {"2", "79", "3", "90"}, {"61", "5", "3", "90"}, {"45", "90", "3", "90"}});
		String[] expected = {"آسمان صاف", "کمی ابری", "نیمه ابری", "پوشیده از ابر", "نیمه ابری", "بارش باران", "مه"};
		for (int i = 0; i < 7; i++)
			assertEquals(expected[i], rowText(d, i, 1));
	}

	/** Sixteen sectors of 22.5 degrees; north wraps past 360; a calm wind shows no direction. */
	@Test
	public void windSectorBoundsAndCalm() throws Exception {
		// The west sector spans 258.75 to 281.25, so 281 is west and 281.5 falls in the next
		// sector; north spans 348.75 to 11.25, so 359 and 11 are north and 12 is not. The 0.4 m/s
		// row counts as calm.
		details d = dailyPage(new String[][] {{"0", "0", "5", "281.5"}, {"0", "0", "5", "281"}, {"0", "0", "5", "359"},
				{"0", "0", "5", "11"}, {"0", "0", "5", "12"}, {"0", "0", "0.4", "90"}, {"0", "0", "5", "200"}});
		String[] expected = {"غربی شمال غربی", "غربی", "شمالی", "شمالی", "شمالی شمال شرقی", "", "جنوبی جنوب غربی"};
		for (int i = 0; i < 7; i++)
			assertEquals("جهت باد: " + expected[i], rowText(d, i, 9));
	}
}
