package com.cybetia.free.ms70_680;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: the manifest's launcher activity, a touch on the
 * splash, then the main menu, printing what each screen shows. Run it with
 * mvn -B test -Dtest=StartApp (the README's start command); the test suite leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Activity splash = AppDriver.launchApp();
		System.out.print("== " + splash.getClass().getSimpleName() + " ==\n" + AppDriver.visibleTexts(splash));
		AppDriver.touch(splash);
		Activity menu = AppDriver.next(splash);
		System.out.print("== " + menu.getClass().getSimpleName() + " ==\n" + AppDriver.visibleTexts(menu));
	}
}
