/*
 * Maps a display name to the letter it is filed under: a Latin first letter by itself, with lower
 * case folded to upper, any other first character through its pinyin, and everything else to null
 * so the caller can file it apart.
 */
package app.chat.index;

import app.im.chat.session.service.util.PinyinHelper;

/**
 * Index letters of names for alphabetical member lists: a name files under its first character's
 * letter, a Chinese character under the first letter of its pinyin.
 */
public final class LetterHelper {

    private LetterHelper() {
    }

    /**
     * The upper-case letter "A" to "Z" the name files under, or null when it starts with anything
     * else (a digit, a sign, a character without pinyin) or is empty.
     */
    public static String getIndexLetter(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        char first = name.charAt(0);
        // Folds lower case by offset: 'c' is 2 past 'a', so it becomes 'A' + 2, that is "C".
        if ('a' <= first && first <= 'z') {
            return String.valueOf((char) (first - 'a' + 'A'));
        }
        if ('A' <= first && first <= 'Z') {
            return String.valueOf(first);
        }
        String pinyin = PinyinHelper.toPinyin(first);
        if (pinyin == null) {
            return null;
        }
        char letter = pinyin.charAt(0);
        // Only a lower-case first pinyin letter is folded this way; any other first character of
        // the pinyin gives null.
        return 'a' <= letter && letter <= 'z' ? String.valueOf((char) (letter - 'a' + 'A')) : null;
    }
}
