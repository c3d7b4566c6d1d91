/*
 * Drives the exam screen on pool p1 through its buttons, answer rows, menu and timer, and reads
 * the results back from views, stored answers and started intents. Time passes only when
 * waitSeconds moves the paused main looper's clock, so every timer value is exact. For example,
 * three seconds after the 30-minute start the screen shows 00:29:57.
 */
package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExamScreenTest {

	static void waitSeconds(long seconds) {
		// idleFor moves the clock forward and runs each tick that falls due along the way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static int icon(Activity exam, String answer) {
		TableRow row = (TableRow) rowOf(exam, answer);
		// The first child of a row is its icon, and getCreatedFromResId gives the drawable
		// resource it was loaded from.
		return shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void examMovesThroughThePoolAndEnds() throws Exception {
		Activity exam = launch(poolIntent(R.id.button2, 0));
		assertTrue(exam instanceof MainActivity);
		assertEquals("Question 1 of 3", text(exam, R.id.tvProgress));
		assertEquals("Question Id: 101", text(exam, R.id.tvQuestionId));
		assertEquals("00:30:00", text(exam, R.id.tvTimer));

		tapAnswer(exam, "1 GB");
		assertEquals(1, selected(exam, "q101"));

		// Back on the first question does nothing.
		exam.findViewById(R.id.btnBack).performClick();
		assertEquals("Question 1 of 3", text(exam, R.id.tvProgress));
		// Three Nexts from question 1 end on question 3, because the third is ignored at the last
		// question.
		for (int i = 0; i < 3; i++) {
			exam.findViewById(R.id.btnNext).performClick();
		}
		assertEquals("Question 3 of 3", text(exam, R.id.tvProgress));
		assertEquals("Question Id: 103", text(exam, R.id.tvQuestionId));
		exam.findViewById(R.id.btnBack).performClick();
		assertEquals("Question 2 of 3", text(exam, R.id.tvProgress));

		waitSeconds(3);
		assertEquals("00:29:57", text(exam, R.id.tvTimer));

		menu(exam, R.id.EndExam);
		Intent results = nextIntent(exam);
		assertEquals(EndActivity.class.getName(), results.getComponent().getClassName());
		assertEquals("p1", results.getStringExtra("PoolId"));
		assertEquals("Exam", results.getStringExtra("ExamType"));
		assertTrue(exam.isFinishing());
	}

	@Test
	public void singleAnswerRowsActAsRadiosAndOthersAsChecks() throws Exception {
		Activity exam = launch(poolIntent(R.id.button2, 0));
		// On a single-answer question a second tap moves the selection instead of adding one.
		tapAnswer(exam, "512 MB");
		tapAnswer(exam, "1 GB");
		assertEquals(1, selected(exam, "q101"));
		assertEquals(R.drawable.yellow_select_on, icon(exam, "1 GB"));
		assertEquals(R.drawable.yellow_select_off, icon(exam, "512 MB"));

		exam.findViewById(R.id.btnNext).performClick();
		assertEquals(R.drawable.yellow_check_off, icon(exam, "Disk Management"));
		tapAnswer(exam, "Windows Easy Transfer");
		tapAnswer(exam, "Disk Management");
		assertEquals(2, selected(exam, "q102"));
		// Tapping a checked row again unchecks it, so 2 stored selections drop back to 1.
		tapAnswer(exam, "Disk Management");
		assertEquals(1, selected(exam, "q102"));
		assertEquals(R.drawable.yellow_check_on, icon(exam, "Windows Easy Transfer"));
	}

	@Test
	public void leavingAndReopeningThePoolResumesWithTheTimeLeft() throws Exception {
		ActivityController<? extends Activity> first = controller(poolIntent(R.id.button2, 0));
		first.get().findViewById(R.id.btnNext).performClick();
		waitSeconds(5);
		// Destroying the screen runs onPause, which stores index 1 and 1795000 ms left for p1.
		first.pause().stop().destroy();

		Activity again = launch(poolIntent(R.id.button2, 0));
		assertEquals("Question 2 of 3", text(again, R.id.tvProgress));
		assertEquals("00:29:55", text(again, R.id.tvTimer));

		// Another pool starts afresh.
		Activity other = launch(poolIntent(R.id.button2, 1));
		assertEquals("Question 1 of 3", text(other, R.id.tvProgress));
		// Pool row 1 has no stored state, so it starts at question 1 with its own 45-minute limit.
		assertEquals("00:45:00", text(other, R.id.tvTimer));
	}

	@Test
	public void rotationKeepsQuestionsIndexAndTime() throws Exception {
		ActivityController<? extends Activity> controller = controller(poolIntent(R.id.button2, 0));
		controller.get().findViewById(R.id.btnNext).performClick();
		waitSeconds(2);

		// recreate hands the old instance's QuizState to the new one, so the list, index and time
		// left carry over.
		controller.recreate();
		Activity rotated = controller.get();
		assertEquals("Question 2 of 3", text(rotated, R.id.tvProgress));
		assertEquals("Question Id: 102", text(rotated, R.id.tvQuestionId));
		assertEquals("00:29:58", text(rotated, R.id.tvTimer));
	}

	@Test
	public void timeRunningOutOpensTheResults() throws Exception {
		Activity exam = launch(poolIntent(R.id.button2, 0));
		// Drops the intents recorded on the way to the exam, so nextIntent shows only what the
		// timer starts.
		forgetStarted(exam);
		// 1799 seconds leave one second, 00:00:01, and nothing has been started yet.
		waitSeconds(29 * 60 + 59);
		assertNull(nextIntent(exam));

		waitSeconds(1);
		assertEquals("00:00:00", text(exam, R.id.tvTimer));
		assertEquals(EndActivity.class.getName(), nextIntent(exam).getComponent().getClassName());
		assertTrue(exam.isFinishing());
	}

	@Test
	public void markTogglesTheStoredMarkAndTheLabel() throws Exception {
		Activity exam = launch(poolIntent(R.id.button2, 0));
		View label = exam.findViewById(R.id.tvMarked);
		assertEquals(View.GONE, label.getVisibility());

		menu(exam, R.id.ToggleMarked);
		assertEquals(View.VISIBLE, label.getVisibility());
		assertTrue(storedMark(exam, 0));

		menu(exam, R.id.ToggleMarked);
		assertEquals(View.GONE, label.getVisibility());
		assertFalse(storedMark(exam, 0));
	}

	static boolean storedMark(Activity activity, int index) {
		DBAdapter db = new DBAdapter(activity);
		db.open();
		// Reads a new list from the database, so the test sees the stored mark rather than the
		// screen's copy.
		boolean marked = db.getQuestionList("p1").get(index).getMarked();
		db.close();
		return marked;
	}
}
