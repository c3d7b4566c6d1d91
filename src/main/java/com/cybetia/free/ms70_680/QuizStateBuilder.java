/*
 * Builds a QuizState with an empty list, index 0, an empty pool id and no time. Build passes the
 * builder's own list, so every state built by one builder shares that list.
 */
package com.cybetia.free.ms70_680;

import java.util.ArrayList;

public class QuizStateBuilder {

	public final ArrayList<Question> myQuestions;
	public final int CurrentIndex;
	public final String CurrentPoolId;
	public final int CurrentTimeLimit;
	
	public QuizStateBuilder() {
		myQuestions = new ArrayList<Question>();
		CurrentIndex = 0;
		CurrentPoolId = "";
		CurrentTimeLimit = 0;
	}
	
	public QuizState Build() {
		return new QuizState(
				myQuestions,
				0,
				"",
				0);
	}
}
