package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	private static String opened(MainMenu menu, int button) {
		menu.findViewById(button).performClick();
		idle();
		return nextIntent(menu).getComponent().getClassName();
	}

	@Test
	public void buttonsOpenTheirScreens() throws Exception {
		MainMenu menu = openMainMenu();
		assertTrue(menu.getDatabasePath(DBValues.Database_Name).exists());

		assertEquals(PoolSelectPracticeActivity.class.getName(), opened(menu, R.id.button1));
		assertEquals(PoolSelectExamActivity.class.getName(), opened(menu, R.id.button2));
		assertEquals(HistoryList.class.getName(), opened(menu, R.id.button3));
		assertEquals(AboutActivity.class.getName(), opened(menu, R.id.button4));
		assertEquals(PurchaseActivity.class.getName(), opened(menu, R.id.button6));
	}

	@Test
	public void exitAndBackAskFirst() throws Exception {
		MainMenu menu = openMainMenu();

		menu.findViewById(R.id.button5).performClick();
		assertEquals("Do you really want to exit?", dialogMessage());
		press(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		menu.onBackPressed();
		assertEquals("Do you really want to exit?", dialogMessage());
		press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void freeModeNagsOnTheFirstStartAndEveryThird() throws Exception {
		assertEquals(RegisterActivity.class.getName(), nextIntent(openMainMenu()).getComponent().getClassName());
		assertNull(nextIntent(openMainMenu()));
		Intent third = nextIntent(openMainMenu());
		assertEquals(PurchaseActivity.class.getName(), third.getComponent().getClassName());
	}
}
