/*
 * Runs a timed pass through one pool's questions and keeps its progress across interruptions.
 * onCreate takes the questions, index and time either from a QuizState handed over a rotation or
 * from the database through loadData. onResume starts a one-second Handler tick that counts the
 * time down, and onPause stops it and writes index and time back with updatePoolState. Back, Next
 * and the menu change the index or the stored mark and redraw through showQuestion, and running
 * out of time or End Exam hands the pool to the results screen.
 */
package com.cybetia.free.ms70_680;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Exam screen: one question of the pool at a time in a QAWidget, Back and Next, and a countdown
 * from the pool's time limit. Index and time left are stored when the screen is left, and the
 * same pool resumes there. PracticeActivity reuses all of it with its own layout, menu and
 * widget.
 */
public class MainActivity extends ActivityBase implements View.OnClickListener {

	/**
	 * In database order, and with IsMarked only the marked ones; on rotation this same list object
	 * goes into QuizState.
	 */
	ArrayList<Question> myQuestions = new ArrayList<Question>();
	/**
	 * Zero-based position in myQuestions, shown to the user as CurrentIndex + 1.
	 */
	int CurrentIndex = 0;
	String CurrentPoolId = "";
	/** Time left in milliseconds. */
	int CurrentTimeLimit = 0;

	/**
	 * These are read in onCreate, after construction, so a subclass constructor can replace all
	 * three before they are used.
	 */
	protected int layoutId = R.layout.quiz;
	protected int menuId = R.menu.menu_mainactivity;
	protected String ExamType = "Exam";

	private final Handler timerHandler = new Handler();
	/** Ticks are planned on whole seconds from the start, so that slow ticks don't add up. */
	private long nextTick;
	private final Runnable timerTick = new Runnable() {
		public void run() {
			// Each run stands for one elapsed second: 1800000 becomes 1799000, shown as 00:29:59.
			CurrentTimeLimit -= 1000;
			showTime();
			// At zero or below the tick is not posted again, so endExam runs once. A limit that
			// was never set stays 0, so the first tick ends the exam.
			if (CurrentTimeLimit <= 0) {
				endExam();
			} else {
				nextTick += 1000;
				timerHandler.postAtTime(this, nextTick);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layoutId);

		// The starting intent must carry the pool id and an "IsMarked" string; without extras
		// getExtras() gives null and the next line fails.
		Bundle bundle = getIntent().getExtras();
		CurrentPoolId = bundle.getString(DBValues.Question_PoolId);

		// A rotation hands the running state on; otherwise it comes from the database.
		QuizState state = (QuizState) getLastNonConfigurationInstance();
		if (state != null) {
			myQuestions = state.myQuestions;
			CurrentIndex = state.CurrentIndex;
			CurrentTimeLimit = state.CurrentTimeLimit;
		} else {
			// Only a fresh start filters by IsMarked; a retained list was already filtered when it
			// was first loaded.
			loadData(StringToBool(bundle.getString("IsMarked")));
		}

		findViewById(R.id.btnBack).setOnClickListener(this);
		findViewById(R.id.btnNext).setOnClickListener(this);
		// Runs on every create, so a rotated screen redraws at the retained index.
		showQuestion();
	}

	/**
	 * Sets values in a fixed order: the pool row gives the full time limit, then a stored state
	 * row overrides both index and time. It opens and closes its own DBAdapter.
	 */
	private void loadData(boolean markedOnly) {
		DBAdapter myDB = new DBAdapter(this);
		myDB.open();

		myQuestions = myDB.getQuestionList(CurrentPoolId);
		if (markedOnly) {
			// An explicit Iterator, because removing from an ArrayList inside a for-each loop
			// throws ConcurrentModificationException.
			for (Iterator<Question> it = myQuestions.iterator(); it.hasNext();) {
				if (!it.next().getMarked()) {
					it.remove();
				}
			}
		}

		Cursor pool = myDB.getPoolByPoolId(CurrentPoolId);
		// Without a pool row the limit keeps its current value, which is 0 on a fresh start.
		if (pool.moveToFirst()) {
			CurrentTimeLimit = pool.getInt(pool.getColumnIndex(DBValues.Pools_TimeLimit));
		}
		pool.close();

		// A stored state row means this pool's run is under way: it resumes there.
		Cursor state = myDB.getPoolState(CurrentPoolId);
		if (state.moveToFirst()) {
			CurrentIndex = state.getInt(state.getColumnIndex(DBValues.MainState_CurrentIndex));
			CurrentTimeLimit = state.getInt(state.getColumnIndex(DBValues.MainState_CurrentTimeLimit));
		}
		state.close();
		myDB.close();

		// A stored index may lie beyond a shorter list of marked questions.
		if (CurrentIndex >= myQuestions.size()) {
			CurrentIndex = 0;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shows the time at once, because the first tick only comes a second later.
		showTime();
		// The schedule restarts from now on every resume, so time spent paused is not counted.
		nextTick = SystemClock.uptimeMillis() + 1000;
		timerHandler.postAtTime(timerTick, nextTick);
	}

	@Override
	protected void onPause() {
		super.onPause();
		timerHandler.removeCallbacks(timerTick);

		DBAdapter myDB = new DBAdapter(this);
		myDB.open();
		// This runs on every pause, including before a rotation and after endExam calls finish(),
		// so the row holds the index and time left as of the last pause.
		myDB.updatePoolState(CurrentPoolId, CurrentIndex, CurrentTimeLimit);
		myDB.close();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// The pool id travels too, but onCreate always takes it from the intent.
		return new QuizState(myQuestions, CurrentIndex, CurrentPoolId, CurrentTimeLimit);
	}

	/**
	 * With an empty list the widget is hidden, and Back and Next then do nothing because their
	 * bounds checks fail.
	 */
	private void showQuestion() {
		TextView progress = (TextView) findViewById(R.id.tvProgress);
		if (myQuestions.isEmpty()) {
			progress.setText("There are no questions to show.");
			findViewById(R.id.qaComponent).setVisibility(View.GONE);
			return;
		}
		// One-based for display: index 0 of 3 questions reads "Question 1 of 3".
		progress.setText("Question " + (CurrentIndex + 1) + " of " + myQuestions.size());
		setWidgetQuestion(myQuestions.get(CurrentIndex), CurrentIndex + 1);
	}

	protected void setWidgetQuestion(Question question, int number) {
		((QAWidget) findViewById(R.id.qaComponent)).setQuestion(question, number);
	}

	/** The exam widget shows the Marked label when it is given the question again. */
	protected void setWidgetMarked(Question question) {
		setWidgetQuestion(question, CurrentIndex + 1);
	}

	private void showTime() {
		// Negative values show as 00:00:00. For example, 3725000 ms is 3725 s, which shows as
		// 01:02:05.
		long seconds = Math.max(CurrentTimeLimit, 0) / 1000;
		((TextView) findViewById(R.id.tvTimer)).setText(String.format("%02d:%02d:%02d",
				seconds / 3600, (seconds / 60) % 60, seconds % 60));
	}

	/**
	 * The results class comes from IntentValues, and the extras carry the pool id and this
	 * screen's ExamType, "Exam" or "Practice". finish() then leads to onPause, which stores the
	 * state once more.
	 */
	private void endExam() {
		Intent newIntent = new Intent(this, IntentValues.endActivityClass);
		newIntent.putExtra(DBValues.Question_PoolId, CurrentPoolId);
		newIntent.putExtra("ExamType", ExamType);
		startActivity(newIntent);
		finish();
	}

	/**
	 * Flips the mark in memory, stores the new value, then redraws it through the subclass hook.
	 * This needs a non-empty list, which onOptionsItemSelected checks.
	 */
	private void toggleMarked() {
		Question question = myQuestions.get(CurrentIndex);
		question.setMarked(!question.getMarked());

		DBAdapter myDB = new DBAdapter(this);
		myDB.open();
		myDB.updateMarkQuestion(question.getId(), question.getMarked());
		myDB.close();

		setWidgetMarked(question);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			if (CurrentIndex > 0) {
				CurrentIndex--;
				showQuestion();
			}
			break;
		case R.id.btnNext:
			// For an empty list size() - 1 is -1, so Next never moves. At the last question Next
			// is ignored rather than ending the exam.
			if (CurrentIndex < myQuestions.size() - 1) {
				CurrentIndex++;
				showQuestion();
			}
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(menuId, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// End Exam works even with no questions, so it is checked before the empty guard.
		if (item.getItemId() == R.id.EndExam) {
			endExam();
			return true;
		}
		// Every item after this point reads the current question, which would fail with an empty
		// list.
		if (myQuestions.isEmpty()) {
			return false;
		}
		if (item.getItemId() == R.id.ToggleMarked) {
			toggleMarked();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
