/*
 * Appends tag and path pairs to an in-memory list while holding the object's lock, and asks the
 * current validator before each write.
 */
package app.chat.demo.transfer;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues the files the chat demo transfers, each under a tag ("demo", "ui"), in the order they were
 * written. A write validator, when set, is asked before each write and can refuse it.
 */
public final class TransferManager {

    /** Asked before each write; false refuses it. */
    public interface WriteValidator {
        boolean checkValidBeforeWrite();
    }

    /**
     * Each entry is {tag, path}; duplicates are kept.
     */
    private final List<String[]> transfers = new ArrayList<>();
    private WriteValidator validator;

    public synchronized void setValidator(WriteValidator validator) {
        this.validator = validator;
    }

    /** Queues path under tag; false when the validator refused it. */
    public synchronized boolean write(String tag, String path) {
        // With no validator set, every write is accepted.
        if (validator != null && !validator.checkValidBeforeWrite()) {
            return false;
        }
        transfers.add(new String[]{tag, path});
        return true;
    }
}
