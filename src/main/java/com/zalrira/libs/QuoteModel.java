/*
 * Plain field holder with no behaviour; the boxed Integer and Boolean fields let a rating or flag
 * be null, like the strings.
 */
package com.zalrira.libs;

/**
 * One quote as DatabaseAdapter stores it. A null field is left out of InsertOrUpdate's values.
 */
public class QuoteModel {
	public String ServerId;
	public String DisplayId;
	public String Quote;
	public String Reference;
	public String ImageName;
	public String Url;
	public Integer Rating;
	public String ViewDate;
	public String CreatedBy;
	public String CreatedDate;
	public Boolean Premium;
	public Boolean Active;
}
