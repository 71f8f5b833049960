/*
 * Callback through which the emoticon picker hands the chosen emoji key or sticker to the chat
 * input.
 */
package app.chat.input;

/**
 * Told what the user picks in the chat's emoticon picker: an emoji's name to type ("[微笑]", or
 * "/DEL" for the delete key) with onKeyInput, a sticker of a category with onItemSelected.
 */
public interface ChatInputCallback {
    void onItemSelected(String category, String item);

    void onKeyInput(String key);
}
