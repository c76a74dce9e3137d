/*
 * Stand-in for the support library's ToastUtils, which no registry serves; written from its callers.
 */
package support.ui.utilities;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
