/*
 * An activity that, once created, shows only an empty FrameLayout built in code, so no layout
 * resource or view lookup is involved.
 */
package com.veltevio.chat_lib.common.media.imagepicker.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.ll.llgame.view.activity.BaseActivity;

/**
 * The chat module's image picker screen, which ImagePickerLauncher opens with its options in
 * ImagePicker. A plain screen: the first commit holds nothing of it but its name, so it shows an
 * empty page.
 */
public class ImageTakeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FrameLayout has no children, so the screen stays blank.
        setContentView(new FrameLayout(this));
    }
}
