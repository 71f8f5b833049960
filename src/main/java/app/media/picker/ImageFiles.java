/*
 * Static helpers with no state: naming a timestamped image file in a folder, checking that
 * external storage is mounted, asking the media scanner to index a file, and sizing grid cells
 * from the screen metrics.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFiles {

    /**
     * 创建图片文件
     *
     * @param folder 目标存储文件夹
     * @return 返回的文件
     */
    public static File createImageFile(File folder, String prefix, String suffix) {
        // 创建文件夹：不存在就判断是否存在文件夹，如果不存在文件夹就创建
        if (!folder.exists()
                || !folder.isDirectory()) {
            // Only the folder is created on disk; the returned File is just a path. Its timestamp
            // has one-second resolution, so two calls in the same second with equal prefix and
            // suffix return the same path.
            folder.mkdirs();
        }
        // 使用系统当前时间创建文件的名称字符串
        String fileName = prefix +
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis())) +
                suffix;
        // 创建文件
        return new File(folder, fileName);
    }

    /**
     * 判断设备是否安装sdcard，如果安装就返回true，反之安装没有内存卡则返回false
     *
     * @return sdcard安装情况
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static void scanMediaFile(Context context, File fFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(fFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    public static int getColumnCount(Context context) {
        int columnCount = 4;
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        // For a screen 1080 px wide at 480 dpi with density 3.0: 1080/480 gives 2, which is raised
        // to the floor of 4 cells. The gaps are (int)(2*3.0) = 6 px times 3 = 18 px, and the
        // result is (1080-18)/4 = 265, the width in pixels of one cell.
        int imgSize = screenWidth / metrics.densityDpi;
        if (imgSize < columnCount)
            imgSize = columnCount;

        int spacingPx = (int) (2 * context.getResources().getDisplayMetrics().density) * (imgSize - 1);
        imgSize = (screenWidth - spacingPx) / imgSize;

        return imgSize;
    }

    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

}
