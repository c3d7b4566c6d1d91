/*
 * Carries a running quiz's questions, index, pool id and time left from one activity instance to
 * the next. The fields are final, but the list is the same object the caller passed, so changes to
 * it show on both sides.
 */
package com.cybetia.free.ms70_680;

import java.io.Serializable;
import java.util.ArrayList;

public final class QuizState implements Serializable {

	private static final long serialVersionUID = 1L;
    
	public final ArrayList<Question> myQuestions;
	public final int CurrentIndex;
	public final String CurrentPoolId;
	public final int CurrentTimeLimit;
	
	public QuizState(final ArrayList<Question> _myQuestions, final int _currentIndex, final String _currentPoolId, final int _currentTimeLimit)
	{
		myQuestions = _myQuestions;
		CurrentIndex = _currentIndex;
		CurrentPoolId = _currentPoolId;
		CurrentTimeLimit = _currentTimeLimit;
	}
}
