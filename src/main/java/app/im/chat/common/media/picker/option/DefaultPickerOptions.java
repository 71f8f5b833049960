/*
 * Builds a fresh PickerOptions holding the picker's usual settings; each call returns a new
 * object, so a caller may change its copy without affecting other callers.
 */
package app.im.chat.common.media.picker.option;

/**
 * The image picker's usual options: pictures only, up to nine, with the camera cell and preview,
 * no cropping; videos from 1 to 60 seconds where a caller enables them.
 */
public final class DefaultPickerOptions {

    private DefaultPickerOptions() {
    }

    /**
     * minCount 0 with maxCount 9 passes validate(). The crop size is set even though cropEnabled
     * is false, so turning cropping on by itself leaves a valid 800x800 frame, since maxCropWidth
     * stays 0.
     */
    public static PickerOptions create() {
        PickerOptions options = new PickerOptions();
        options.pickerStyle = PickerOptions.PickerStyle.IMAGE;
        options.multiMode = true;
        options.maxCount = 9;
        options.minCount = 0;
        options.showCamera = true;
        options.cameraEnabled = true;
        options.mixSelect = false;
        options.minVideoDuration = 1;
        options.maxVideoDuration = 60;
        options.previewEnabled = true;
        options.showPreview = true;
        options.cropEnabled = false;
        options.cropWidth = 800;
        options.cropHeight = 800;
        return options;
    }
}
