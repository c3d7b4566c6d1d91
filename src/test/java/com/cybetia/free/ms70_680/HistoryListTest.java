/*
 * Fills the history by saving real exam results, then opens History from the main menu and works
 * on its rows through the context menu and confirm dialogs. List reloads run on the background
 * thread, so each change is followed by waitForLoad before the count is read.
 */
package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

	/** Saves one exam result with one correct answer, then opens History from the main menu. */
	static ListActivity historyAfterSaving(int results) throws Exception {
		// results must be at least 1, because the History button is clicked on the menu that the
		// last Save started.
		Activity menu = null;
		for (int i = 0; i < results; i++) {
			Activity end = EndActivityTest.results(new String[] {"1 GB"});
			end.findViewById(R.id.btnSave).performClick();
			menu = next(end);
		}
		ListActivity history = (ListActivity) click(menu, R.id.button3);
		waitForLoad();
		return history;
	}

	/** A long press on the row, then the context menu item. */
	static void longPress(ListActivity history, int position, int itemId) {
		final ListView list = history.getListView();
		// The row view comes straight from the adapter, and onContextItemSelected is called
		// directly, so no real long press or context menu is shown.
		final View row = list.getAdapter().getView(position, null, list);
		history.onContextItemSelected(new RoboMenuItem(itemId) {
			@Override
			public ContextMenuInfo getMenuInfo() {
				return new AdapterContextMenuInfo(row, 0, 0);
			}
		});
		idle();
	}

	static String rowText(ListActivity history, int id) {
		ListView list = history.getListView();
		return ((TextView) list.getAdapter().getView(0, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void savedResultIsListedAndDeleted() throws Exception {
		ListActivity history = historyAfterSaving(1);
		assertEquals(1, history.getListAdapter().getCount());
		// One correct answer out of three is reported as failed with 33%.
		assertEquals("Result: Failed with 33%", rowText(history, R.id.tvTitle));
		assertEquals("Simulation Type: Exam", rowText(history, R.id.tvExam));
		assertEquals("Correct/Total: 1 / 3", rowText(history, R.id.tvScore));
		assertTrue(rowText(history, R.id.tvDate).startsWith("Taken: 20"));

		longPress(history, 0, R.id.remove_item);
		assertEquals("This will delete this record. Are you sure?", dialogMessage());
		// The negative button cancels, so the row is still there for the second attempt.
		press(DialogInterface.BUTTON_NEGATIVE);
		longPress(history, 0, R.id.remove_item);
		press(DialogInterface.BUTTON_POSITIVE);
		waitForLoad();
		assertEquals(0, history.getListAdapter().getCount());
	}

	@Test
	public void deleteAllAsksThenClearsEveryRow() throws Exception {
		ListActivity history = historyAfterSaving(2);
		assertEquals(2, history.getListAdapter().getCount());

		longPress(history, 0, R.id.clear_all);
		assertEquals("This will delete ALL RECORDS. Are you sure?", dialogMessage());
		// No cancel step here; the positive button removes both saved rows.
		press(DialogInterface.BUTTON_POSITIVE);
		waitForLoad();
		assertEquals(0, history.getListAdapter().getCount());
	}

	@Test
	public void mainMenuItemReturnsToTheMenu() throws Exception {
		ListActivity history = historyAfterSaving(1);
		longPress(history, 0, R.id.main_menu);
		Intent menu = nextIntent(history);
		assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
		// CLEAR_TOP returns to the existing main menu instead of stacking a new one.
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
