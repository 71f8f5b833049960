/*
 * Exercises SimpleWebViewActivity's file chooser by calling the WebChromeClient's
 * onShowFileChooser directly, with a callback that stores the returned URIs in chosen. The test
 * then plays out the started activities by hand. For an image request the page shows a chooser
 * dialog whose buttons start PicChooseMiddleEmptyActivity, which then starts the camera or the
 * album picker for a result. For any type, the page itself starts a chooser Intent with the camera
 * among its initial intents. Results are fed back through receiveResult, and the main looper is
 * idled so the callback runs.
 */
package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.WebChromeClient;

import androidx.recyclerview.widget.RecyclerView;

import com.quanquanyouxi.apk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.init.ActivityHolder;
import app.init.UserInfoManager;
import app.init.ViewJumpManager;
import stub.server.LocalServer;
import stub.server.StandIn;

/**
 * A web page's image input answered through the app's chooser: a photo taken with the camera, and,
 * signed out, a picture picked from the album.
 */
@RunWith(RobolectricTestRunner.class)
public class WebFileChooserTest {

    /**
     * Static because the provider instance is created by Robolectric and cannot reach the test
     * object; the album test sets it before registering the provider.
     */
    private static File picture;
    private LocalServer server;
    /**
     * Set by ask and read by choose and the tests, so ask must run before anything uses it.
     */
    private SimpleWebViewActivity page;
    /**
     * Holds what the page's callback last received, and index 0 is the chosen file.
     */
    private Uri[] chosen;

    /** The device's pictures as MediaStore lists them: the one picture, no thumbnails. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row gives five values, which must match the caller's projection in count and
            // order; MatrixCursor.addRow throws on a count mismatch.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only the external images URI gets the row, so every other query, such as for
            // thumbnails, returns an empty cursor.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{1, picture.getPath(), picture.length(), 1, "Camera"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        ActivityHolder.getInstance().activityRef = null;
        // Resetting the user info leaves every test signed out.
        UserInfoManager.resetUserInfo();
        // Storage access is granted up front for the image paths.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens a web page, lets it ask for an image and taps the chooser's button; the started middle page. */
    private PicChooseMiddleEmptyActivity choose(int button) {
        // Asks for images, which makes the page show its own chooser dialog. The button id then
        // picks camera or album.
        ask("image/*");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // The middle activity is built from the Intent the page started after the button tap.
        return Robolectric.buildActivity(PicChooseMiddleEmptyActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** Opens a web page that asks for a file of this type. */
    private ActivityController<SimpleWebViewActivity> ask(String accept) {
        // The jump queues an Intent on the application, and the page is built from that Intent.
        ViewJumpManager.openSimpleWebView(app(), "反馈", "http://h5.testsite.example/feedback");
        ActivityController<SimpleWebViewActivity> controller = Robolectric.buildActivity(SimpleWebViewActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        page = controller.get();
        // Invokes the chooser hook as a web page would, with a callback that stores the URIs in
        // chosen.
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, uris -> chosen = uris,
                new WebChromeClient.FileChooserParams() {
                    // Single-file open mode without capture; the accept type is the only input
                    // that varies between tests.
                    public int getMode() {
                        return MODE_OPEN;
                    }

                    public String[] getAcceptTypes() {
                        return new String[]{accept};
                    }

                    public boolean isCaptureEnabled() {
                        return false;
                    }

                    public CharSequence getTitle() {
                        return null;
                    }

                    public String getFilenameHint() {
                        return null;
                    }

                    public Intent createIntent() {
                        return null;
                    }
                });
        return controller;
    }

    private void returnTo(Activity middle, IntentForResult started, Intent result) {
        // Delivers an OK result for the recorded request with the given data Intent, then idles so
        // the page's callback runs.
        shadowOf(middle).receiveResult(started.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void takenPhotoReachesThePage() throws Exception {
        PicChooseMiddleEmptyActivity middle = choose(R.id.dialog_choose_post_btn_1_layout);
        IntentForResult camera = shadowOf(middle).getNextStartedActivityForResult();
        // The camera button leads to a capture request for a result.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a content URI rather than a file URI.
        assertEquals("content", output.getScheme());
        // The camera stores the photo in the file that the content URI names.
        Files.write(middle.cameraFile.toPath(), new byte[]{1, 2, 3});
        // Reading the size through the resolver ties the content URI to cameraFile: three bytes
        // written, three bytes reported.
        try (Cursor shared = app().getContentResolver().query(output, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals(3, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The camera returns no data Intent, and the page receives cameraFile as a file URI.
        returnTo(middle, camera, null);
        assertEquals(Uri.fromFile(middle.cameraFile), chosen[0]);
    }

    @Test
    public void photoOfTheAnyFileChooserReachesThePage() throws Exception {
        // For an any-type request the page starts a chooser Intent instead of its own dialog, and
        // the camera is its first initial intent.
        ActivityController<SimpleWebViewActivity> controller = ask("*/*");
        IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        Intent camera = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The bytes are written through the output URI's path, so here the output is treated as a
        // file on disk.
        Files.write(new File(output.getPath()).toPath(), new byte[]{1, 2, 3});
        // Again there is no data Intent, and the page answers with the camera's output URI itself.
        returnTo(page, chooser, null);
        assertEquals(output, chosen[0]);
        // Closes the page so its lifecycle ends within the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void albumPictureReachesThePageSignedOut() throws Exception {
        // The picture is written before the provider is registered, since query reads its path and
        // length.
        picture = new File(app().getCacheDir(), "album.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Storage is reported as mounted before the picker is opened.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registering under MediaStore's authority routes the picker's MediaStore queries to this
        // provider.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);

        PicChooseMiddleEmptyActivity middle = choose(R.id.dialog_choose_post_btn_2_layout);
        IntentForResult album = shadowOf(middle).getNextStartedActivityForResult();
        PicChooseActivity picker = Robolectric.buildActivity(PicChooseActivity.class, album.intent).setup().get();
        RecyclerView grid = picker.findViewById(R.id.pick_image_grid);
        // The provider's single row gives a single grid item.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        picker.findViewById(R.id.pick_image_confirm).performClick();
        // The picker's result Intent is handed to the middle page as the album's answer, and the
        // page receives the picture as a file URI.
        returnTo(middle, album, shadowOf(picker).getResultIntent());
        assertEquals(Uri.fromFile(picture), chosen[0]);
    }
}
