/*
 * Drives FetchScore through Robolectric. save() writes records with DatabaseAdapter before the
 * screen is built, open() runs the activity until it is resumed and visible, and rows() reads back
 * the texts of its table. The tests fix which levels and scores the table lists and in what order.
 * They also fix what the BACK and EXIT buttons and the options menu do.
 */
package com.dalmelor.BrainBashers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class FetchScoreTest {

	private static FetchScore open(Intent intent) {
		// setup() runs the whole start-up sequence, so the table shows the store as it is now;
		// records must be saved before this call.
		return Robolectric.buildActivity(FetchScore.class, intent).setup().get();
	}

	/** The texts of each row of the score table that holds any, in order. */
	private static List<String> rows(FetchScore screen) {
		// The table is found by position, as the second child of the layout holding adView2fs, so
		// reordering that layout breaks this helper.
		ViewGroup layout = (ViewGroup) screen.findViewById(R.id.adView2fs).getParent();
		TableLayout table = (TableLayout) layout.getChildAt(1);
		List<String> rows = new ArrayList<>();
		for (int r = 0; r < table.getChildCount(); r++) {
			TableRow row = (TableRow) table.getChildAt(r);
			StringBuilder text = new StringBuilder();
			for (int c = 0; c < row.getChildCount(); c++) {
				text.append(((TextView) row.getChildAt(c)).getText()).append(c + 1 < row.getChildCount() ? " " : "");
			}
			// Rows whose cells hold no text are dropped, so empty table rows are never compared.
			if (text.toString().trim().length() > 0) {
				rows.add(text.toString());
			}
		}
		return rows;
	}

	private static void save(String... records) {
		DatabaseAdapter store = new DatabaseAdapter(RuntimeEnvironment.getApplication()).open();
		for (String record : records) {
			// A record is "name level score tries" split on single spaces, so no field may contain
			// a space.
			String[] f = record.split(" ");
			store.createRecord(f[0], f[1], Integer.parseInt(f[2]), Integer.parseInt(f[3]));
		}
		store.close();
	}

	@Test
	public void tableListsTheBestThreeOfEachLevelInLevelOrder() {
		save("ann Level3 40 2", "bob Level1 99 5", "cid Level1 100 4", "dan Level1 7 9",
				"eve Level1 50 1", "fay Level5 12 3", "gus Level9 500 1", "hal Level2 30 6");

		// Level1 keeps cid 100, bob 99 and eve 50 and drops dan's 7. Level4 has no record and
		// shows nothing. gus at Level9 is absent despite the highest score. Names never appear,
		// only level, score and tries.
		List<String> expected = List.of("BACK EXIT", "LEVEL SCORE TRIES",
				"Level1 100 4", "Level1 99 5", "Level1 50 1",
				"Level2 30 6", "Level3 40 2", "Level5 12 3");
		assertEquals(expected, rows(open(null)));
	}

	@Test
	public void emptyStoreShowsOnlyButtonsAndHeader() {
		assertEquals(List.of("BACK EXIT", "LEVEL SCORE TRIES"), rows(open(null)));
	}

	@Test
	public void backStartsGamestartAndFinishes() {
		FetchScore screen = open(null);
		screen.back.performClick();

		// This is the intent the click passed to startActivity, and isFinishing shows that
		// finish() was called as well.
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Gamestart.class.getName(), next.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void exitRestartsTheScreenWhichFinishesAtOnce() {
		FetchScore screen = open(null);
		screen.exit.performClick();

		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(FetchScore.class.getName(), next.getComponent().getClassName());
		// EXIT restarts FetchScore with CLEAR_TOP and an EXIT extra; a screen opened with that
		// intent finishes during setup.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(next.getBooleanExtra("EXIT", false));
		assertTrue(open(next).isFinishing());
	}

	@Test
	public void optionsMenuHoldsSettings() {
		FetchScore screen = open(null);
		Menu menu = new RoboMenu(screen);

		// Returning true is what lets the menu show; it holds only the Settings item.
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
