/*
 * Checks that the package's launch intent opens MainActivity, and that each of its seven buttons
 * starts its own screen. Button ids and screen classes are paired by index.
 */
package com.apps.android.news.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.apps.android.news.news.ui.activity.AccountInfoActivity;
import com.apps.android.news.news.ui.activity.AccountSecurityActivity;
import com.apps.android.news.news.ui.activity.AddLablesActivity;
import com.apps.android.news.news.ui.activity.ChoiceLablesActivity;
import com.apps.android.news.news.ui.activity.MainActivity;
import com.apps.android.news.news.ui.activity.ReleaseInfoActivity;
import com.apps.android.news.news.ui.activity.ReleaseNewsActivity;
import com.apps.android.news.news.ui.activity.Search_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTest {

    @Test
    public void eachButtonStartsItsScreen() {
        // Returns null if no launchable activity is found for this package name, which would make
        // the next line throw NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.apps.android.news.news");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Started from the launch intent itself, as the launcher would do it. No login is needed
        // because only the started intents are checked.
        MainActivity main = start(MainActivity.class, launch);
        int[] buttons = {R.id.main_choice_lables, R.id.main_add_lables, R.id.main_account_info, R.id.main_account_security,
                R.id.main_release_info, R.id.main_release_news, R.id.main_search};
        Class<?>[] screens = {ChoiceLablesActivity.class, AddLablesActivity.class, AccountInfoActivity.class,
                AccountSecurityActivity.class, ReleaseInfoActivity.class, ReleaseNewsActivity.class, Search_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click is read before the next. A button that starts nothing would leave null
            // here, and the call on it would throw.
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
