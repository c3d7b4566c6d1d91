/*
 * Changes only what MainActivity leaves open. Its constructor sets the layout, menu and exam type
 * before onCreate reads them, the two widget hooks cast to QAWidgetPractice, and the menu handler
 * adds Explanation before handing other items to the exam screen.
 */
package com.cybetia.free.ms70_680;

import android.view.MenuItem;

/**
 * Practice screen: the exam screen with the practice layout and widget, whose Show Answer button
 * highlights the correct rows, and an Explanation item in its menu.
 */
public class PracticeActivity extends MainActivity {

	public PracticeActivity() {
		layoutId = R.layout.practicequiz;
		menuId = R.menu.menu_practiceactivity;
		ExamType = "Practice";
	}

	@Override
	protected void setWidgetQuestion(Question question, int number) {
		((QAWidgetPractice) findViewById(R.id.qaComponent)).setQuestion(question, number);
	}

	/**
	 * Updates only the mark on the widget instead of setting the question again.
	 */
	@Override
	protected void setWidgetMarked(Question question) {
		((QAWidgetPractice) findViewById(R.id.qaComponent)).setIsMarked(question.getMarked());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// With no questions this falls through to the exam screen's handling, which returns false
		// for this item.
		if (item.getItemId() == R.id.Explanation && !myQuestions.isEmpty()) {
			ShowMyAlerts("Explanation", myQuestions.get(CurrentIndex).getExplanation());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
