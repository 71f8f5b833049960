/*
 * Checks whether a typed pattern occurs in a text, where a pattern character may match a text
 * character itself, its keypad digit, or a letter of its pinyin from PinyinHelper. accept keeps
 * its progress in the instance fields between calls, so each attempt starts with reset. Each
 * thread gets one matcher from the ThreadLocal, and obtain sets its mode.
 */
package app.im.chat.session.service.util;

import android.text.TextUtils;

/**
 * description: 拼音匹配工具类
 */
public final class PinyinMatcher {
    // 字母 a-z 在九宫格键盘上对应的数字键
    public static final char[] keyMap = new char[]{
            '2', '2', '2', '3', '3', '3', '4', '4', '4', '5', '5', '5', '6', '6', '6',
            '7', '7', '7', '7', '8', '8', '8', '9', '9', '9', '9'
    };
    public static final ThreadLocal<PinyinMatcher> instance = new ThreadLocal<PinyinMatcher>() {
        @Override
        public PinyinMatcher initialValue() {
            return new PinyinMatcher();
        }
    };
    public boolean usePinyin;
    public String text;
    public int position;
    public String pendingPinyin;
    public int pinyinIndex;
    public int mark;
    public boolean matching;

    /**
     * Returns false for a null or empty text or pattern. For text abc and pattern bc, offset 0
     * rejects b at once, and offset 1 accepts both characters, so the result is true.
     */
    public static final boolean matches(boolean usePinyin, String text, String pattern) {
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(pattern)) {
            PinyinMatcher matcher = obtain(usePinyin);
            int start = 0;
            int textLength = text.length();
            while (start < textLength) {
                matcher.reset(text, start);
                int accepted = 0;
                for (int patternLength = pattern.length(); accepted < patternLength; ++accepted) {
                    if (!matcher.accept(pattern.charAt(accepted))) {
                        break;
                    }
                }
                // 模式串的字符全部被接受才算匹配成功
                if (accepted == pattern.length()) {
                    return true;
                }
                ++start;
            }
            return false;
        } else {
            return false;
        }
    }

    public static final PinyinMatcher obtain(boolean usePinyin) {
        PinyinMatcher matcher = instance.get();
        matcher.usePinyin = usePinyin;
        return matcher;
    }

    // 接受一个输入字符：可匹配当前位置的字符、其九宫格数字或拼音首字母，多字母拼音的后续字母记在 pendingPinyin 中
    public final boolean accept(char key) {
        boolean pPend= false;
        boolean pLast = false;
        String py = null;
        if (this.pendingPinyin != null) {
            pPend = pendingPinyin.charAt(pinyinIndex++) == key;
            pLast = pinyinIndex == pendingPinyin.length();
            if (!pPend || pLast) {
                pendingPinyin = null;
            }
        }

        boolean match = false;
        if (this.matching && position < text.length()) {
            char ch = text.charAt(position);
            // Outside pinyin mode, an uppercase letter matches only its lowercase key and every
            // other character must equal the key. In pinyin mode, letters of either case match
            // their keypad digit.
            if (usePinyin ? 'a' <= ch && ch <= 'z' ? (keyMap[ch - 97] == key) :
                    'A' <= ch && ch <= 'Z' ? (keyMap[ch - 65] == key) :
                            ch == key : 'A' > ch || ch > 'Z' ? ch == key :
                    ch + 'a' - 'A' == key) {
                match = true;
            }

            if (!match) {
                // A multi-letter result is kept pending below, so later keys can spell out the
                // rest of it.
                py = usePinyin ? PinyinHelper.toKeypadDigits(ch) : PinyinHelper.toPinyin(ch);
                if (py != null && py.charAt(0) == key) {
                    match = true;
                } else {
                    py = null;
                }
            }
        }

        // A key that matches only the pending pinyin sets matching false, which pauses text
        // comparison until that pinyin is finished; its last letter moves position back to mark,
        // just after the pinyin's character. The key is rejected only when neither the pending
        // pinyin nor the text accepts it.
        if (pPend || match) {
            if (match) {
                ++this.position;
                if (!pPend) {
                    this.pendingPinyin = null;
                    if (py != null && py.length() > 1) {
                        this.pendingPinyin = py;
                        this.pinyinIndex = 1;
                        this.mark = this.position;
                    }
                }
            } else if (pLast) {
                this.position = this.mark;
                match = true;
            }

            this.matching = match;
            return true;
        } else {
            return false;
        }
    }

    public final void reset(String text, int start) {
        this.text = text;
        this.position = start;
        this.matching = true;
        this.pendingPinyin = null;
        this.mark = -1;
        this.pinyinIndex = -1;
    }
}
