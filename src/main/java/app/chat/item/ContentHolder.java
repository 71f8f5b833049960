/*
 * Pairs a red packet attachment of type T with a ContentCallback; both start null until their
 * setters run.
 */
package app.chat.item;

import android.widget.TextView;

import app.chat.attachment.RedPacketBaseAttachment;

public final class ContentHolder<T extends RedPacketBaseAttachment> {

    public T content;

    public final T getContent() {
        return this.content;
    }

    public final void setContent(T content) {
        this.content = content;
    }

    public ContentCallback callback;

    public final ContentCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(ContentCallback contentCallback) {
        this.callback = contentCallback;
    }

    /**
     * Told when opening succeeds and when a reply is made, with the TextView involved.
     */
    public interface ContentCallback {
        void onOpenSuccess();
        void onReply(TextView tv);
    }
}
