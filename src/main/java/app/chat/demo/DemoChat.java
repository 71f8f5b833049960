/*
 * Sends files through the transfer layer. sendDemo sets up a transfer for path, passing "demo" and
 * msgType, with a validator that allows writes only while ValidityManager reports valid.
 * sendUiMessage prepares path, then passes "ui" and the path to the shared manager's write.
 */
package app.chat.demo;

import app.chat.demo.transfer.TransferManager;
import app.chat.demo.transfer.base.TransferBase;
import app.chat.demo.transfer.base.TransferUtils;
import app.chat.validity.ValidityManager;

public class DemoChat extends TransferBase {

    public static void sendDemo(String path, int msgType) {
        TransferBase.init(null, path, "demo",
                msgType, 0, 0, true, new TransferManager.WriteValidator() {
                    @Override
                    public boolean checkValidBeforeWrite() {
                        return ValidityManager.getInstance().isValid();
                    }
                });
    }

    public static void sendUiMessage(String path) {
        TransferManager manager = TransferUtils.getManager();
        TransferUtils.prepare(path);
        manager.write("ui", path);
    }
}
