/*
 * Keeps the positions of @mentions in edited text, with one MentionTracker per mentioned account
 * plus one under the key ALL_KEY for an everyone mention. Callers add a mention when it is
 * inserted, then pass each later text insertion and deletion through so that the ranges shift with
 * the text. A tracker is dropped as soon as it has no intact (unmarked) range left. Ranges that a
 * deletion cuts into are reported to the listener.
 */
package app.team.member.model;

import app.base.input.MentionInputListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MentionStore {
  /**
   * Maps an account, or ALL_KEY, to the tracker holding every range mentioning it.
   */
  public final Map<String, MentionTracker> trackers = new HashMap();

  public final void addMention(final String account, final String name, final int position,
      final boolean isAll) {
    if (isAll) {
      // A new tracker replaces any earlier all-mention tracker, so only the latest everyone range
      // is kept.
      this.trackers.put("ALL_KEY", new MentionTracker(name));
      final MentionTracker mentionTracker = this.trackers.get("ALL_KEY");
      mentionTracker.addRange(position);
    } else {
      // Repeated mentions of one account share a tracker, and each mention adds another range to
      // it.
      MentionTracker mentionTracker = this.trackers.get(account);
      if (mentionTracker == null) {
        mentionTracker = new MentionTracker(name);
        this.trackers.put(account, mentionTracker);
      }
      mentionTracker.addRange(position);
    }
  }

  /**
   * Returns a pending range that ends just before position, such as the mention right before the
   * cursor. When several trackers match, which one is returned follows HashMap key order.
   */
  public final MentionTracker.MentionRange findRange(final int position) {
    for (final String next : this.trackers.keySet()) {
      final MentionTracker value = this.trackers.get(next);
      MentionTracker.MentionRange findRangeEndingAt;
      if (value != null) {
        findRangeEndingAt = value.findRangeEndingAt(position);
      } else {
        findRangeEndingAt = null;
      }
      if (findRangeEndingAt != null) {
        return findRangeEndingAt;
      }
    }
    return null;
  }

  /**
   * Lists the accounts whose trackers still hold at least one unmarked range.
   */
  public final List<String> getPendingAccounts() {
    final List list = new ArrayList();
    for (final String next : this.trackers.keySet()) {
      final MentionTracker value = this.trackers.get(next);
      if (value.hasPendingRanges()) {
        list.add(next);
      }
    }
    return list;
  }

  public final boolean hasAllMention() {
    return this.trackers.containsKey("ALL_KEY");
  }

  public final void applyDeletion(final int position, final int count, final MentionInputListener listener) {
    final Iterator<String> iterator = this.trackers.keySet().iterator();
    final ArrayList list = new ArrayList();
    while (iterator.hasNext()) {
      final String next = iterator.next();
      final MentionTracker mentionTracker = this.trackers.get(next);
      if (mentionTracker != null) {
        mentionTracker.onDelete(position, count);
      }
      List<MentionTracker.MentionRange> list2;
      if (mentionTracker != null) {
        list2 = mentionTracker.getMarkedRanges();
      } else {
        list2 = null;
      }
      if (list2 != null) {
        list.addAll(list2);
      }
      if (mentionTracker != null && !mentionTracker.hasPendingRanges()) {
        iterator.remove();
      }
    }
    // Listeners are told only after every tracker has been updated and pruned. Marked ranges of a
    // tracker that survives are collected again, and so reported again, on each later deletion.
    final Iterator<Object> iterator2 = list.iterator();
    while (iterator2.hasNext()) {
      final MentionTracker.MentionRange mentionRange = (MentionTracker.MentionRange) iterator2
          .next();
      if (listener != null) {
        listener.onMentionBroken(mentionRange.start, mentionRange.end);
      }
    }
  }

  /**
   * Unlike applyDeletion, this reports nothing to a listener; a tracker whose ranges have all
   * become marked is simply dropped.
   */
  public final void applyInsertion(final int position, final String text) {
    final Iterator<String> iterator = this.trackers.keySet().iterator();
    while (iterator.hasNext()) {
      final String next = iterator.next();
      final MentionTracker mentionTracker = this.trackers.get(next);
      if (mentionTracker != null) {
        mentionTracker.onInsert(position, text);
      }
      if (mentionTracker != null && !mentionTracker.hasPendingRanges()) {
        iterator.remove();
      }
    }
  }

  public final void clear() {
    this.trackers.clear();
  }
}
