/*
 * Tracks @-mentions in a team chat input box by watching every text change and keeping a
 * MentionStore aligned with the edited text. The three TextWatcher callbacks store the change
 * position, the change size and whether it was a deletion; afterTextChanged then passes these to
 * onTextEdited. A typed '@' either triggers the refresh listener or opens a contact picker, whose
 * choice is written back through insertMentionText. Edits this class makes itself through the
 * listener run with suppressEvents set, so they are not handled a second time as user edits.
 */
package app.chat.ait;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.veltevio.chat_lib.module.attar.view.AitContactView;

import app.base.util.ScreenUtils;

import app.base.input.MentionInputListener;
import app.chat.name.TeamNameResolver;
import app.im.chat.session.service.api.RefreshListener;
import app.team.member.model.MentionStore;
import app.team.member.model.MentionTracker;
import app.chat.text.AnalyticsTracker.EventBuilder;
import app.chat.text.AnalyticsTracker.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AitManager implements TextWatcher {
    public final Context context;
    public final String teamId;
    public final MentionStore tracker;
    public RefreshListener triggerListener;
    public MentionInputListener listener;
    /**
     * Start, inserted count and replaced count saved by onTextChanged for afterTextChanged to use.
     */
    public int changeStart;
    public int changeCount;
    public int changeBefore;
    /**
     * Set while this class edits the text itself, so the watcher callbacks caused by that edit are
     * ignored.
     */
    public boolean suppressEvents;
    /**
     * True when a change replaced more characters than it added, as decided in beforeTextChanged.
     */
    public boolean deleting;
    // Cursor position where a picked mention gets inserted
    public int atPosition;
    public long gameId;
    public String groupName;

    public AitManager(Context context, String teamId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        this.context = context;
        this.teamId = teamId;
        tracker = new MentionStore();
        groupName = "";
    }

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Example: deleting one character at offset 5 gives start 5, before 1, count 0, so this
        // calls onTextEdited with 5, 1, true.
        onTextEdited(s, changeStart, deleting ? changeBefore : changeCount, deleting);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
        deleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");
        changeStart = start;
        changeCount = count;
        changeBefore = before;
    }

    /**
     * Inserts a mention for the account, with its leading '@', at the last recorded cursor
     * position, using the name resolved for this team.
     */
    public final void mentionUser(String account) {
        Intrinsics.checkNotNullParameter(account, "account");
        String name = TeamNameResolver.resolveMessageName(teamId, account);
        Intrinsics.checkNotNullExpressionValue(name, "name");
        insertMentionText(account, name, atPosition, true, false);
    }

    public final void onTextEdited(Editable editable, int start, int changeLength, boolean deleting) {
        // After a deletion the cursor sits at the change start; after an insertion it sits just
        // past the inserted text.
        atPosition = deleting ? start : start + changeLength;
        if (suppressEvents) {
            return;
        }
        if (deleting) {
            // End of the removed span in the text as it was before the change, which is the
            // position findRange checks.
            int end = start + changeLength;
            if (handleDelete(end, changeLength)) {
                return;
            }
            suppressEvents = true;
            tracker.applyDeletion(end, changeLength, listener);
            suppressEvents = false;
            return;
        }
        if (changeLength > 0 && editable.length() >= start + changeLength) {
            CharSequence inserted = editable.subSequence(start, start + changeLength);
            if (Intrinsics.areEqual(inserted.toString(), "@")) {
                // When hasAllMention reports true, the store is only shifted for the new '@' and
                // no picker opens.
                if (tracker.hasAllMention()) {
                    tracker.applyInsertion(start, inserted.toString());
                    return;
                }
                if (!TextUtils.isEmpty(teamId)) {
                    // A registered trigger listener takes the place of the built-in contact
                    // picker.
                    if (triggerListener != null) {
                        RefreshListener refreshListener = triggerListener;
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    } else {
                        showContactPicker();
                    }
                }
            }
            // Every insertion, not just '@', shifts the tracked mention positions.
            tracker.applyInsertion(start, inserted.toString());
        }
    }

    // A single-character delete inside a mention removes the whole mention
    public final boolean handleDelete(int end, int deleteLength) {
        // Only single-character deletes are expanded; longer deletes fall through to a plain
        // applyDeletion.
        if (deleteLength != 1) {
            return false;
        }
        MentionTracker.MentionRange range = tracker.findRange(end);
        if (range == null) {
            return false;
        }
        // Example: a mention starting at 3 with the delete ending at 10 gives an offset of 7; the
        // listener is asked to delete from 3 with 7, and the store is updated by the same amount.
        int offset = end - range.start;
        if (listener != null) {
            suppressEvents = true;
            listener.deleteText(range.start, offset);
            suppressEvents = false;
        }
        tracker.applyDeletion(end, offset, listener);
        return true;
    }

    public final List<String> getMentionedAccounts() {
        return tracker.getPendingAccounts();
    }

    public final void insertMentionText(String account, String name, int index, boolean includeAtSign, boolean silentMode) {
        if (listener != null) {
            // Example: name "Ann" with includeAtSign gives "@Ann " of length 5; without it the
            // text is "Ann ".
            String mentionText = (includeAtSign ? new StringBuilder().append('@') : new StringBuilder()).append(name).append(' ').toString();
            suppressEvents = true;
            listener.insertText(mentionText, index, mentionText.length());
            suppressEvents = false;
        }
        // The tracker shifts by the name plus a trailing space, and the '@' when this call inserts it.
        String insertedText = name + " ";
        tracker.applyInsertion(index, includeAtSign ? "@" + insertedText : insertedText);
        // When the '@' was typed by the user rather than inserted here, it sits one position
        // before index, so the mention is recorded from there; for example, '@' typed at 4 leaves
        // atPosition at 5 and records the mention at 4.
        int mentionIndex = includeAtSign ? index : index - 1;
        tracker.addMention(account, insertedText, mentionIndex, silentMode);
    }

    public final boolean hasPendingMention() {
        // Delegates to the store's hasAllMention check.
        return tracker.hasAllMention();
    }

    /**
     * Clears tracked mentions and the cursor position; the listeners, game id and group name are
     * kept.
     */
    public final void reset() {
        tracker.clear();
        suppressEvents = false;
        atPosition = 0;
    }

    public final void setTriggerListener(RefreshListener triggerListener) {
        this.triggerListener = triggerListener;
    }

    public final void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public final void setGroupName(String groupName) {
        Intrinsics.checkNotNullParameter(groupName, "<set-?>");
        this.groupName = groupName;
    }

    public final void setListener(MentionInputListener listener) {
        this.listener = listener;
    }

    public final void showContactPicker() {
        AitContactView contactView = new AitContactView(teamId, context);
        contactView.setCallback(new AitContactView.Callback() {
            @Override
            public void onContactSelected(String account, String name, boolean silent) {
                Intrinsics.checkNotNullParameter(account, "account");
                Intrinsics.checkNotNullParameter(name, "name");
                // atPosition is read when a contact is chosen, not when the picker opened, and no
                // '@' is added because the user already typed it.
                AitManager.this.insertMentionText(account, name, AitManager.this.atPosition, false, silent);
            }

            @Override
            public void onDismiss() {
                MentionInputListener listener = AitManager.this.listener;
                if (listener != null) {
                    listener.onContactPickerDismiss();
                }
            }
        });
        com.lxj.xpopup.XPopup.Builder dialog = new com.lxj.xpopup.XPopup.Builder(context);
        dialog.popupAnimation(com.lxj.xpopup.enums.PopupAnimation.TranslateFromBottom);
        dialog.dismissOnTouchOutside(Boolean.TRUE);
        dialog.isDestroyOnDismiss(true);
        // Example: on a 2000-pixel-high screen the popup is capped at 1700 pixels.
        dialog.maxHeight((int) (ScreenUtils.getScreenHeight() * 0.85));
        dialog.asCustom(contactView);
        contactView.show();

        // Each time the picker opens, an analytics event carrying the game id and group name is
        // reported under its fixed code.
        EventBuilder eventBuilder = EventTracker.getInstance().newEvent();
        eventBuilder.put("gameId", String.valueOf(gameId));
        eventBuilder.put("groupName", groupName);
        eventBuilder.report(2849);
    }
}
