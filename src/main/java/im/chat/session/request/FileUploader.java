/*
 * Sends a chat message's thumbnails to the group chat API as one FileUploadReq inside the common
 * packet of type UPLOAD_PACKET, with the chat SDK's request header attached. The static block
 * registers the reply parser for that type when the class is first used, so the answer can be
 * decoded before any upload runs.
 */
package im.chat.session.request;

import java.util.List;

import app.model.FileUploadProto;
import app.model.FileUploadReq;
import app.model.Thumbnail;
import app.model.net.RequestManager;
import app.model.net.ResponseCallback;
import chat.sdk.ChatSdkManager;

/**
 * Uploads the pictures of a chat message to the chat server, which answers their URLs
 * (FileUploadProto.result.urls, one per picture in order).
 */
public final class FileUploader {

    /** Packet type of a chat picture upload. */
    public static final int UPLOAD_PACKET = 11001;

    static {
        RequestManager.registerReply(UPLOAD_PACKET, FileUploadProto.parser());
    }

    private FileUploader() {
    }

    /** False, and nothing is sent, without network; the callback hears the answer otherwise. */
    public static boolean uploadImages(List<Thumbnail> images, ResponseCallback callback) {
        // The pictures keep their list order, which is the order of the URLs in the answer.
        FileUploadReq request = FileUploadReq.newBuilder().addAllImages(images).build();
        byte[] packet = RequestBase.buildCommonPkg(UPLOAD_PACKET, request.toByteArray()).toByteArray();
        return RequestManager.getInstance().send(ChatChannel.defaultChannel(), packet, callback,
                ChatSdkManager.Companion.getInstance().requestHeader());
    }
}
