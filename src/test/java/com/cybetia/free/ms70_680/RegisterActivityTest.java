package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

	@Test
	public void yesOpensTheJoinPageAndCloses() throws Exception {
		Activity register = next(openMainMenu());
		register.findViewById(R.id.button1).performClick();
		Intent browser = nextIntent(register);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.quizvendor.example/join/70_680.html", browser.getDataString());
		assertTrue(register.isFinishing());
	}

	@Test
	public void noCloses() throws Exception {
		Activity register = next(openMainMenu());
		register.findViewById(R.id.textView3).performClick();
		assertTrue(register.isFinishing());
		assertNull(nextIntent(register));
	}
}
