/*
 * Turns the custom-attachment JSON of a message into a typed Attachment, and supplies the shared
 * writer that Attachment.toJson uses to go the other way. parse reads the envelope's "type" string
 * and its "data" object, picks a subclass by that type, then passes the data object to parseData
 * so the subclass can fill its fields. JsonBuilder writes the same two-key envelope, so a known
 * type round-trips: a RedPacketAttachment writes {"type":"red_package_msg","data":{...}} and
 * parses back into the same class.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public final class AttachmentParser implements MsgAttachmentParser {

    /**
     * One shared instance serves every attachment; JsonBuilder has no fields, so nothing is kept
     * between calls.
     */
    public static final JsonBuilder jsonBuilder = new JsonBuilder();

    public static final class JsonBuilder {

        /**
         * Wraps a subclass's payload in the envelope that parse expects; if the type string
         * matches none of the cases in parse, the message reads back as a DefaultAttachment.
         */
        public final String buildJson(String type, JSONObject data) {
            JSONObject jsonOb = new JSONObject();
            jsonOb.put("type", type);
            jsonOb.put("data", data);
            String jsonString = jsonOb.toJSONString();
            return jsonString;
        }
    }

    @Override
    public MsgAttachment parse(String json) {
        // Stays null if anything throws before a class is chosen, such as malformed JSON, and the
        // catch below then returns null.
        Attachment attachment = null;
        try {
            JSONObject jsonOb = JSON.parseObject(json);
            String type = jsonOb.getString("type");
            // A missing "data" object gives null here, and parseData then skips applyData, so the
            // subclass keeps its defaults.
            JSONObject dataJsonOb = jsonOb.getJSONObject("data");
            // 识别到的类型跳出此块，其余情况使用默认消息
            found:
            {
                if (type != null) {
                    // The hashCode switch narrows the candidates and equals confirms the exact
                    // string, so a string never matches on hash alone. A matched case leaves the
                    // found block through break found, which skips the default at the end.
                    switch (type.hashCode()) {
                        case -1850141279:
                            if (type.equals("red_package_notice_msg")) {
                                attachment = new RedPacketNoticeAttachment();
                                break found;
                            }
                            break;
                        case -1275023472:
                            if (type.equals("red_package_msg_user")) {
                                attachment = new RedPacketAttachment2();
                                break found;
                            }
                            break;
                        case 446803999:
                            if (type.equals("local_kouling_record_msg")) {
                                attachment = new CustomTextAttachment();
                                break found;
                            }
                            break;
                        case 678675490:
                            if (type.equals("kouling_red_package_msg")) {
                                attachment = new KoulingRedPacketAttachment();
                                break found;
                            }
                            break;
                        case 1552104794:
                            if (type.equals("red_package_msg")) {
                                attachment = new RedPacketAttachment();
                                break found;
                            }
                            break;
                        default:
                            // A one-character string hashes to its character code, so "1" gives 49
                            // and so on up to "6" giving 54; a string such as "7" matches neither
                            // switch.
                            switch (type.hashCode()) {
                                case 49:
                                    if (type.equals("1")) {
                                        attachment = new Type1ImageAttachment();
                                        break found;
                                    }
                                    break;
                                case 50:
                                    if (type.equals("2")) {
                                        attachment = new ShareAccountAttachment();
                                        break found;
                                    }
                                    break;
                                case 51:
                                    if (type.equals("3")) {
                                        attachment = new Type3ImageAttachment();
                                        break found;
                                    }
                                    break;
                                case 52:
                                    if (type.equals("4")) {
                                        attachment = new ReferencedMessageAttachment();
                                        break found;
                                    }
                                    break;
                                case 53:
                                    if (type.equals("5")) {
                                        attachment = new FlaggedImageAttachment();
                                        break found;
                                    }
                                    break;
                                case 54:
                                    if (type.equals("6")) {
                                        attachment = new PostAttachment();
                                        break found;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
                // Reached only when no case matched, including a null type; this attachment
                // reports type "0" when it is written back.
                attachment = new DefaultAttachment();
            }
            // If this throws, attachment is already set, so the partly filled object is returned
            // rather than null.
            attachment.parseData(dataJsonOb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }
}
