/*
 * Maps a NIM IMMessage to the view holder class that draws it, by the message type first and then
 * by the attachment's class. Subclasses fill the shared viewHolders map and tipMsgViewHolder.
 * getViewHolderByType and getAllViewHolders read only that state and the two abstract getters.
 */
package com.veltevio.chat_lib.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Which holder shows a message, in the NIM UIKit way: a text message the text holder, a tip the tip
 * holder, any other message the holder put for its attachment's class (or the nearest superclass
 * put), and a message with none of these the unknown holder. A subclass fills viewHolders and
 * tipMsgViewHolder and names the text and unknown holders.
 */
public abstract class BaseMsgViewHolderFactory {

    /** Holder of each attachment class. */
    protected final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders =
            new HashMap<>();

    /** Holder of tip messages; null shows them with the unknown holder. */
    protected Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    public abstract Class<? extends MsgViewHolderBase> getTextHolder();

    public abstract Class<? extends MsgViewHolderBase> getUnKnowMsgHolder();

    public Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        if (message.getMsgType() == MsgTypeEnum.text) {
            return getTextHolder();
        }
        if (message.getMsgType() == MsgTypeEnum.tip) {
            return tipMsgViewHolder != null ? tipMsgViewHolder : getUnKnowMsgHolder();
        }
        Class<? extends MsgViewHolderBase> holder = null;
        if (message.getAttachment() != null) {
            Class<?> type = message.getAttachment().getClass();
            // Walks up the attachment's class chain, so an attachment class without its own entry
            // uses its parent's holder. For example, B extends A with only A in the map resolves
            // to A's holder. The walk stops once the class is no longer a MsgAttachment, such as
            // at Object.
            while (holder == null && type != null && MsgAttachment.class.isAssignableFrom(type)) {
                holder = viewHolders.get(type);
                type = type.getSuperclass();
            }
        }
        return holder != null ? holder : getUnKnowMsgHolder();
    }

    /** Every holder getViewHolderByType can give, each once. */
    public List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        // The LinkedHashSet drops a holder shared by several attachment classes. It keeps the
        // map's holders first, then the tip, text and unknown holders.
        Set<Class<? extends MsgViewHolderBase>> holders = new LinkedHashSet<>(viewHolders.values());
        if (tipMsgViewHolder != null) {
            holders.add(tipMsgViewHolder);
        }
        holders.add(getTextHolder());
        holders.add(getUnKnowMsgHolder());
        return new ArrayList<>(holders);
    }
}
