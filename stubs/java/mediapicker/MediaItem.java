/*
 * Stand-in for the media picker's MediaItem, which no registry serves; written from its callers.
 * One picked image file.
 */
package mediapicker;

import android.content.Context;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPathOrigin(Context context) {
        return path;
    }
}
