/*
 * Holds one recorded attempt as plain values, set and read through accessors with no validation or
 * derived fields.
 */
package com.cybetia.free.ms70_680;

public class History {

	private String id;
	private String poolId;
	private String formatId;
	/**
	 * The three counts are independent ints, and nothing here keeps the answered or correct count
	 * within the question count.
	 */
	private int numberQuestions;
	private int numberAnswered;
	private int numberCorrect;
	/**
	 * The date is kept as text, so any formatting or parsing is left to the code that sets and
	 * reads it.
	 */
	private String dateTaken;

	public String getId() {
		return id;
	}

	public String getPoolId() {
		return poolId;
	}
	
	public String getFormatId() {
		return formatId;
	}
 
	public int getNumberQuestions() {
		return numberQuestions;
	}
	
	public int getNumberAnswered() {
		return numberAnswered;
	}
	
	public int getNumberCorrect() {
		return numberCorrect;
	}
	
	public String getDateTaken() {
		return dateTaken;
	}

	
	public void setId(String newId) {
		id = newId;
	}

	public void setPoolId(String newPoolId) {
		poolId = newPoolId;
	}

	public void setFormatId(String newFormatId) {
		formatId = newFormatId;
	}
	
	public void setNumberQuestions(int newNumberQuestions) {
		numberQuestions = newNumberQuestions;
	}

	public void setNumberAnswered(int newNumberAnswered) {
		numberAnswered = newNumberAnswered;
	}

	public void setNumberCorrect(int newNumberCorrect) {
		numberCorrect = newNumberCorrect;
	}
	
	public void setDateTaken(String date) {
		dateTaken = date;
	}

}
