/*
 * Carries one shared account card as a flat JSON payload. buildData writes all nine fields under
 * the KEY_ constants and applyData reads them back, so the key set and both methods must change
 * together. Some getters expose fields under other names: getAccount gives shareText, and
 * getSequence and getUserId both give shareMode. copyFrom duplicates a card into a new message
 * field by field.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * A small account (小号) shared into a group: the card's icon (title), the account's name (share
 * text), its game (summary), the share's kind (shareType, 102 for goods of the account exchange),
 * its scene (the price, in fen) and mode (the goods id, whose account detail the card opens), the
 * words the sharer added (msg) and where the share came from.
 */
public final class ShareAccountAttachment extends Attachment {

    /**
     * Payload key names. Stored payloads are read by these exact strings, so renaming one drops
     * that field on read.
     */
    private static final String KEY_SHARE_TYPE = "share_type";
    private static final String KEY_SHARE_SCENE = "share_scene";
    private static final String KEY_SHARE_MODE = "share_mode";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SHARE_TEXT = "share_text";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_STATUS = "status";
    private static final String KEY_MSG = "msg";
    private static final String KEY_SOURCE_NAME = "source_name";

    /** 102: the card opens the account's detail (see ShareAccountClickHandler). */
    private int shareType;
    /**
     * Kept as an int; the payload carries it as a number under share_scene.
     */
    private int shareScene;
    /**
     * A long, so ids beyond int range survive the round trip through share_mode.
     */
    private long shareMode;
    /**
     * The strings start as "", so buildData writes empty text rather than null for fields that
     * were never set.
     */
    private String title = "";
    private String shareText = "";
    private String summary = "";
    private int status;
    private String msg = "";
    private String sourceName = "";

    public ShareAccountAttachment() {
        // Type "2" must match the parser case that creates this class.
        super("2");
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setShareScene(int shareScene) {
        this.shareScene = shareScene;
    }

    /** The price of the shared goods, in fen. */
    public int getShareScene() {
        return shareScene;
    }

    public void setShareMode(long shareMode) {
        this.shareMode = shareMode;
    }

    /** The share mode, which the message also carries as its sequence. */
    public long getSequence() {
        // Same value as getUserId; both read shareMode.
        return shareMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /** The shared account's name: the share text the card shows. */
    public String getAccount() {
        return shareText;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /** The shared goods' id (the share mode), whose account detail the card opens. */
    public long getUserId() {
        return shareMode;
    }

    public String getSourceName() {
        return sourceName;
    }

    /** Copies every field of the origin, for a new message carrying the same share. */
    public void copyFrom(ShareAccountAttachment origin) {
        // Strings are immutable, so sharing the references ties nothing between the two cards.
        // Every field is copied, so the copy builds the same payload as origin.
        shareType = origin.shareType;
        shareScene = origin.shareScene;
        shareMode = origin.shareMode;
        title = origin.title;
        shareText = origin.shareText;
        summary = origin.summary;
        status = origin.status;
        msg = origin.msg;
        sourceName = origin.sourceName;
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put(KEY_SHARE_TYPE, shareType);
        data.put(KEY_SHARE_SCENE, shareScene);
        data.put(KEY_SHARE_MODE, shareMode);
        data.put(KEY_TITLE, title);
        data.put(KEY_SHARE_TEXT, shareText);
        data.put(KEY_SUMMARY, summary);
        data.put(KEY_STATUS, status);
        data.put(KEY_MSG, msg);
        data.put(KEY_SOURCE_NAME, sourceName);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        // getIntValue and getLongValue give 0 for a missing key, so a payload without them resets
        // the numeric fields, unlike the strings below, which keep their current value. Example:
        // applying {"title":"x"} to a card with shareType 102 leaves shareType 0 and title "x",
        // and the other strings unchanged.
        shareType = data.getIntValue(KEY_SHARE_TYPE);
        shareScene = data.getIntValue(KEY_SHARE_SCENE);
        shareMode = data.getLongValue(KEY_SHARE_MODE);
        status = data.getIntValue(KEY_STATUS);
        // A key that is present with a JSON null sets the field to null.
        if (data.containsKey(KEY_TITLE)) {
            title = data.getString(KEY_TITLE);
        }
        if (data.containsKey(KEY_SHARE_TEXT)) {
            shareText = data.getString(KEY_SHARE_TEXT);
        }
        if (data.containsKey(KEY_SUMMARY)) {
            summary = data.getString(KEY_SUMMARY);
        }
        if (data.containsKey(KEY_MSG)) {
            msg = data.getString(KEY_MSG);
        }
        if (data.containsKey(KEY_SOURCE_NAME)) {
            sourceName = data.getString(KEY_SOURCE_NAME);
        }
    }
}
