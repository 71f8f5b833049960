/*
 * Tells whether a name has an extension: "a.txt" yes, "a." and "a" no.
 */
package app.chat.file;

public class FileNameUtils {
    /* 判断文件名中最后一个点号之后是否还有字符（即是否有扩展名） */
    public static boolean hasExtension(String fullName) {
        int start = fullName.lastIndexOf(".");
        return (start > -1) && (start < (fullName.length() - 1));
    }
}
