/*
 * Turns one character into pinyin through pinyin4j, using one shared output format, and turns that
 * pinyin into keypad digits using PinyinMatcher.keyMap. toKeypadDigits builds on toPinyin, so both
 * return null for the same characters.
 */
package app.im.chat.session.service.util;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * description: 汉字转拼音工具类。A Chinese character's pinyin (lower case, no tone, ü written v; the
 * first reading of a character with several), from pinyin4j's dictionary, and the same pinyin as
 * nine-key keypad digits.
 */
public final class PinyinHelper {

    /**
     * Shared by every call; the static block below configures it once when the class loads, before
     * any method can run.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private PinyinHelper() {
    }

    /** The character's pinyin, e.g. "zhang" for 张, or null when it has none (not a Chinese character). */
    public static String toPinyin(char ch) {
        String[] readings;
        try {
            readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(ch, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format is fixed by the static block, so this only handles the checked exception
            // pinyin4j declares, reporting it as no pinyin.
            return null;
        }
        // pinyin4j gives null for characters outside its table. An empty first reading is treated
        // the same way, so callers never receive "".
        if (readings == null || readings.length == 0 || readings[0].isEmpty()) {
            return null;
        }
        return readings[0];
    }

    /**
     * The keys typing the character's pinyin on a nine-key keypad, e.g. "94264" for 张 (zhang), or
     * null when it has no pinyin.
     */
    public static String toKeypadDigits(char ch) {
        String pinyin = toPinyin(ch);
        if (pinyin == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder(pinyin.length());
        for (int i = 0; i < pinyin.length(); i++) {
            char letter = pinyin.charAt(i);
            // Lower-case letters index keyMap by their offset from 'a', so 'c' reads keyMap[2];
            // any other character is copied through unchanged.
            digits.append('a' <= letter && letter <= 'z' ? PinyinMatcher.keyMap[letter - 'a'] : letter);
        }
        return digits.toString();
    }
}
