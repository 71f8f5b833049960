/*
 * Deletes depth first: each child is deleted, recursively, before the directory itself.
 */
package app.base.util.io;

import java.io.File;

/**
 * Directory helpers.
 */
public class DirectoryUtils {

	/**
	 * Deletes the directory with everything in it; returns false when something could not be
	 * deleted (a missing directory counts as deleted).
	 */
	public static boolean deleteDirectory(String path) {
		// Null or empty paths give false without touching the file system.
		if (path == null || path.isEmpty()) {
			return false;
		}
		return delete(new File(path));
	}

	private static boolean delete(File file) {
		if (!file.exists()) {
			return true;
		}
		// Null for a plain file or an unreadable directory, in which case the file is deleted
		// directly.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				// Child results are not checked; a child that is left behind makes the parent's
				// delete return false.
				delete(child);
			}
		}
		return file.delete();
	}
}
