package app.team.member.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tracks the text ranges of one mention (@name).
 * Ranges are inclusive: {@code end} is the index of the range's last character.
 */
public class MentionTracker {

    /**
     * Both ends are inclusive. marked means an edit landed inside the mention, so the range is no
     * longer an intact, pending mention.
     */
    public static class MentionRange {
        public int start;
        public int end;
        public boolean marked = false;

        public MentionRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public String prefix;
    public List<MentionRange> ranges = new ArrayList<>();

    public MentionTracker(String member) {
        prefix = "@" + member;
    }

    public MentionRange addRange(int start) {
        // For member "Ann" the prefix is "@Ann" (length 4), so a range starting at 10 ends at 13.
        int end = start + prefix.length() - 1;
        MentionRange range = new MentionRange(start, end);
        ranges.add(range);
        return range;
    }

    /**
     * Returns null only when there are no ranges at all. Otherwise it returns copies of the marked
     * ranges, which may be an empty list.
     */
    public List<MentionRange> getMarkedRanges() {
        if (ranges.size() == 0) {
            return null;
        } else {
            List<MentionRange> marked = new ArrayList<>();
            for (MentionRange r : ranges) {
                if (r.marked) {
                    marked.add(new MentionRange(r.start, r.end));
                }
            }
            return marked;
        }
    }

    /**
     * Search the pending (unmarked) ranges for one whose end equals {@code position} - 1.
     */
    public MentionRange findRangeEndingAt(int position) {
        // For example, with the caret at 14, an unmarked "@Ann" range ending at 13 matches.
        int end = position - 1;
        for (MentionRange r : ranges) {
            if (!r.marked && r.end == end) {
                return r;
            }
        }
        return null;
    }

    /**
     * Handle the deletion of {@code count} characters ending at {@code position}
     * (i.e., the deleted span is [position - count, position)).
     * Ranges starting at or after {@code position} are shifted left by {@code count}.
     */
    public void onDelete(int position, int count) {
        int start = position - count;
        Iterator<MentionRange> it = ranges.iterator();
        while (it.hasNext()) {
            MentionRange r = it.next();
            // A range that ends before the deleted span starts is left untouched.
            if (position > r.start) {
                // Deleting 2 characters ending at 12 removes span 10..11, which drops a range
                // starting at 10.
                if (start <= r.start) {
                    // The deleted span covers the start of the range — remove it.
                    it.remove();
                } else if (start <= r.end) {
                    // The deleted span reaches into the range; mark it and shrink its end.
                    r.marked = true;
                    r.end -= count;
                }
            } else {
                // The range starts at or after the deletion point — just shift.
                r.start -= count;
                r.end -= count;
            }
        }
    }

    /**
     * Handle the insertion of {@code text} at {@code position}.
     * A range the insertion falls inside (start < position <= end) is marked and its
     * {@code end} extended by the length of {@code text}. Ranges starting at or after
     * {@code position} are shifted right.
     */
    public void onInsert(int position, String text) {
        if (text == null) {
            return;
        }
        int count = text.length();
        for (MentionRange r : ranges) {
            // An insert at start shifts the range instead of marking it. An insert at end + 1
            // leaves the range unchanged.
            if (position > r.start && position <= r.end) {
                r.end += count;
                r.marked = true;
            }
            if (position <= r.start) {
                r.start += count;
                r.end += count;
            }
        }
    }

    /**
     * Returns false for no ranges, or when every range is marked.
     */
    public boolean hasPendingRanges() {
        if (ranges.size() == 0) {
            return false;
        } else {
            for (MentionRange r : ranges) {
                if (!r.marked) {
                    return true;
                }
            }
            return false;
        }
    }
}
