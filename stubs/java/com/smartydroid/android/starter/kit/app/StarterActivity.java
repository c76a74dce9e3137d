/*
 * Stand-in for the starter kit's StarterActivity, which no registry serves; written from its callers.
 * An AppCompatActivity whose setContentView also binds the ButterKnife fields of the activity.
 */
package com.smartydroid.android.starter.kit.app;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public class StarterActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
