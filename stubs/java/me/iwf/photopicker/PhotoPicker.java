// Stand-in for me.iwf.photopicker.PhotoPicker (photo picker library, not served by any registry):
// hands the pick over to the system's image picker.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class PhotoPicker {
    /** Request code the pick result comes back with in onActivityResult. */
    public static final int REQUEST_CODE = 233;

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera = true;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        /** Opens the system picker for images; more than one photo allows a multiple choice. */
        public void start(Activity activity) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, photoCount > 1);
            Intent chooser = Intent.createChooser(pick, null);
            if (showCamera) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            activity.startActivityForResult(chooser, REQUEST_CODE);
        }
    }
}
