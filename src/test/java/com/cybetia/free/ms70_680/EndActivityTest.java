/*
 * Plays exam pool p1 to the end with chosen answers, then checks the scores on the results screen.
 * It also checks what Save, Don't Save and the Share button leave in the database and which screen
 * each starts next. Together the tests show that a question counts as answered when any answer is
 * tapped, and that a question with two right answers counts as correct only when both are tapped.
 */
package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EndActivityTest {

	/** Takes exam pool p1, tapping the given answers of questions 1, 2 and 3, and ends it. */
	static Activity results(String[]... answers) throws Exception {
		// Button 2 opens the exam pool list and row 0 is p1. The controller is kept so the exam
		// can be torn down the way a real screen is.
		ActivityController<? extends Activity> controller = controller(poolIntent(R.id.button2, 0));
		Activity exam = controller.get();
		for (String[] question : answers) {
			for (String answer : question) {
				tapAnswer(exam, answer);
			}
			// Next is clicked after each group, so answer group i lands on question i.
			exam.findViewById(R.id.btnNext).performClick();
		}
		menu(exam, R.id.EndExam);
		Intent intent = nextIntent(exam);
		// The exam is paused before the results screen is built, as on a device, so onPause has
		// already written its state.
		controller.pause().stop().destroy();
		return launch(intent);
	}

	static boolean poolActive(Activity activity) {
		DBAdapter db = new DBAdapter(activity).open();
		boolean active = db.isPoolActive("p1");
		db.close();
		return active;
	}

	@Test
	public void resultsCountWhatWasTappedAndSaveIt() throws Exception {
		// Question 1 is right, question 2 has only one of its two right answers, and question 3 is
		// untouched: 3 total, 2 answered, 1 correct, shown as 33.0%.
		Activity end = results(new String[] {"1 GB"}, new String[] {"Windows Easy Transfer"});
		assertEquals("3", text(end, R.id.lblTotal));
		assertEquals("2", text(end, R.id.lblAnswered));
		assertEquals("1", text(end, R.id.lblCorrect));
		assertEquals("33.0%", text(end, R.id.lblOverall));
		assertEquals("Unfortunately, you did not pass.", text(end, R.id.textView4));
		assertTrue(poolActive(end));

		end.findViewById(R.id.btnSave).performClick();
		Intent menu = nextIntent(end);
		assertEquals(MainMenu.class.getName(), menu.getComponent().getClassName());
		assertTrue((menu.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		DBAdapter db = new DBAdapter(end).open();
		Cursor history = db.getHistory();
		assertEquals(1, history.getCount());
		history.moveToFirst();
		assertEquals("Exam", history.getString(history.getColumnIndex("FormatId")));
		assertEquals(3, history.getInt(history.getColumnIndex("NumberQuestions")));
		assertEquals(2, history.getInt(history.getColumnIndex("NumberAnswered")));
		assertEquals(1, history.getInt(history.getColumnIndex("NumberCorrect")));
		assertTrue(history.getString(history.getColumnIndex("DateTaken"))
				.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		history.close();
		db.close();
		assertFalse(poolActive(end));
		// Saving also clears the answers stored during the run.
		assertEquals(0, selected(end, "q101"));
	}

	@Test
	public void allCorrectPasses() throws Exception {
		Activity end = results(new String[] {"1 GB"},
				new String[] {"Windows Easy Transfer", "User State Migration Tool (USMT)"},
				new String[] {"sysprep /generalize"});
		assertEquals("3", text(end, R.id.lblCorrect));
		assertEquals("100.0%", text(end, R.id.lblOverall));
		assertEquals("Congratulations! You have passed.", text(end, R.id.textView4));
	}

	@Test
	public void dontSaveClearsTheRunWithoutAHistoryRow() throws Exception {
		Activity end = results(new String[] {"1 GB"});
		end.findViewById(R.id.btnNoSave).performClick();
		assertEquals(MainMenu.class.getName(), nextIntent(end).getComponent().getClassName());

		DBAdapter db = new DBAdapter(end).open();
		Cursor history = db.getHistory();
		assertEquals(0, history.getCount());
		history.close();
		db.close();
		assertFalse(poolActive(end));
		assertEquals(0, selected(end, "q101"));
	}

	@Test
	public void reviewAfterAnExamReturnsToTheMainMenu() throws Exception {
		Activity end = results();
		end.findViewById(R.id.btnShare).performClick();
		assertEquals(MainMenu.class.getName(), nextIntent(end).getComponent().getClassName());
	}
}
