package shared.client.app.feature.community.like;

import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;

import app.base.util.prefs.SpUtil;
import app.data.model.CounterIntG;
import app.data.model.ShareRecordMeta;

/**
 * The posts the user liked. The likes made in this run are the local record; the record saved
 * in the app's preferences (kept across runs) is the remote one. A like is saved at once and
 * announced on the bus: ShareRecordMeta (timestamp = post id, status 0) for the like buttons'
 * success animation and toast, then CounterIntG (value = post id) so they count it.
 */
public final class LikeManager {

    private static final LikeManager INSTANCE = new LikeManager();
    private static final String KEY_RECORD = "liked_posts";

    private final HashSet<Long> localLikes = new HashSet<>();

    private LikeManager() {
    }

    public static LikeManager instance() {
        return INSTANCE;
    }

    public boolean isLocalLiked(long postId) {
        return localLikes.contains(postId);
    }

    public boolean isRemoteLiked(long postId) {
        return loadRecord().contains(postId);
    }

    public void addLike(long postId) {
        localLikes.add(postId);
        HashSet<Long> record = loadRecord();
        record.add(postId);
        saveRecord(record);

        ShareRecordMeta success = new ShareRecordMeta();
        success.setTimestamp(postId);
        success.setStatus(0);
        EventBus.getDefault().post(success);

        CounterIntG counted = new CounterIntG();
        counted.setValue((int) postId);
        EventBus.getDefault().post(counted);
    }

    public void removeLike(long postId) {
        localLikes.remove(postId);
        HashSet<Long> record = loadRecord();
        if (record.remove(postId)) {
            saveRecord(record);
        }
    }

    /** The saved record: post ids separated by commas. */
    private HashSet<Long> loadRecord() {
        HashSet<Long> record = new HashSet<>();
        String saved = SpUtil.getString(KEY_RECORD, "");
        if (!TextUtils.isEmpty(saved)) {
            for (String id : saved.split(",")) {
                record.add(Long.parseLong(id));
            }
        }
        return record;
    }

    private void saveRecord(HashSet<Long> record) {
        SpUtil.putString(KEY_RECORD, TextUtils.join(",", record));
    }
}
