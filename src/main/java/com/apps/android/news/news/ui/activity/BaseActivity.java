/*
 * Common superclass for the app's activities; it adds nothing yet and simply passes onCreate on to
 * StarterActivity.
 */
package com.apps.android.news.news.ui.activity;

import android.os.Bundle;

import com.smartydroid.android.starter.kit.app.StarterActivity;

public class BaseActivity extends StarterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
