/*
 * Plain settings object whose single public field the list code reads directly.
 */
package app.im.kit.common.view.list.config;

/**
 * How a message list renders: how many rows from its top the list may be when it asks for older
 * messages (0: only when the top row shows).
 */
public class MessageRenderConfig {

    public int fetchMoreOffset = 0;
}
