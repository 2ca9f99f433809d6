/*
 * Drives the feedback page through Robolectric against one stub server shared by the class. Each
 * test opens a phone's mine tab, follows settings and then the feedback entry, and types text. It
 * then returns PNG files written to the app's cache folder as the album picker's result. The first
 * test submits two photos and expects one more feedback record on the server, holding the text and
 * exactly url1 and url2. The second deletes the picked file before submitting and expects the
 * failure toast, the page still open and no new record. The record count is read just before each
 * submit, so records saved by other tests in the class do not affect the check.
 */
package com.zalderix.logistics_driver.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.PageEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Set once in startServer and shared by every test in the class, so server-side records build
     * up across tests.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** A photo in the app's cache, as a picked one would be. */
    private static Uri photo(String name, int rgb) throws Exception {
        // Only the top-left pixel takes the given colour and the rest stay black, so photos made
        // with different colours differ in their bytes.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, rgb);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** The feedback page with the text typed and the photos picked from the album. */
    private static Activity feedbackWith(Uri... photos) {
        // Granted on the shadow application before the page is opened, so any permission check the
        // page makes finds it already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = MineRun.mineTab("13812345678");
        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = AppRun.follow(main);
        settings.findViewById(R.id.ll_feedback).performClick();
        Activity feedback = AppRun.follow(settings);
        ((TextView) feedback.findViewById(R.id.et_content)).setText("装货地址定位不准，希望能手动修改");

        // the add button, then the album in the sheet; the system picker returns the photos
        ViewGroup grid = feedback.findViewById(R.id.igv_contracts);
        grid.getChildAt(0).performClick();
        AppRun.waitFor("the picker sheet", () -> AppRun.dialog() != null);
        Dialog sheet = AppRun.dialog();
        sheet.findViewById(R.id.btn_pick_photo).performClick();
        // The picker's request is captured here so its result can be handed back below with
        // receiveResult, as the system picker would.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        // The first photo seeds the ClipData and the rest are added as items, so at least one
        // photo must be passed, else photos[0] throws ArrayIndexOutOfBoundsException.
        ClipData picked = ClipData.newRawUri("", photos[0]);
        for (int i = 1; i < photos.length; i++) {
            picked.addItem(new ClipData.Item(photos[i]));
        }
        Intent result = new Intent();
        result.setClipData(picked);
        Shadows.shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, result);
        // Waits until the grid holds exactly as many image cells as photos were picked, for
        // example 2 for the save test.
        AppRun.waitFor("the photos", () -> grid.findViewById(R.id.img) != null && countPhotos(grid) == photos.length);
        return feedback;
    }

    @Test
    public void feedbackWithTwoPhotosIsSaved() throws Exception {
        Activity feedback = feedbackWith(photo("a.png", 0xff0000), photo("b.png", 0x00ff00));

        // Counted right before the submit, so that the assertion checks for one added record.
        int saved = PageEndpoints.feedback(server).size();
        MineRun.find(feedback.getWindow().getDecorView(), "提交").performClick();
        AppRun.waitFor("the save", feedback::isFinishing);
        List<JsonObject> all = PageEndpoints.feedback(server);
        assertEquals(saved + 1, all.size());
        JsonObject last = all.get(all.size() - 1);
        assertEquals("装货地址定位不准，希望能手动修改", last.get("content").getAsString());
        // Two photos fill url1 and url2 and leave no url3; the record is printed as the failure
        // message.
        assertTrue(last.toString(), last.has("url1") && last.has("url2") && !last.has("url3"));
    }

    @Test
    public void aPhotoGoneFromTheAlbumBeforeTheSubmitIsReportedAndNothingIsSaved() throws Exception {
        Uri gone = photo("gone.png", 0x0000ff);
        Activity feedback = feedbackWith(gone);
        // Deleted after the grid already shows the photo, so the failure can only come at submit
        // time.
        new File(gone.getPath()).delete();

        int saved = PageEndpoints.feedback(server).size();
        MineRun.find(feedback.getWindow().getDecorView(), "提交").performClick();
        AppRun.waitFor("the failure", () -> "图片压缩失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(feedback.isFinishing());
        assertEquals(saved, PageEndpoints.feedback(server).size());
    }

    /**
     * Counts the direct children that contain an R.id.img view; findViewById also matches the
     * child itself if it carries that id.
     */
    private static int countPhotos(ViewGroup photos) {
        int n = 0;
        for (int i = 0; i < photos.getChildCount(); i++) {
            n += photos.getChildAt(i).findViewById(R.id.img) != null ? 1 : 0;
        }
        return n;
    }
}
