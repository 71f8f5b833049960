/*
 * Sets the validator and writes one path through the process-wide manager.
 */
package app.chat.demo.transfer.base;

import app.chat.demo.transfer.TransferManager;

/**
 * Base of the chat demo's transfers: init sets the validator of the shared TransferManager and
 * writes the path under the tag.
 */
public class TransferBase {

    /**
     * prepare makes the path's directory first. The queue keeps only tag and path, so owner (may be
     * null), msgType, offset and length change nothing. Returns false when the validator refused the
     * write.
     */
    public static boolean init(Object owner, String path, String tag, int msgType, int offset, int length,
                               boolean prepare, TransferManager.WriteValidator validator) {
        // The validator set here also applies to every later write. A null validator removes it,
        // so this write always passes.
        TransferManager manager = TransferUtils.getManager();
        manager.setValidator(validator);
        // The directory is made before the validator is asked, so it exists even when the write is
        // refused.
        if (prepare) {
            TransferUtils.prepare(path);
        }
        return manager.write(tag, path);
    }
}
