/*
 * Path-string helpers for creating, deleting, moving, copying and hashing files on local storage.
 * Each path-taking method builds its own File objects. createFile, deleteFile and exists treat a
 * null or empty path as a miss instead of throwing, and move and copy create the target's parent
 * directories first.
 */
package app.chat.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.base.util.FileMd5Utils;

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
            // createNewFile returns false without throwing when the file already exists, so an
            // existing file is returned as it is.
            fp.createNewFile();
        } catch (IOException ioe) {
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
            // Renaming to a temp name first frees the original path at once; if the rename fails,
            // the original file is deleted directly.
            return renameToTemp(fp).delete();
        }
        return false;
    }

    /* 改名为同目录下的临时文件，改名失败时返回原文件 */
    public static File renameToTemp(File fp) {
        String fn = fp.getParent() + "/" + System.currentTimeMillis() + "_tmp";
        File fp2 = new File(fn);
        if (fp.renameTo(fp2)) {
            return fp2;
        }
        return fp;
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /* 创建文件所在的目录 */
    public static boolean ensureParentDir(String path) {
        File parent = new File(path).getParentFile();
        // True when there is no parent (a bare file name), when the parent already exists, or when
        // mkdirs creates it.
        return parent == null || parent.exists() || parent.mkdirs();
    }

    /* 移动文件，目标文件已存在时被替换 */
    public static void move(String from, String to) throws IOException {
        File target = new File(to);
        if (target.exists()) {
            target.delete();
        }
        ensureParentDir(to);
        // renameTo reports failure by returning false, which is turned here into an IOException
        // naming both paths.
        if (!new File(from).renameTo(target)) {
            throw new IOException("move failed: " + from + " -> " + to);
        }
    }

    /* 复制文件，目标文件已存在时被覆盖 */
    public static void copy(String from, String to) throws IOException {
        ensureParentDir(to);
        // Both streams close even on failure, and FileOutputStream truncates an existing target
        // before writing.
        try (InputStream in = new FileInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
    }

    /* 文件内容的MD5，读取失败时为null */
    public static String getFileMd5(File file) {
        return FileMd5Utils.getFileMd5(file);
    }
}
