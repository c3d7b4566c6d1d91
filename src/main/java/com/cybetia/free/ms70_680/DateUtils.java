/*
 * Formats the current moment with a new SimpleDateFormat on each call and a fixed US locale, so
 * the digits stay ASCII whatever the device language.
 */
package com.cybetia.free.ms70_680;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

	/**
	 * The current date and time as "yyyy-MM-dd HH:mm:ss", so that sorting the text sorts by time.
	 */
	public static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}
}
