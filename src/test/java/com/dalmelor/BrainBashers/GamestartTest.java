/*
 * Finds the app's launcher activity through the package manager instead of naming Gamestart,
 * starts it with the launch intent and clicks button1. It then checks that FetchScore was started
 * and that the launcher finished.
 */
package com.dalmelor.BrainBashers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: the launcher opens and its SCORES button leads to the score screen. */
@RunWith(RobolectricTestRunner.class)
public class GamestartTest {

	@Test
	public void launcherOpensTheScoreScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// This resolves the manifest's main launcher entry; if none is declared it gives null, and
		// the next line fails with a NullPointerException.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity start = Robolectric.buildActivity(launcher, launch).setup().get();

		start.findViewById(R.id.button1).performClick();

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(FetchScore.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
	}
}
