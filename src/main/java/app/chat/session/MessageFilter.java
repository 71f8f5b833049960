/*
 * Predicate on a non-null message: returning true means it is ignored.
 */
package app.chat.session;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface MessageFilter {
   boolean shouldIgnore(@NonNull IMMessage message);
}
