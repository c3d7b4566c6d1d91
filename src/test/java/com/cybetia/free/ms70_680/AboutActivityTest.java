/*
 * Checks the screen opened by the main menu's fourth button: the About dialog's texts and its
 * close button, the four link buttons, and the hidden support key form. Each check clicks real
 * views and reads the intent, dialog or preferences that result.
 */
package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	/**
	 * Clicks a link button and returns the address of the view intent it started. Each call takes
	 * the next recorded start, so calls must follow the clicks one by one.
	 */
	static String page(Activity about, int button) {
		about.findViewById(button).performClick();
		Intent browser = nextIntent(about);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		return browser.getDataString();
	}

	@Test
	public void aboutShowsTheAppAndTheOtherButtonsOpenTheirPages() throws Exception {
		Activity about = click(openMainMenu(), R.id.button4);

		about.findViewById(R.id.btnAbout).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("QuizVendor: 70-680", ((TextView) dialog.findViewById(R.id.tvAppName)).getText().toString());
		assertEquals("1.1", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
		dialog.findViewById(R.id.Button01).performClick();
		assertFalse(dialog.isShowing());

		assertEquals(StaticValues.URLStudyTips, page(about, R.id.btnStudy));
		assertEquals(StaticValues.URLUsefulResources, page(about, R.id.btnResources));
		assertEquals(StaticValues.URLOtherProducts, page(about, R.id.btnId));
		assertEquals(StaticValues.URLFeedback, page(about, R.id.btnFeedback));
	}

	@Test
	public void supportShowsTheKeyFieldAndAWrongKeyChangesNothing() throws Exception {
		Activity about = click(openMainMenu(), R.id.button4);
		EditText key = (EditText) about.findViewById(R.id.txtKey);
		assertEquals(View.GONE, key.getVisibility());

		about.findViewById(R.id.btnSupport).performClick();
		assertEquals(View.VISIBLE, key.getVisibility());
		assertEquals(View.VISIBLE, about.findViewById(R.id.btnSubmit).getVisibility());

		// A key that is not accepted must neither close the screen nor write a purchase mode.
		key.setText("not-a-key");
		about.findViewById(R.id.btnSubmit).performClick();
		assertFalse(about.isFinishing());
		assertFalse(about.getSharedPreferences("MyPurchaseInfo", 0).contains("purchaseMode"));
	}
}
