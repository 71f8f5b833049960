/*
 * Opens the picker screen: it stores the options in the shared ImagePicker, then starts
 * ImageTakeActivity for a result.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.veltevio.chat_lib.common.media.imagepicker.ui.ImageTakeActivity;

import app.im.chat.common.media.picker.option.PickerOptions;

public class ImagePickerLauncher {

    /**
     * 打开图片选择器
     *
     * @param activity 上下文Activity
     * @param requestCode  请求码
     * @param options  选择器配置
     */
    public static void start(@NonNull Activity activity, int requestCode,
                              @NonNull PickerOptions options) {
        ImagePicker.getInstance().setOptions(options);
        // The Intent carries no extras, so the options travel only through the singleton. The
        // result arrives in activity.onActivityResult with requestCode.
        activity.startActivityForResult(new Intent(activity, ImageTakeActivity.class)
                , requestCode);
    }

}
