package ui.prompt;

import java.util.List;

/**
 * Receives ConfirmDialog outcomes once per shown dialog.
 */
public interface ResultCallback {
    // Called with the result code and the list handed back by the caller.
    void onResult(int resultCode, List<String> values);
}
