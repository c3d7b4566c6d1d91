/*
 * Walks the app the way a user does on Robolectric. Screens are built from the intents the app
 * itself starts, clicks and touches go to real views, and idle runs the paused main looper after
 * each step so posted work happens. Started intents go into one app-wide record that nextIntent
 * reads in order, so a helper that follows a start must read it before the next start. Database
 * checks open their own DBAdapter on the same database the screens use.
 */
package com.cybetia.free.ms70_680;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does: from the launcher, by touches, clicks and started intents. */
final class AppDriver {

	/**
	 * Finds the activity class from the intent's component name, so only explicit intents work.
	 * setup() then takes the screen through create, start and resume until it is visible.
	 */
	static ActivityController<? extends Activity> controller(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup();
	}

	static Activity launch(Intent intent) throws Exception {
		return controller(intent).get();
	}

	static Activity launchApp() throws Exception {
		return launch(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(StaticValues.AppPackageName));
	}

	static void touch(Activity activity) {
		long now = SystemClock.uptimeMillis();
		// Sends only ACTION_DOWN, with no matching ACTION_UP, then idles so any work it posts
		// runs.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
		idle();
	}

	/** The launcher's splash, touched, opens the main menu. */
	static MainMenu openMainMenu() throws Exception {
		Activity splash = launchApp();
		touch(splash);
		return (MainMenu) next(splash);
	}

	static Intent nextIntent(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Forgets the screens started so far (the record is the app's, not one screen's). */
	static void forgetStarted(Activity any) {
		// Each call removes one recorded intent; the empty body repeats until none is left.
		while (nextIntent(any) != null) {
		}
	}

	static Activity next(Activity from) throws Exception {
		return launch(nextIntent(from));
	}

	static Activity click(Activity activity, int id) throws Exception {
		activity.findViewById(id).performClick();
		idle();
		return next(activity);
	}

	static void idle() {
		// Runs every task already due on the main looper without moving its clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The pool and history lists load on a background thread, then post to the screen. */
	static void waitForLoad() throws InterruptedException {
		// Joins each live thread with that name so the load has finished and posted its result;
		// idle then runs what was posted.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("MagentoBackground")) {
				thread.join();
			}
		}
		idle();
	}

	/** Opens row `row` of the list that main menu button `button` opens; gives the screen's intent. */
	static Intent poolIntent(int button, int row) throws Exception {
		ListActivity list = (ListActivity) click(openMainMenu(), button);
		waitForLoad();
		// The click goes through the list's item listener with no row view. The started intent is
		// returned without being launched, so each test chooses how to run it.
		list.getListView().performItemClick(null, row, 0);
		idle();
		return nextIntent(list);
	}

	/** Taps the answer row that shows the given text. */
	static void tapAnswer(Activity activity, String answer) {
		rowOf(activity, answer).performClick();
		idle();
	}

	static View rowOf(Activity activity, String answer) {
		// Rows are numbered tv1/tr1 to tv10/tr10. The first row whose text equals the answer is
		// used, and no match fails the test.
		for (int i = 1; i <= 10; i++) {
			if (answer.equals(text(activity, id("tv" + i)))) {
				return activity.findViewById(id("tr" + i));
			}
		}
		throw new AssertionError("no row shows " + answer);
	}

	static int id(String name) {
		// Looks an id up by name because the row ids are built as strings; an unknown name gives
		// 0.
		return RuntimeEnvironment.getApplication().getResources()
				.getIdentifier(name, "id", StaticValues.AppPackageName);
	}

	/** How many answers of the question are stored as selected. */
	static int selected(Context context, String questionId) {
		DBAdapter db = new DBAdapter(context);
		db.open();
		Cursor c = db.getAllAnswersByQuestionId(questionId);
		int count = 0;
		for (boolean more = c.moveToFirst(); more; more = c.moveToNext()) {
			String value = c.getString(c.getColumnIndex(DBValues.Answer_IsSelected));
			// A selected flag may be stored as "1" or "true", so both count. For example, stored
			// values 1, 0 and true give 2.
			if (value.equals("1") || value.equalsIgnoreCase("true")) {
				count++;
			}
		}
		c.close();
		db.close();
		return count;
	}

	/** Selects an item of the screen's options menu. */
	static void menu(Activity activity, int itemId) {
		// A new RoboMenu is filled by the screen's own onCreateOptionsMenu, so itemId must be in
		// that screen's menu resource.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onOptionsItemSelected(menu.findItem(itemId));
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String dialogMessage() {
		return shadowOf(dialog()).getMessage().toString();
	}

	static void press(int which) {
		dialog().getButton(which).performClick();
		idle();
	}

	/** The texts that a person sees on the screen. */
	static String visibleTexts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		// An invisible or gone view hides its whole subtree, so its children are never read.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Buttons are TextViews too, so their labels are collected. Each text goes on its own
			// line after two spaces.
			out.append("  ").append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
