/*
 * Shows one image from a file path so the user can crop a square from it, and reports the outcome
 * through ConfirmDialog.notifyResult. onCreate must inflate the layout and run initViews before
 * loadImageFromIntent, because loading draws into clipLayout. The back button closes the screen
 * with code 1. The done button clips on a worker thread, saves a JPEG into the image cache
 * directory and reports code 0 with that one path, or code 6 when clipping fails and code 7 when
 * saving fails.
 */
package com.ll.llgame.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.ll.llgame.view.widget.ClipImageLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.quanquanyouxi.apk.R;

import ui.prompt.ConfirmDialog;
import app.storage.FilePaths;
import lib.tools.common.BitmapUtil;
import app.base.util.ScreenUtils;
import lib.tools.common.bitmap.BitmapSaver;
import app.base.util.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicClipActivity extends BaseActivity implements View.OnClickListener {
    // 裁剪控件
    public ClipImageLayout clipLayout;

    // 标题栏
    public GPGameTitleBar titleBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_inputsystem_image_clip);
        initViews();

        loadImageFromIntent();
    }

    public final void loadImageFromIntent() {
        Intent intent = getIntent();
        // Without the extra the activity stays open with an empty crop view.
        if (!intent.hasExtra("KEY_IMAGE_PATH")) {
            return;
        }

        String imgPath = intent.getStringExtra("KEY_IMAGE_PATH");

        try {
            // The bitmap is first loaded scaled by 900; if that runs out of memory it is reloaded
            // once scaled by 640, and a second OutOfMemoryError is not caught.
            clipLayout.setZoomImageViewSrc(BitmapUtil.loadScaledBitmap(imgPath, 900));
        } catch (OutOfMemoryError tr) {
            // 内存不足时以较小尺寸重新加载
            clipLayout.setZoomImageViewSrc(BitmapUtil.loadScaledBitmap(imgPath, 640));
        }
    }

    public final void initViews() {
        titleBar = findView(R.id.view_actionbar);

        titleBar.setTitle(R.string.gp_user_view_inputsystem_image_clip_title);
        titleBar.setLeftImgOnClickListener(R.drawable.icon_black_back, this );
        titleBar.setRightTextOnClickListener(R.string.done, this );

        clipLayout = (ClipImageLayout) findViewById(R.id.widget_clipimagelayout);

        // Both sides use the screen width, so the crop frame is always square.
        clipLayout.setClipSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenWidth());
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.left_img) {
            finish();
            ConfirmDialog.getInstance().notifyResult(1, null);
            return;
        }

        if (id == R.id.right_text) {
            showLoading();
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // The name is the current millisecond time, so each crop gets a new file, for
                    // example 1700000000000.jpg.
                    File cropfile = new File(FilePaths.imageCacheDir, System.currentTimeMillis() + ".jpg");
                    Bitmap bitmap = null;

                    try {
                        // Any Throwable from clip is only logged; bitmap stays null and the code-6
                        // branch below handles it.
                        bitmap = clipLayout.clip();
                    } catch (Throwable e) {
                        Logger.e("PicClipActivity", e);
                    }

                    dismissLoading();
                    // The screen is finished before the outcome is reported, so listeners of
                    // notifyResult run after the crop page has been asked to close.
                    finish();

                    if (bitmap == null) {
                        ConfirmDialog.getInstance().notifyResult(6, null);
                        return;
                    }

                    // BitmapSaver.save returns false on failure, which becomes code 7 with no
                    // path.
                    boolean isFail = !BitmapSaver.save(bitmap, cropfile);//保存文件失败
                    if (isFail) {
                        ConfirmDialog.getInstance().notifyResult(7, null);
                    } else {
                        List<String> list = new ArrayList<String>();
                        list.add(cropfile.getPath());
                        ConfirmDialog.getInstance().notifyResult(0, list);
                    }
                }
            }).start();
        }
    }
}
