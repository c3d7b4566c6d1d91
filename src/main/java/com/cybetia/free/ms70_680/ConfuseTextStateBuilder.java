package com.cybetia.free.ms70_680;

import java.util.ArrayList;

public class ConfuseTextStateBuilder {

	public final ArrayList<Question> myQuestions;
	public final int CurrentIndex;
	public final String CurrentPoolId;
	public final int CurrentTimeLimit;
	
	public ConfuseTextStateBuilder() {
		myQuestions = new ArrayList<Question>();
		CurrentIndex = 0;
		CurrentPoolId = "";
		CurrentTimeLimit = 0;
	}
	
	public ConfuseTextState Build() {
		return new ConfuseTextState(
				myQuestions,
				0,
				"",
				0);
	}
}
