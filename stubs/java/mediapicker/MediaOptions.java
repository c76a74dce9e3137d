/*
 * Stand-in for the media picker's MediaOptions, which no registry serves; written from its callers.
 * This picker neither crops nor resizes: those two options are kept but have no effect.
 */
package mediapicker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaOptions implements Serializable {
    public boolean canSelectMultiPhoto;
    public boolean isCropped;
    public int imageSize;
    public ArrayList<MediaItem> mediaListSelected = new ArrayList<>();

    public static class Builder {
        private final MediaOptions options = new MediaOptions();

        public Builder canSelectMultiPhoto(boolean canSelectMultiPhoto) {
            options.canSelectMultiPhoto = canSelectMultiPhoto;
            return this;
        }

        public Builder setIsCropped(boolean isCropped) {
            options.isCropped = isCropped;
            return this;
        }

        public Builder setMediaListSelected(List<MediaItem> mediaListSelected) {
            options.mediaListSelected = new ArrayList<>(mediaListSelected);
            return this;
        }

        public Builder setImageSize(int imageSize) {
            options.imageSize = imageSize;
            return this;
        }

        public MediaOptions build() {
            return options;
        }
    }
}
