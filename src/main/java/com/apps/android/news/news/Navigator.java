/*
 * Starts the app's screens from a given activity, each call building an explicit Intent for one
 * screen class. The choose-icon and text-input screens are started for a result, so their answer
 * comes back to the calling activity's onActivityResult with the given request code. The other
 * screens are started without one.
 */
package com.apps.android.news.news;

import android.app.Activity;
import android.content.Intent;

import com.apps.android.news.news.ui.activity.ChangePasswordActivity;
import com.apps.android.news.news.ui.activity.ChooseIconActivity;
import com.apps.android.news.news.ui.activity.MainActivity;
import com.apps.android.news.news.ui.activity.RegisterActivity;
import com.apps.android.news.news.ui.activity.TextInputActivity;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void startChooseIconActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChooseIconActivity.class), requestCode);
    }

    /**
     * The four values travel as extras under the keys inputType, title, hint and initData. Any
     * screen that reads them must use the same keys, so renaming one here needs the same change
     * there.
     */
    public static void startTextInputActivity(Activity activity, int requestCode, int inputType, String title, String hint, String initData) {
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("inputType", inputType);
        intent.putExtra("title", title);
        intent.putExtra("hint", hint);
        intent.putExtra("initData", initData);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startChangePasswordActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    public static void startRegisterActivity(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    public static void startMainActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
