package com.zalrira.libs;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	static QuoteModel quote(String serverId, String text) {
		QuoteModel quote = new QuoteModel();
		quote.ServerId = serverId;
		quote.Quote = text;
		quote.Active = true;
		return quote;
	}

	/** Each row as "ServerId:Quote:Favorite", in stored order. */
	static ArrayList<String> rows(DatabaseAdapter adapter) {
		ArrayList<String> rows = new ArrayList<String>();
		Cursor c = adapter.getAllQuotes();
		for (boolean more = c.moveToFirst(); more; more = c.moveToNext()) {
			rows.add(c.getString(c.getColumnIndex(DBVals.KEY_QUOTES_SERVERID)) + ":"
					+ c.getString(c.getColumnIndex(DBVals.KEY_QUOTES_QUOTE)) + ":"
					+ c.getInt(c.getColumnIndex(DBVals.KEY_QUOTES_FAVORITE)));
		}
		c.close();
		return rows;
	}

	@Test
	public void readmeExampleStoresListsAndMarksAFavourite() {
		DatabaseAdapter quotes = new DatabaseAdapter(context);
		quotes.setupFirstDB();
		quotes.open();

		QuoteModel quote = new QuoteModel();
		quote.Quote = "Stay hungry.";
		quote.Reference = "Whole Earth Catalog";
		quotes.InsertQuote(quote);

		Cursor all = quotes.getAllQuotes();
		all.moveToLast();
		assertTrue(quotes.updateFavorite(all.getLong(all.getColumnIndex(DBVals.KEY_QUOTES_ID)), true));
		all.close();

		assertEquals(Arrays.asList("s1:Well begun is half done.:0", "s2:Practice makes perfect.:0",
				"s3:Knowledge is power.:0", "null:Stay hungry.:1"), rows(quotes));
		quotes.close();
	}

	@Test
	public void insertQuoteStoresMissingTextAsEmpty() {
		DatabaseAdapter adapter = new DatabaseAdapter(context).open();
		adapter.InsertQuote(new QuoteModel());
		Cursor c = adapter.getAllQuotes();
		c.moveToFirst();
		assertEquals("", c.getString(c.getColumnIndex(DBVals.KEY_QUOTES_QUOTE)));
		assertEquals("", c.getString(c.getColumnIndex(DBVals.KEY_QUOTES_REFERENCE)));
		assertEquals(0, c.getInt(c.getColumnIndex(DBVals.KEY_QUOTES_FAVORITE)));
		c.close();
		adapter.close();
	}

	@Test
	public void insertOrUpdateUpdatesByServerIdKeepingFavoriteAndInsertsNewOnes() {
		DatabaseAdapter adapter = new DatabaseAdapter(context).open();
		assertTrue(adapter.InsertOrUpdate(new ArrayList<QuoteModel>(Arrays.asList(quote("s1", "old")))));
		adapter.updateFavorite(1, true);

		assertTrue(adapter.InsertOrUpdate(new ArrayList<QuoteModel>(Arrays.asList(quote("s1", "new"), quote("s2", "other")))));
		assertEquals(Arrays.asList("s1:new:1", "s2:other:0"), rows(adapter));
		adapter.close();
	}

	@Test
	public void bulkInsertsAddEveryRowWithoutLookingUpServerId() {
		DatabaseAdapter adapter = new DatabaseAdapter(context).open();
		ArrayList<QuoteModel> list = new ArrayList<QuoteModel>(Arrays.asList(quote("s1", "a"), quote("s2", "b")));
		assertTrue(adapter.InsertInitial(list));
		assertTrue(adapter.HelperInsertInitial(list));
		assertEquals(Arrays.asList("s1:a:0", "s2:b:0", "s1:a:0", "s2:b:0"), rows(adapter));
		adapter.close();
	}

	@Test
	public void setupFirstDbCopiesOnlyWhileNoDatabaseExists() {
		DatabaseAdapter adapter = new DatabaseAdapter(context);
		assertFalse(adapter.DoesDBExist(context));
		adapter.setupFirstDB();
		assertTrue(adapter.DoesDBExist(context));

		adapter.open();
		adapter.InsertQuote(new QuoteModel());
		adapter.close();

		adapter.setupFirstDB();
		assertEquals(4, rows(adapter.open()).size());
		adapter.close();
	}
}
