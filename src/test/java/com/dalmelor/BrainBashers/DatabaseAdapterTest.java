/*
 * Exercises DatabaseAdapter on a Robolectric application. Each test opens the adapter, inserts
 * with createRecord and reads back through the fetch methods, which rows() flattens to strings for
 * comparison. The tests pin down several rules: update and delete act on every row of a name,
 * every fetchAll variant gives the top three of one level by score, and an upgrade empties the
 * table. Expected row ids start at 1, so each test relies on starting with an empty table.
 */
package com.dalmelor.BrainBashers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAdapterTest {

	private DatabaseAdapter store;

	@Before
	public void open() {
		// open() returns the adapter itself, so the chained call stores the opened instance that
		// every test uses.
		store = new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
	}

	@After
	public void close() {
		store.close();
	}

	/** Each row of the cursor as "name level score tries"; the cursor is closed. */
	private static List<String> rows(Cursor c) {
		List<String> rows = new ArrayList<>();
		while (c.moveToNext()) {
			// Columns are read by position, so this depends on the fetch queries selecting name,
			// level, score and tries in that order.
			rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getInt(2) + " " + c.getInt(3));
		}
		c.close();
		return rows;
	}

	@Test
	public void createRecordReturnsTheNewRowId() {
		// Two identical records are both kept, so nothing makes name or level unique.
		assertEquals(1, store.createRecord("ann", "Level1", 10, 2));
		assertEquals(2, store.createRecord("ann", "Level1", 10, 2));
		assertEquals(List.of("ann Level1 10 2", "ann Level1 10 2"), rows(store.fetchAllRecords("Level1")));
	}

	@Test
	public void updateRecordOverwritesEveryRowOfTheName() {
		store.createRecord("ann", "Level1", 10, 2);
		store.createRecord("ann", "Level2", 20, 3);
		store.createRecord("bob", "Level1", 5, 1);

		// updateRecord matches on name alone: both of ann's rows, at Level1 and Level2, become
		// Level4 30 4, and bob's row is untouched.
		assertTrue(store.updateRecord("ann", "Level4", 30, 4));
		assertEquals(List.of("ann Level4 30 4", "ann Level4 30 4"), rows(store.fetchAllRecords4("Level4")));
		assertEquals(List.of("bob Level1 5 1"), rows(store.fetchAllRecords("Level1")));
		assertFalse(store.updateRecord("cid", "Level1", 1, 1));
	}

	@Test
	public void deleteRecordRemovesEveryRowOfTheName() {
		store.createRecord("ann", "Level1", 10, 2);
		store.createRecord("ann", "Level1", 20, 3);
		store.createRecord("bob", "Level1", 5, 1);

		assertTrue(store.deleteRecord("ann"));
		assertEquals(List.of("bob Level1 5 1"), rows(store.fetchAllRecords("Level1")));
		// The first call removed rows and gave true; nothing is left for ann, so this gives false.
		assertFalse(store.deleteRecord("ann"));
	}

	@Test
	public void eachFetchAllGivesTheBestThreeOfALevel() {
		store.createRecord("ann", "Level3", 99, 2);
		store.createRecord("bob", "Level3", 5, 7);
		store.createRecord("cid", "Level3", 100, 1);
		store.createRecord("dan", "Level3", 40, 3);
		store.createRecord("eve", "Level2", 500, 1);

		// By score descending, Level3 holds cid 100, ann 99, dan 40, bob 5; bob falls outside the
		// top three, and eve's 500 is left out because it is at Level2.
		List<String> best = List.of("cid Level3 100 1", "ann Level3 99 2", "dan Level3 40 3");
		assertEquals(best, rows(store.fetchAllRecords("Level3")));
		assertEquals(best, rows(store.fetchAllRecords2("Level3")));
		assertEquals(best, rows(store.fetchAllRecords3("Level3")));
		assertEquals(best, rows(store.fetchAllRecords4("Level3")));
		assertEquals(best, rows(store.fetchAllRecords5("Level3")));
	}

	@Test
	public void fetchRecordGivesTheLevelOfTheNamesRecord() {
		store.createRecord("bob", "Level1", 5, 1);
		store.createRecord("ann", "Level2", 10, 2);

		assertEquals("Level2", store.fetchRecord("ann"));
		// A name with no row gives null rather than throwing.
		assertEquals(null, store.fetchRecord("cid"));
	}

	@Test
	public void upgradeRecreatesTheTableEmpty() {
		store.createRecord("ann", "Level1", 10, 2);
		DatabaseOpenHelper helper = new DatabaseOpenHelper(RuntimeEnvironment.getApplication());

		// The upgrade runs on the helper's own writable database while the adapter stays open, and
		// the next insert gets row id 1 again.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);

		assertEquals(List.of(), rows(store.fetchAllRecords("Level1")));
		assertEquals(1, store.createRecord("bob", "Level1", 5, 1));
	}
}
