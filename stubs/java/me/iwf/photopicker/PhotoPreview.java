// Stand-in for me.iwf.photopicker.PhotoPreview (photo picker library, not served by any
// registry): shows a photo in the system's viewer.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreview {
    /** Request code the preview is started with. */
    public static final int REQUEST_CODE = 666;

    public static PhotoPreviewBuilder builder() {
        return new PhotoPreviewBuilder();
    }

    public static class PhotoPreviewBuilder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        public PhotoPreviewBuilder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        public PhotoPreviewBuilder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /**
         * The system viewer never offers to delete the app's photos, so the preview always shows
         * without a delete button, whatever is asked here.
         */
        public PhotoPreviewBuilder setShowDeleteButton(boolean showDeleteButton) {
            return this;
        }

        /** Opens the current photo (a URL, content URI or file path) with ACTION_VIEW. */
        public void start(Activity activity) {
            String photo = photos.get(currentItem);
            Uri uri = photo.contains("://") ? Uri.parse(photo) : Uri.fromFile(new File(photo));
            Intent view = new Intent(Intent.ACTION_VIEW);
            view.setDataAndType(uri, "image/*");
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(Intent.createChooser(view, null), REQUEST_CODE);
        }
    }
}
