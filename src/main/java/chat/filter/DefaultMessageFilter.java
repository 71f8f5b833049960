/*
 * The IM SDK asks this filter about each incoming message, and only a DefaultAttachment makes it
 * drop one.
 */
package chat.filter;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;

import app.chat.attachment.DefaultAttachment;

/**
 * Filter of the messages arriving from the IM service: a custom message of a kind this version
 * can't show (its attachment parsed as DefaultAttachment) is dropped before it is stored.
 */
public final class DefaultMessageFilter implements IMMessageFilter {

    @Override
    public boolean shouldIgnore(IMMessage message) {
        // A message with no attachment gives null, and null never matches instanceof, so plain
        // messages are always kept.
        return message.getAttachment() instanceof DefaultAttachment;
    }
}
