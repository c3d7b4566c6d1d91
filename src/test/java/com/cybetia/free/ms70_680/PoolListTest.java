package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoolListTest {

	static String row(ListActivity list, int position) {
		ListView view = list.getListView();
		View row = view.getAdapter().getView(position, null, view);
		return ((android.widget.TextView) row.findViewById(R.id.toptext)).getText() + " | "
				+ ((android.widget.TextView) row.findViewById(R.id.bottomtext)).getText() + " | "
				+ ((android.widget.TextView) row.findViewById(R.id.purchaselevel)).getText();
	}

	static ListActivity openList(int button) throws Exception {
		ListActivity list = (ListActivity) click(openMainMenu(), button);
		waitForLoad();
		return list;
	}

	@Test
	public void examListShowsActivePoolsAndOpensTheFreeOnes() throws Exception {
		ListActivity list = openList(R.id.button2);

		assertEquals(3, list.getListAdapter().getCount());
		assertEquals("Pool Name: Installation and Upgrade | Time Limit: 00:30:00 | Status: Free", row(list, 0));
		assertEquals("Pool Name: Networking and Security | Time Limit: 00:45:00 | Status: Free", row(list, 1));
		assertEquals("Pool Name: Recovery and Maintenance | Time Limit: 01:00:00 | Status: Premium", row(list, 2));

		list.getListView().performItemClick(null, 1, 0);
		Intent exam = nextIntent(list);
		assertEquals(MainActivity.class.getName(), exam.getComponent().getClassName());
		assertEquals("p2", exam.getStringExtra("PoolId"));
		assertEquals("false", exam.getStringExtra("IsMarked"));
	}

	@Test
	public void practiceListOpensThePracticeScreen() throws Exception {
		ListActivity list = openList(R.id.button1);
		list.getListView().performItemClick(null, 0, 0);
		Intent practice = nextIntent(list);
		assertEquals(PracticeActivity.class.getName(), practice.getComponent().getClassName());
		assertEquals("p1", practice.getStringExtra("PoolId"));
	}

	@Test
	public void premiumRowAsksAndLearnMoreOpensTheUpgrade() throws Exception {
		ListActivity list = openList(R.id.button2);
		forgetStarted(list);

		list.getListView().performItemClick(null, 2, 0);
		assertTrue(dialogMessage().startsWith("This pool of questions is only included with the premium edition"));
		press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextIntent(list));
		assertFalse(list.isFinishing());

		list.getListView().performItemClick(null, 2, 0);
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(PurchaseActivity.class.getName(), nextIntent(list).getComponent().getClassName());
		assertTrue(list.isFinishing());
	}
}
