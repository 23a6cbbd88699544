/*
 * Checks under Robolectric that the launcher activity is declared with the splash theme, yet runs
 * on a different theme once started. The same check is repeated after the activity is recreated.
 * The shared helper checks both the title and the window background.
 */
package com.lanvotix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void launcherStartsOnSplashThemeThenAppTheme() throws Exception {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The manifest theme is read from ActivityInfo, so this checks the declared launch theme, not
    // the theme in effect at runtime.
    assertEquals(R.style.Theme_App_SplashScreen,
        app.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);
    // The class comes from the launch intent's component, so the test follows whichever activity
    // the manifest marks as launcher.
    Class<? extends Activity> start =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(start, launch);
    assertStarted(controller.setup().get());
    // Recreating runs onCreate again, so the theme switch must also hold after a restart.
    assertStarted(controller.recreate().get());
  }

  private void assertStarted(Activity activity) {
    assertEquals(app.getString(R.string.app_name), activity.getTitle().toString());
    int background = activity.getTheme()
        .obtainStyledAttributes(new int[] {android.R.attr.windowBackground}).getResourceId(0, 0);
    // A window background still equal to the launcher background drawable means the theme was not
    // switched.
    assertNotEquals(R.drawable.ic_launcher_background, background);
  }
}
