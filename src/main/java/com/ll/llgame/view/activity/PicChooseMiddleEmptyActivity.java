/*
 * Acts as an invisible relay that either opens the camera or the in-app picture list, then turns
 * the outcome into a single ConfirmDialog.notifyResult call. onCreate reads the chosen way and the
 * random-name flag from the intent and starts exactly one child screen, unless the activity is
 * being recreated. The child's answer comes back through onActivityResult, keyed by request code 0
 * (camera) or 1 (picture list), and goes to handleChosenPaths. That method either opens
 * PicClipActivity on the first path or hands all paths straight to the dialog. cameraFile is the
 * state shared between launching the camera and reading its result, so onSaveInstanceState keeps
 * it across recreation.
 */
package com.ll.llgame.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import ui.prompt.ConfirmDialog;
import app.storage.FilePaths;
import app.util.ToastUtils;
import app.base.util.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的中转页面，打开相机或图片选择界面，并分发选择结果
 */

public class PicChooseMiddleEmptyActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate; when true each capture gets its own timestamped file
     * instead of one reused file.
     */
    public boolean useRandomPath = false;
    public File cameraFile;//相机拍摄的文件路径

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1：拍照，其他：从图片列表选择
        int methodInt = 2;
        Intent intent = getIntent();
        if (intent != null) {
            // Any value other than 1, including the default 2 when the extra is absent, takes the
            // picture-list branch below.
            methodInt = intent.getIntExtra("CHOOSE_IMAGE_WAY", 2);
            useRandomPath = intent.getBooleanExtra("CHOOSE_IMAGE_IS_RANDOM_PAHT",false);
        }

        // A non-null bundle means the system rebuilt this activity while a child screen was
        // already open, so launching again would open a second camera or list.
        if (savedInstanceState != null) {
            // 页面重建时相机或选择界面已在运行，恢复拍摄文件路径，不再重复打开
            String savedPath = savedInstanceState.getString("cameraFilePath");
            if (savedPath != null) {
                cameraFile = new File(savedPath);
            }
            return;
        }

        if (methodInt == 1) {
            launchCamera();
        } else {
            launchImageChooser();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // Only the path is saved, because a File cannot go into the bundle; onCreate rebuilds
            // the File from it.
            outState.putString("cameraFilePath", cameraFile.getPath());
        }
    }

    /**
     * 打开相机
     */
    public final void launchCamera() {
        // A file restored in onCreate is reused here, so the camera writes to the same path that
        // the result handler checks.
        if (cameraFile == null) {
            if (useRandomPath) {
                cameraFile = new File(FilePaths.cameraDir + File.separator
                        + "pic_" + System.currentTimeMillis() + ".jpg");
            } else {
                // Without the random flag every capture overwrites tmp.jpg in the camera
                // directory.
                cameraFile = new File(FilePaths.cameraDir + File.separator
                        + "tmp.jpg");
            }
        }

        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imgUri = null;
        if (Build.VERSION.SDK_INT >= 24){
            imgUri = FileProvider.getUriForFile(PicChooseMiddleEmptyActivity.this,
                    "com.ll.llgame.fileProvider", cameraFile);
        } else {
            imgUri = Uri.fromFile(cameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // The camera app needs write access to store the photo at EXTRA_OUTPUT; both grants apply
        // to that URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        try {
            // Request code 0 is the one onActivityResult treats as a camera result.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            ToastUtils.show(PicChooseMiddleEmptyActivity.this, "未知错误");
            ConfirmDialog.getInstance().notifyResult(5, null);
            finish();
        }
    }

    /**
     * 打开图片选择列表界面
     */
    public final void launchImageChooser() {
        Intent intent = new Intent(PicChooseMiddleEmptyActivity.this, PicChooseActivity.class);
        // Only one picture may be chosen, which matches handleChosenPaths cropping just the first
        // path.
        intent.putExtra("maxSelectCountExtraKey", 1);
        startActivityForResult(intent, 1);
    }

    /**
     * 开始裁剪图片
     */
    public void startClipActivity(String imgPath) {
        Intent intent = new Intent(this, PicClipActivity.class);
        intent.putExtra("KEY_IMAGE_PATH", imgPath);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i("PicChooseMiddleEmptyActivity", "requestCode " + requestCode);
        Logger.i("PicChooseMiddleEmptyActivity", "resultCode " + resultCode);

        // A cancelled or failed child screen, for either request code, reports code 3 and closes
        // without looking at data.
        if (resultCode != RESULT_OK) {
            ConfirmDialog.getInstance().notifyResult(3, null);
            finish();
            return;
        }

        List<String> imgPaths = null;
        switch (requestCode) {
            case 0://相机返回结果
                // The camera returns no path of its own, so success is judged by whether it
                // actually wrote cameraFile.
                if (cameraFile != null && cameraFile.exists()) {
                    Logger.i("PicChooseMiddleEmptyActivity", "image choose succ, path " + cameraFile.getPath());
                    imgPaths = new ArrayList<String>();
                    imgPaths.add(cameraFile.getPath());
                    handleChosenPaths(imgPaths);
                } else {
                    Logger.i("PicChooseMiddleEmptyActivity", "image choose fail");
                    ConfirmDialog.getInstance().notifyResult(4, null);
                }
                break;
            case 1://照片选择结果
                if (data != null && data.hasExtra("photoPathListExtraKey")) {
                    imgPaths = data.getStringArrayListExtra("photoPathListExtraKey");
                    if (imgPaths != null && imgPaths.size() > 0) {
                        Logger.i("PicChooseMiddleEmptyActivity", "image choose succ, paths " + imgPaths.toString());
                        handleChosenPaths(imgPaths);
                    }
                }
                break;
        }

        // The relay closes after each result; when cropping was chosen, PicClipActivity has
        // already been started and carries on alone.
        finish();
    }

    public void handleChosenPaths(List<String> paths) {
        // An empty list reports code 2, and neither cropping nor delivery takes place.
        if (paths == null || paths.size() == 0) {
            ConfirmDialog.getInstance().notifyResult(2, null);
            return;
        }

        // The dialog's cancelable flag decides the route: when true the first path goes to
        // cropping, and PicClipActivity reports the result later; when false every path is
        // delivered at once with code 0.
        if (ConfirmDialog.getInstance().isCancelable()) {
            startClipActivity(paths.get(0));
        } else {
            ConfirmDialog.getInstance().notifyResult(0, paths);
        }
    }

    /**
     * The FileProvider of the camera's photo file (authority com.ll.llgame.fileProvider). A class of
     * its own, since androidx.core 1.3.2's FileProvider takes one authority per declaration.
     */
    public static class CameraFileProvider extends FileProvider {
    }
}
