/*
 * Shows the toolbar layout with the registration title in its center.
 */
package com.apps.android.news.news.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.apps.android.news.news.R;

/**
 * Registration. Its form belongs to a part of the app that is not here: only the head shows.
 */
public class RegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the toolbar alone, so toolbar_center_tv is the only view set.
        setContentView(R.layout.include_toolbar);
        ((TextView) findViewById(R.id.toolbar_center_tv)).setText("注册");
    }
}
