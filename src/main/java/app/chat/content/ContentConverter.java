/*
 * Rebuilds the text by copying it between matches and swapping each known emoji name for its
 * character.
 */
package app.chat.content;

import java.util.regex.Matcher;

import app.chat.emoji.EmojiManager;

/**
 * Turns a chat text into text for the community: the chat's emoji names ("[微笑]"), which only the
 * chat draws, become their emoji characters; other text stays as it is.
 */
public final class ContentConverter {

    private ContentConverter() {
    }

    public static String convertContent(String content) {
        StringBuilder converted = new StringBuilder();
        // content must not be null, because Pattern.matcher throws on null.
        Matcher matcher = EmojiManager.getEmojiPattern().matcher(content);
        // Marks how far content has been copied. It only moves past known names, so unknown ones
        // are copied later as plain text. Example: "hi[微笑][abc]" gives "hi", then the emoji
        // character, then "[abc]".
        int last = 0;
        while (matcher.find()) {
            String emoji = EmojiManager.getEmojiText(matcher.group());
            if (emoji != null) {
                converted.append(content, last, matcher.start()).append(emoji);
                last = matcher.end();
            }
        }
        return converted.append(content.substring(last)).toString();
    }
}
