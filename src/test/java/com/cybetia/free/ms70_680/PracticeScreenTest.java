package com.cybetia.free.ms70_680;

import static com.cybetia.free.ms70_680.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PracticeScreenTest {

	static int background(Activity practice, String answer) {
		return ((ColorDrawable) rowOf(practice, answer).getBackground()).getColor();
	}

	static Activity review(Activity practice) throws Exception {
		menu(practice, R.id.EndExam);
		Intent results = nextIntent(practice);
		assertEquals("Practice", results.getStringExtra("ExamType"));
		Activity end = launch(results);
		end.findViewById(R.id.btnShare).performClick();
		Intent marked = nextIntent(end);
		assertEquals("true", marked.getStringExtra("IsMarked"));
		return launch(marked);
	}

	@Test
	public void practiceShowsAnswersExplainsAndReviewsTheMarkedQuestion() throws Exception {
		Activity practice = launch(poolIntent(R.id.button1, 0));
		assertTrue(practice instanceof PracticeActivity);
		assertEquals("Question 1 of 3", text(practice, R.id.tvProgress));

		assertEquals("Show Answer", text(practice, R.id.btnAnswer));
		practice.findViewById(R.id.btnAnswer).performClick();
		assertEquals("Hide Answer", text(practice, R.id.btnAnswer));
		assertEquals(0xFF708090, background(practice, "1 GB"));
		assertEquals(0xFF000000, background(practice, "512 MB"));
		practice.findViewById(R.id.btnAnswer).performClick();
		assertEquals("Show Answer", text(practice, R.id.btnAnswer));
		assertEquals(0xFF000000, background(practice, "1 GB"));

		menu(practice, R.id.Explanation);
		assertEquals("The 32-bit edition needs 1 GB of RAM; the 64-bit edition needs 2 GB.", dialogMessage());

		menu(practice, R.id.ToggleMarked);
		assertEquals(View.VISIBLE, practice.findViewById(R.id.tvMarked).getVisibility());

		Activity marked = review(practice);
		assertTrue(marked instanceof PracticeActivity);
		assertEquals("Question 1 of 1", text(marked, R.id.tvProgress));
		assertEquals("Question Id: 101", text(marked, R.id.tvQuestionId));
	}

	@Test
	public void reviewWithNothingMarkedSaysSo() throws Exception {
		Activity marked = review(launch(poolIntent(R.id.button1, 1)));
		assertEquals("There are no questions to show.", text(marked, R.id.tvProgress));
		menu(marked, R.id.ToggleMarked);
		menu(marked, R.id.Explanation);
		assertFalse(marked.isFinishing());
	}
}
