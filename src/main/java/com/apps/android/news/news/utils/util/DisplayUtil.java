/*
 * Converts a pixel value to density-independent pixels for the current display.
 */
package com.apps.android.news.news.utils.util;

import android.content.Context;

public class DisplayUtil {

    public static int px2dip(Context context, float pxValue) {
        // Dividing by density and adding 0.5 before the int cast rounds non-negative values to the
        // nearest whole number. For example, 30 px at density 2.0 gives 15.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
