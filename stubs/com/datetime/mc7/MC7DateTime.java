// Stand-in for the MC7DateTime library: a moment in the device's time zone read as a Solar Hijri
// date, handing on to Android's ICU Persian calendar.
package com.datetime.mc7;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class MC7DateTime {
	private final Calendar calendar = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));

	public void Initialize2(long millis) {
		calendar.setTimeInMillis(millis);
	}

	public int getShYear() {
		return calendar.get(Calendar.YEAR);
	}

	/** 1 (Farvardin) to 12. */
	public int getShMonth() {
		return calendar.get(Calendar.MONTH) + 1;
	}

	public int getShDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getHour() {
		return calendar.get(Calendar.HOUR_OF_DAY);
	}

	public int getMinute() {
		return calendar.get(Calendar.MINUTE);
	}

	/** Weekday of the Solar Hijri date: 0 Saturday to 6 Friday. */
	public int dayOfWeek2(int year, int month, int day) {
		Calendar c = (Calendar) calendar.clone();
		c.set(year, month - 1, day);
		return c.get(Calendar.DAY_OF_WEEK) % 7;
	}
}
