package app.chat.file;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * 创建文件
     *
     * @param path 完整路径
     * @return 创建的文件，路径为空或创建失败时为null
     */
    public static File createFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File fp = new File(path);
        if (!fp.getParentFile().exists()) {
            fp.getParentFile().mkdirs();
        }
        try {
            fp.createNewFile();
        } catch (IOException ioe) {
            // When creation throws, any file at the path is removed and null is returned. An
            // already existing file is still returned.
            if (fp.exists()) {
                fp.delete();
            }
            return null;
        }
        return fp;
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File fp = new File(path);
        if (fp.exists()) {
            // Renamed first, then deleted. If the rename fails, the original file is deleted
            // instead.
            return renameToTemp(fp).delete();
        }
        return false;
    }

    /* 改名为同目录下的临时文件，改名失败时返回原文件 */
    public static File renameToTemp(File fp) {
        // The temporary name is the current time in milliseconds plus "_tmp", in the same
        // directory.
        String fn = fp.getParent() + "/" + System.currentTimeMillis() + "_tmp";
        File fp2 = new File(fn);
        if (fp.renameTo(fp2)) {
            return fp2;
        }
        return fp;
    }
}
