/*
 * Carries a shared post as a chat attachment: the post's fields, the game it belongs to, a
 * free-text message, a local post id and a drawable for the post picture. buildData writes the
 * post and game parts as hand-built JSON text nested under their keys. applyData reads them back
 * as strings and hands them to parsePostInfo and parseGameInfo, so both sides must agree on the
 * key fields. Parsing the post part ends by calling loadIcon, which fetches pic with Glide on a
 * new thread into iconDrawable, the field getDefaultIcon fills lazily with a bundled placeholder.
 */
package app.chat.attachment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.veltevio.chat_lib.R;

import app.im.chat.core.AppContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * description: 传递帖子的数据
 */
public final class PostAttachment extends Attachment {
    /**
     * Key names are used both when writing and when reading. keyLocalPostId is written at the top
     * level and again inside the post JSON, while keyName and keyIcon are used only inside the
     * game JSON.
     */
    public final String keyMsg = "msg";

    public final String keyStrategyInfo = "strategy_info";

    public final String keyGameInfo = "game_info";

    public final String keyPostType = "post_type";

    public final String keyTag = "tag";

    public final String keyTitle = "title";

    public final String keyContent = "content";

    public final String keyPic = "pic";

    public final String keyReplyCount = "reply_count";

    public final String keyUrl = "url";
    public final String keyName = "name";
    public final String keyIcon = "icon";
    public final String keyLocalPostId = "local_post_id";
    /**
     * Data fields start as empty strings or zero, so a field whose key is missing from incoming
     * data keeps that value or whatever it held before.
     */
    public String msg = "";

    public String gameName = "";
    public String gameIcon = "";
    public String tag = "";
    public String title = "";
    public String content = "";
    public String pic = "";
    public int replyCount;
    public int postType;
    public String url = "";
    public long localPostId;

    /**
     * Written by loadIcon from a background thread, or by getDefaultIcon with the placeholder,
     * which it does only while the field is still null.
     */
    public Drawable iconDrawable;

    public PostAttachment() {
        super("6");
    }

    public final void setLocalPostId(long localPostId) {
        this.localPostId = localPostId;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public final void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public final void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPostType(int postType) {
        this.postType = postType;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Puts msg and local_post_id in as plain values, while strategy_info and game_info hold the
     * JSON text from getPostInfoJson and getGameInfoJson, stored as strings rather than nested
     * objects.
     */
    @Override
    public JSONObject buildData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(keyMsg, msg);
        jsonObject.put(keyStrategyInfo, getPostInfoJson());
        jsonObject.put(keyGameInfo, getGameInfoJson());
        jsonObject.put(keyLocalPostId, localPostId);
        return jsonObject;
    }

    /**
     * Reverses buildData, applying only the keys that are present, so missing keys leave current
     * values alone; both nested parts are read as strings and parsed, and parsing the post part
     * also starts the icon download.
     */
    @Override
    public void applyData(JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.containsKey(keyMsg)) {
            msg = data.getString(keyMsg);
        }
        if (data.containsKey(keyStrategyInfo)) {
            String postStr = data.getString(keyStrategyInfo);
            parsePostInfo(postStr);
        }
        if (data.containsKey(keyGameInfo)) {
            String gameStr = data.getString(keyGameInfo);
            parseGameInfo(gameStr);
        }
        // Only this top-level local_post_id is read back; parsePostInfo ignores the copy inside
        // the post JSON.
        if (data.containsKey(keyLocalPostId)) {
            localPostId = data.getLong(keyLocalPostId);
        }
    }

    /**
     * Each value goes through escapeJson so that quotes and backslashes keep the text valid: for
     * gameName He said "hi" and an empty icon, the result is {"name":"He said \"hi\"","icon":""}.
     */
    public final String getGameInfoJson() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = String.format("{\"%s\":\"%s\",\"%s\":\"%s\"}", Arrays.copyOf(new Object[]{keyName, escapeJson(gameName), keyIcon, escapeJson(gameIcon)}, 4));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Formats eight key/value pairs, which is why sixteen arguments are passed. String fields are
     * quoted and escaped, while reply_count, post_type and local_post_id go in unquoted as
     * numbers, e.g. ..."reply_count":3,..."local_post_id":42}.
     */
    public final String getPostInfoJson() {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;

        String format = String.format("{\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":\"%s\",\"%s\":%d,\"%s\":\"%s\",\"%s\":%d,\"%s\":%d}"
                , Arrays.copyOf(new Object[]{
                    keyTag, escapeJson(tag),
                    keyTitle, escapeJson(title),
                    keyContent, escapeJson(content),
                    keyPic, escapeJson(pic),
                    keyReplyCount, replyCount,
                    keyUrl, escapeJson(url),
                    keyPostType, postType,
                    keyLocalPostId, localPostId}, 16));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    // 转义引号等特殊字符，保证拼出的 JSON 合法
    private static String escapeJson(String value) {
        // quote wraps the value in double quotes and escapes what is inside; for input a"b it
        // gives "a\"b", and the substring keeps a\"b for the format strings to quote again.
        String quoted = org.json.JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Copies every data field but not iconDrawable, so the copy has no icon until one is loaded or
     * defaulted; a null origin makes the check throw.
     */
    public final void copyFrom(PostAttachment origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        postType = origin.postType;
        msg = origin.msg;
        tag = origin.tag;
        title = origin.title;
        content = origin.content;
        pic = origin.pic;
        replyCount = origin.replyCount;
        url = origin.url;
        gameName = origin.gameName;
        gameIcon = origin.gameIcon;
        localPostId = origin.localPostId;
    }

    public final Drawable getIcon() {
        return iconDrawable;
    }

    public final long getLocalPostId() {
        return localPostId;
    }

    /**
     * Loads the placeholder only while no drawable is held, caching it so later calls and getIcon
     * return the same object; if loadIcon has already stored an image, that image is returned
     * instead.
     */
    public final Drawable getDefaultIcon() {
        if (iconDrawable == null) {
            Context context = AppContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "NimUIKit.getContext()");
            iconDrawable = context.getResources().getDrawable(R.drawable.chat_default_image);
        }
        Drawable drawable = iconDrawable;
        Intrinsics.checkNotNull(drawable);
        return drawable;
    }


    public final String getMsg() {
        return msg;
    }


    public final String getGameIcon() {
        return gameIcon;
    }


    public final String getGameName() {
        return gameName;
    }

    public final String getContent() {
        return content;
    }

    public final String getPic() {
        return pic;
    }


    public final int getReplyCount() {
        return replyCount;
    }

    public final String getTag() {
        return tag;
    }

    public final String getTitle() {
        return title;
    }

    public final int getPostType() {
        return postType;
    }

    public final String getUrl() {
        return url;
    }


    /**
     * Sets gameName and gameIcon from whichever of the two keys the JSON holds. Malformed JSON is
     * printed and otherwise ignored, leaving both fields as they were.
     */
    public final void parseGameInfo(String json) {
        try {
            org.json.JSONObject gameJson = new org.json.JSONObject(json);
            if (gameJson.has(keyName)) {
                String gameInfoName = gameJson.getString(keyName);
                Intrinsics.checkNotNullExpressionValue(gameInfoName, "gameJson.getString(keyGameInfoName)");
                gameName = gameInfoName;
            }

            if (gameJson.has(keyIcon)) {
                String gameInfoIcon = gameJson.getString(keyIcon);
                Intrinsics.checkNotNullExpressionValue(gameInfoIcon, "gameJson.getString(keyGameInfoIcon)");
                gameIcon = gameInfoIcon;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the keys in a fixed order. An exception, such as invalid JSON or a reply_count that
     * cannot be read as an int, stops reading at that key, leaves the later fields unchanged and
     * is only printed.
     */
    public final void parsePostInfo(String json) {
        try {
            org.json.JSONObject postJson = new org.json.JSONObject(json);

            if (postJson.has(keyTag)) {
                String postInfoTag = postJson.getString(keyTag);
                Intrinsics.checkNotNullExpressionValue(postInfoTag, "postJson.getString(keyPostInfoTag)");
                tag = postInfoTag;
            }

            if (postJson.has(keyTitle)) {
                String postInfoTitle = postJson.getString(keyTitle);
                Intrinsics.checkNotNullExpressionValue(postInfoTitle, "postJson.getString(keyPostInfoTitle)");
                title = postInfoTitle;
            }

            if (postJson.has(keyContent)) {
                String postInfoContent = postJson.getString(keyContent);
                Intrinsics.checkNotNullExpressionValue(postInfoContent, "postJson.getString(keyPostInfoContent)");
                content = postInfoContent;
            }

            if (postJson.has(keyPic)) {
                String postInfoPic = postJson.getString(keyPic);
                Intrinsics.checkNotNullExpressionValue(postInfoPic, "postJson.getString(keyPostInfoPic)");
                pic = postInfoPic;
            }

            if (postJson.has(keyReplyCount)) {
                replyCount = postJson.getInt(keyReplyCount);
            }

            if (postJson.has(keyUrl)) {
                String postInfoUrl = postJson.getString(keyUrl);
                Intrinsics.checkNotNullExpressionValue(postInfoUrl, "postJson.getString(keyPostInfoUrl)");
                url = postInfoUrl;
            }

            if (postJson.has(keyPostType)) {
                postType = postJson.getInt(keyPostType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the download uses whatever pic holds at that point.
        loadIcon();
    }

    /**
     * Does nothing when pic is null or empty; otherwise it starts a new thread on every call, so
     * repeated calls each fetch the image again.
     */
    public final void loadIcon() {
        if (!TextUtils.isEmpty(pic)) {
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    try {
                        RequestBuilder<Drawable> builder = Glide.with(AppContext.getContext()).asDrawable();
                        builder.load(pic);
                        Future<Drawable> futureTarget = builder.submit();
                        Intrinsics.checkNotNullExpressionValue(futureTarget, "Glide.with(NimUIKit.getC\u2026                .submit()");
                        try {
                            PostAttachment postAttachment = PostAttachment.this;
                            // get() blocks this background thread until Glide finishes. The result
                            // replaces iconDrawable, and its intrinsic width and height, or 0 when
                            // no drawable came back, are passed to the size setters.
                            Drawable imgDrawable = futureTarget.get();
                            postAttachment.setIcon(imgDrawable);
                            PostAttachment postAttachment2 = PostAttachment.this;
                            Drawable icon = postAttachment2.getIcon();
                            postAttachment2.setIconWidth((icon != null ? Integer.valueOf(icon.getIntrinsicWidth()) : null) != null ? Integer.valueOf(icon.getIntrinsicWidth()) : 0);
                            PostAttachment postAttachment3 = PostAttachment.this;
                            Drawable icon2 = postAttachment3.getIcon();
                            postAttachment3.setIconHeight((icon2 != null ? Integer.valueOf(icon2.getIntrinsicHeight()) : null) != null ? Integer.valueOf(icon2.getIntrinsicHeight()) : 0);
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }

                // 将 get() 抛出的受检异常原样抛出
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // The unchecked cast to T lets a checked throwable escape without being
                    // declared; the RuntimeException return type only lets callers write throw
                    // rethrow(...).
                    throw (T) thrown;
                }
            }).start();
        }
    }

    public final void setIcon(Drawable drawable) {
        iconDrawable = drawable;
    }

    public final void setIconWidth(int width) {
    }

    public final void setIconHeight(int height) {
    }
}
