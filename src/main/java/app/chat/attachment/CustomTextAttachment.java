/*
 * Carries a kou-ling and a result text as a JSON payload. buildData writes both under fixed keys
 * and applyData reads them back, so the two methods must keep the same key names.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * The record of a kou-ling red packet the user tried to claim, kept as a local team message: the
 * kou-ling and the result text shown for it ("你已领取了一个口令红包" / "口令红包已被领完").
 */
public final class CustomTextAttachment extends RedPacketBaseAttachment {

    /**
     * Keys of the JSON payload; renaming one breaks the reading of records stored under the old
     * name.
     */
    private static final String KEY_TEXT = "text";
    private static final String KEY_KOU_LING = "kouling";

    /**
     * Both start as "", so an attachment nobody filled in writes empty strings rather than null.
     */
    private String resultText = "";
    private String kouLing = "";

    public CustomTextAttachment() {
        // Type "local_kouling_record_msg" must match the parser case that creates this class; the
        // kou-ling red packet is reward type 2.
        super("local_kouling_record_msg", 2);
    }

    /** The result text the record shows. */
    public String getText() {
        return resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }

    public String getKouLing() {
        return kouLing;
    }

    public void setKouLing(String kouLing) {
        this.kouLing = kouLing;
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TEXT, resultText);
        data.put(KEY_KOU_LING, kouLing);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        // A missing key keeps the current value. A payload with only "text" leaves kouLing as it
        // was, which is "" on a new attachment.
        if (data.containsKey(KEY_TEXT)) {
            resultText = data.getString(KEY_TEXT);
        }
        if (data.containsKey(KEY_KOU_LING)) {
            kouLing = data.getString(KEY_KOU_LING);
        }
    }
}
