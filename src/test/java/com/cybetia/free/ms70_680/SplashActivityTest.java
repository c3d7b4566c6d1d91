package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void touchOpensTheMainMenuOnce() throws Exception {
		Activity splash = launchApp();
		assertTrue(splash instanceof SplashActivity);
		assertTrue(visibleTexts(splash).contains("QuizVendor: 70-680"));

		touch(splash);
		assertEquals(MainMenu.class.getName(), nextIntent(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Neither a second touch nor the end of the waiting opens it again.
		touch(splash);
		Thread.sleep(300);
		idle();
		assertNull(nextIntent(splash));
	}

	@Test
	public void mainMenuOpensByItselfAfterTheSplashTime() throws Exception {
		SplashActivity splash = (SplashActivity) launchApp();
		splash._splashTime = 300;

		Intent started = null;
		for (int i = 0; i < 50 && started == null; i++) {
			Thread.sleep(100);
			idle();
			started = nextIntent(splash);
		}
		assertEquals(MainMenu.class.getName(), started.getComponent().getClassName());

		touch(splash);
		assertNull(nextIntent(splash));
	}
}
