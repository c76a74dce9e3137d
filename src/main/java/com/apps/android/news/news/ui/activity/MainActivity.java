/*
 * Opens one screen per button of the start layout.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.apps.android.news.news.R;

/**
 * The app's start: one button per screen that needs no input from another screen.
 */
public class MainActivity extends BaseActivity {

    /**
     * BUTTONS and SCREENS are paired by index; for example, main_release_news at 5 opens
     * ReleaseNewsActivity at 5. A new button needs its screen at the same index, and SCREENS must
     * be at least as long as BUTTONS.
     */
    private static final int[] BUTTONS = {R.id.main_choice_lables, R.id.main_add_lables, R.id.main_account_info,
            R.id.main_account_security, R.id.main_release_info, R.id.main_release_news, R.id.main_search};
    private static final Class<?>[] SCREENS = {ChoiceLablesActivity.class, AddLablesActivity.class, AccountInfoActivity.class,
            AccountSecurityActivity.class, ReleaseInfoActivity.class, ReleaseNewsActivity.class, Search_Activity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied to a final local so that each listener keeps its own screen class.
            final Class<?> screen = SCREENS[i];
            findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, screen));
                }
            });
        }
    }
}
