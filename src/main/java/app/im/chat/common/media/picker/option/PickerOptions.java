/*
 * Holds the picker's settings as public fields. Callers set them directly, or start from
 * DefaultPickerOptions.create(), and then check them with validate() before use. Only validate(),
 * isMultiSelectEnabled, isVideoEnabled and getCameraFile compute anything. The other getters
 * return the fields as stored, and nothing checks a field when it is assigned.
 */
package app.im.chat.common.media.picker.option;

import android.content.Context;

import com.veltevio.chat_lib.common.media.imagepicker.view.CropImageView;

import java.io.File;

import app.im.chat.common.media.picker.display.DisplayConfig;
import app.storage.FilePaths;

/**
 * What the image picker lets the user do: what it lists (pickerStyle), how many items may be
 * picked, the camera, mixing pictures with videos and the videos' length limits (in seconds),
 * preview, and cropping a single picture. DefaultPickerOptions.create() gives the usual set;
 * validate() rejects a set that contradicts itself.
 */
public class PickerOptions {

    /** What the picker lists. */
    public enum PickerStyle {
        IMAGE, VIDEO, IMAGE_AND_VIDEO
    }

    /**
     * IMAGE is the default, so an object built with new lists pictures only until this changes;
     * isVideoEnabled reads only this field.
     */
    public PickerStyle pickerStyle = PickerStyle.IMAGE;
    public String title;
    public boolean multiMode;
    /**
     * Defaults to 1 so that a bare new PickerOptions(), with minCount 0, passes the count check in
     * validate().
     */
    public int maxCount = 1;
    public int minCount;
    public boolean showCamera;
    public boolean cameraEnabled;
    public boolean mixSelect;
    /**
     * A maxVideoDuration of 0 means no upper bound as far as validate() is concerned: the min >
     * max comparison only runs when max is above 0.
     */
    public int maxVideoDuration;
    public int minVideoDuration;
    public boolean previewEnabled;
    public boolean showPreview;
    public boolean cropEnabled;
    public CropImageView.CropStyle cropStyle = CropImageView.CropStyle.RECTANGLE;
    public int cropWidth;
    public int cropHeight;
    public int maxCropWidth;
    public int aspectRatio;
    public DisplayConfig displayConfig = new DisplayConfig();

    /**
     * Throws IllegalArgumentException when the counts, the video lengths or the crop size
     * contradict each other.
     */
    public void validate() {
        // Worked cases: min 0 with max 9 passes; max 0 fails even with min 0; min 3 with max 2
        // fails.
        if (maxCount < 1 || minCount < 0 || minCount > maxCount) {
            throw new IllegalArgumentException("count out of range: min " + minCount + ", max " + maxCount);
        }
        // Min 5 with max 0 passes, because a max of 0 skips the comparison; min 5 with max 3
        // fails.
        if (minVideoDuration < 0 || (maxVideoDuration > 0 && minVideoDuration > maxVideoDuration)) {
            throw new IllegalArgumentException("video length out of range: min " + minVideoDuration
                    + ", max " + maxVideoDuration);
        }
        // Crop sizes are checked only when cropEnabled is true, so a disabled crop may hold zeros.
        // For example, 800x800 with maxCropWidth 0 passes, but with maxCropWidth 600 it fails.
        // cropHeight has no upper limit here.
        if (cropEnabled && (cropWidth <= 0 || cropHeight <= 0 || (maxCropWidth > 0 && cropWidth > maxCropWidth))) {
            throw new IllegalArgumentException("crop size out of range: " + cropWidth + "x" + cropHeight);
        }
    }

    public PickerStyle getPickerStyle() {
        return pickerStyle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /** True when more than one item may be picked. */
    public boolean isMultiSelectEnabled() {
        // multiMode alone is not enough: with maxCount 1 only a single item can be picked, so this
        // stays false.
        return multiMode && maxCount > 1;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    /** Whether the grid shows a camera cell. */
    public boolean isShowCamera() {
        return showCamera;
    }

    /** Whether taking a picture with the camera is allowed. */
    public boolean isCameraEnabled() {
        return cameraEnabled;
    }

    public boolean isVideoEnabled() {
        // True for VIDEO and IMAGE_AND_VIDEO; it looks only at pickerStyle, not at mixSelect or
        // the duration fields.
        return pickerStyle != PickerStyle.IMAGE;
    }

    /** Whether pictures and videos may be picked together. */
    public boolean isMixSelect() {
        return mixSelect;
    }

    /** Longest video that may be picked, in seconds. */
    public int getMaxVideoDuration() {
        return maxVideoDuration;
    }

    /** Shortest video that may be picked, in seconds. */
    public int getMinVideoDuration() {
        return minVideoDuration;
    }

    /** Whether tapping an item opens its preview. */
    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    /** Whether the picker shows its preview button. */
    public boolean isShowPreview() {
        return showPreview;
    }

    public boolean isCropEnabled() {
        return cropEnabled;
    }

    public CropImageView.CropStyle getCropStyle() {
        return cropStyle;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getMaxCropWidth() {
        return maxCropWidth;
    }

    /** Aspect ratio of the crop frame; 0 leaves it free. */
    public int getAspectRatio() {
        return aspectRatio;
    }

    public DisplayConfig getDisplayConfig() {
        return displayConfig;
    }

    /** A new file in the camera directory for the next picture taken. */
    public File getCameraFile(Context context) {
        // Falls back to the app's cache directory while FilePaths.cameraDir is null. The file is
        // only named here, not created, and two calls in the same millisecond give the same name.
        String dir = FilePaths.cameraDir != null ? FilePaths.cameraDir : context.getCacheDir().getPath();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
