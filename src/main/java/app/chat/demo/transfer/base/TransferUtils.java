/*
 * Holds one TransferManager for the whole process and makes the parent directories of paths.
 */
package app.chat.demo.transfer.base;

import java.io.File;

import app.chat.demo.transfer.TransferManager;

/**
 * The chat demo's one TransferManager, and the preparing of a path before it is written.
 */
public final class TransferUtils {

    private static final TransferManager manager = new TransferManager();

    private TransferUtils() {
    }

    public static TransferManager getManager() {
        return manager;
    }

    /** Makes the directory the path's file goes in, when it is missing. */
    public static void prepare(String path) {
        File parent = new File(path).getParentFile();
        // A bare file name has no parent, so nothing is made. mkdirs creates every missing level,
        // not only the last.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }
}
