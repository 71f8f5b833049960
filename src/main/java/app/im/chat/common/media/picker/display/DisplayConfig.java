package app.im.chat.common.media.picker.display;

/**
 * How the image picker shows the items it lists; part of its PickerOptions.
 */
public class DisplayConfig {
}
