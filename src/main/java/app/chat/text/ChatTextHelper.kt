/*
 * Turns chat message text into styled spans for Android text views: emoji names become scaled
 * image spans, simple anchor tags become underlined clickable text, and mentions are recoloured.
 * Message display runs formatMentions first, which rewrites the current user's own mention into
 * "@我 ", then buildMessageSpannable, which styles the rewritten text, then setTextToView. The
 * companion builders work on plain strings and editor input, and they share the single instance
 * for drawable loading and link parsing. All emoji and link offsets are taken from the final text,
 * so spans are only set after every string rewrite is finished.
 */
package app.chat.text

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.chat.attachment.ReferencedMessageAttachment
import app.chat.emoji.EmojiManager
import app.chat.emoji.EmojiSpan
import app.chat.name.TeamNameResolver
import app.im.chat.core.AppContext
import app.util.span.MentionSpan
import com.netease.nimlib.sdk.msg.model.IMMessage
import org.json.JSONObject
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.max

class ChatTextHelper {

    companion object {
        /**
         * Shared object that the static builders use to reach loadEmojiDrawable, parseLink and
         * setTextToView.
         */
        val instance = ChatTextHelper()

        /**
         * The lazy quantifiers make each anchor tag match on its own, so two links in one string
         * do not merge into a single match.
         */
        private val linkPattern = Pattern.compile("<a.*?>.*?</a>")

        /** The text's length as the input limits it: each emoji name ("[微笑]") counts as one. */
        @JvmStatic
        fun textLength(text: String): Int {
            var length = text.length
            val matcher = EmojiManager.getEmojiPattern().matcher(text)
            while (matcher.find()) {
                if (EmojiManager.getEmojiText(matcher.group()) != null) {
                    // Only names that EmojiManager recognises shrink the count. For example,
                    // "ab[微笑]" starts at 6 and, if the name is known, loses 4 - 1 = 3, giving 3.
                    length -= matcher.end() - matcher.start() - 1
                }
            }
            return length
        }

        /** The text without the blank space around it; empty when there is nothing else. */
        @JvmStatic
        fun normalize(text: String): String {
            return text.trim()
        }

        @JvmStatic
        fun showEmojiText(
            context: Context,
            textView: View,
            text: String,
            verticalAlignment: Int
        ) {
            // This path always applies links, and the scale is fixed by buildEmojiText whatever
            // the caller wanted.
            val charSequence = buildEmojiText(context, text, 0.6f, verticalAlignment)
            instance.setTextToView(textView, charSequence)
        }

        /**
         * 缩放比例固定为 0.6f，并附加链接
         */
        @JvmStatic
        fun buildEmojiText(
            context: Context,
            originText: String,
            expandFactor: Float,
            verticalAlignment: Int
        ): SpannableString {
            return buildTextWithLinks(context, originText, 0.6f, verticalAlignment, true)
        }

        @JvmStatic
        fun buildTextWithLinks(
            context: Context,
            originText: String,
            expandFactor: Float,
            verticalAlignment: Int,
            applyLinks: Boolean
        ): SpannableString {
            // Anchor tags are stripped from the string before any spans exist. The span ranges
            // they record refer to the rewritten text, which is also the text the emoji pass
            // scans.
            val links = ArrayList<LinkSpan>()
            var text = originText.ifEmpty { "" }
            var linkMathcer = linkPattern.matcher(text)
            while (linkMathcer.find()) {
                val start = linkMathcer.start()
                val end = linkMathcer.end()
                val linkTag = text.substring(start, end)
                val span = instance.parseLink(linkTag)
                // Each pass replaces the leftmost tag with its inner text and then scans again
                // from the start. Tags already replaced no longer match, and later replacements
                // only change text after them, so earlier ranges stay valid. For example, "see <a
                // href=\"x.com\">site</a>" becomes "see site" with the range 4 to 8. The pattern
                // guarantees a '>' and a following '<', so parseLink always returns non-null text
                // here.
                text = text.substring(0, start) + span.text + text.substring(end)
                span.setRange(start, start + span.text!!.length)
                links.add(span)
                linkMathcer = linkPattern.matcher(text)
            }
            val charSequence = SpannableString(text)
            val matcher =
                EmojiManager.getEmojiPattern().matcher(text)
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                val emoji = text.substring(start, end)
                val drawable = instance.loadEmojiDrawable(context, emoji, expandFactor)
                if (drawable != null) {
                    // 对齐方式为 -1 时使用 EmojiSpan
                    val imageSpan = if (verticalAlignment == -1) {
                        EmojiSpan(drawable)
                    } else {
                        // Any other value is passed to ImageSpan as its alignment constant.
                        ImageSpan(drawable, verticalAlignment)
                    }
                    charSequence.setSpan(
                        imageSpan,
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // When applyLinks is false, anchor tags are still reduced to plain text but get no
            // clickable span.
            if (applyLinks) {
                links.forEach {
                    charSequence.setSpan(
                        it,
                        it.start,
                        it.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return charSequence
        }

        @JvmStatic
        fun buildEmojiOnly(
            context: Context,
            originText: String,
            expandFactor: Float,
            verticalAlignment: Int
        ): SpannableString {
            // Unlike buildTextWithLinks, anchor tags are left in the text as they are, and
            // ImageSpan is always used, even for an alignment of -1.
            val text = StringBuilder(originText)
            val charSequence = SpannableString(text.toString())
            val ematcher =
                EmojiManager.getEmojiPattern().matcher(text.toString())
            while (ematcher.find()) {
                val start = ematcher.start()
                val end = ematcher.end()
                val emoji = text.substring(start, end)
                val drawable = instance.loadEmojiDrawable(context, emoji, expandFactor)
                if (drawable != null) {
                    charSequence.setSpan(
                        ImageSpan(drawable, verticalAlignment),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return charSequence
        }

        @JvmStatic
        fun applyEmojiToEditable(
            context: Context,
            editable: Editable,
            start: Int,
            count: Int
        ) {
            // Meant for a changed range inside editor text, so nothing is done when there is no
            // inserted text or the range runs past the end of the editable.
            if (count <= 0 || editable.length < start + count) {
                return
            }
            val text = editable.subSequence(start, start + count)
            val matcher =
                EmojiManager.getEmojiPattern().matcher(text)
            while (matcher.find()) {
                // Matches are found in the inserted slice only, so they are shifted back by start.
                // For example, with start 5, a match at 0 to 4 is spanned over 5 to 9. An emoji
                // name that straddles the slice boundary is not matched.
                val subStart = start + matcher.start()
                val subEnd = start + matcher.end()
                val emoji = editable.subSequence(subStart, subEnd).toString()
                val drawable = instance.loadEmojiDrawable(context, emoji, 0.45f)
                if (drawable != null) {
                    editable.setSpan(
                        ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                        subStart,
                        subEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    fun buildMessageSpannable(
        context: Context,
        text: String,
        message: IMMessage,
        verticalAlignment: Int
    ): SpannableString {
        val sp = buildEmojiOnly(context, text, 0.6f, verticalAlignment)
        val span = ForegroundColorSpan(Color.parseColor("#272B37"))
        // Base colour for the whole string, which the mention colour spans set later draw over.
        sp.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val pushOption = message.memberPushOption
        val pushlist = pushOption?.forcePushList
        if (pushlist != null) {
            val account = AppContext.getAccount()
            val teamId = message.sessionId
            val teamNick = TeamNameResolver.resolveDisplayName(teamId, account)
            pushlist.forEach {
                val memberNick = TeamNameResolver.resolveDisplayName(teamId, it)
                // A member is taken to be the current user when their display names in this
                // session are equal, so another member with the same display name is treated the
                // same way.
                if (teamNick == memberNick) {
                    val atMePattern = Pattern.compile("@我")
                    val atMeMatcher = atMePattern.matcher(text)
                    val referenced = message.attachment is ReferencedMessageAttachment
                    while (atMeMatcher.find()) {
                        val start = atMeMatcher.start()
                        // With a referenced-message attachment, an "@我" at index 0 is left
                        // unstyled.
                        if (referenced && start == 0) {
                            continue
                        }
                        val mentionSpan =
                            MentionSpan(Color.parseColor("#FF3CA0E6"), -1, 4)
                        sp.setSpan(
                            mentionSpan,
                            start, start + 2,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    val pattern = Pattern.compile("@" + Pattern.quote(memberNick))
                    val normalTextColor = Color.parseColor("#3CA0E6")
                    val matcher = pattern.matcher(text)
                    while (matcher.find()) {
                        val start = max(matcher.start(), 0)
                        val forNormalColor = ForegroundColorSpan(normalTextColor)
                        sp.setSpan(
                            forNormalColor,
                            start,
                            start + memberNick.length + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } else {
            val pushOption = message.memberPushOption
            // Used only when there is no per-member push list. It colours each "@所有人", whose four
            // characters are covered by start + 4.
            if (pushOption != null && pushOption.isForcePush) {
                val pattern = Pattern.compile("@所有人")
                val normalTextColor = Color.parseColor("#3CA0E6")
                val matcher = pattern.matcher(text)
                while (matcher.find()) {
                    val start = matcher.start()
                    val forNormalColor = ForegroundColorSpan(normalTextColor)
                    sp.setSpan(
                        forNormalColor,
                        start,
                        start + 4,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return sp
    }

    fun showMessageText(
        context: Context,
        textView: View,
        message: IMMessage,
        verticalAlignment: Int
    ) {
        val wrapText = formatMentions(message)
        // With no formatted text, the provider's plain text is shown with no emoji or mention
        // spans.
        if (TextUtils.isEmpty(wrapText)) {
            val text = AppContext.messageTextProvider().textOf(message)
            val charSequence = SpannableString(text)
            setTextToView(textView, charSequence)
        } else {
            val charSequence =
                buildMessageSpannable(context, wrapText, message, verticalAlignment)
            setTextToView(textView, charSequence)
        }
    }

    fun setTextToView(view: View, text: SpannableString) {
        when (view) {
            is TextView ->
                view.text = text

            is EditText ->
                view.setText(text)
        }
    }

    fun loadEmojiDrawable(
        context: Context,
        emoji: String,
        expandFactor: Float
    ): Drawable? {
        // Returns null when EmojiManager has no image for the name, and callers then leave that
        // text unspanned.
        val drawable = EmojiManager.loadEmoji(context, emoji)
        if (drawable != null) {
            // Bounds are the intrinsic size times expandFactor, truncated. For example, 64 × 0.6 =
            // 38.4 gives 38 pixels.
            drawable.setBounds(
                0,
                0,
                (drawable.intrinsicWidth * expandFactor).toInt(),
                (drawable.intrinsicHeight * expandFactor).toInt()
            )
        }
        return drawable
    }

    /**
     * Expects attachStr to hold a JSON object whose "data" field is itself a JSON string
     * containing "msg". For example, {"data":"{\"msg\":\"hi\"}"} gives "hi". Any parse failure or
     * missing key gives an empty string.
     */
    fun getAttachContent(message: IMMessage): String {
        if (TextUtils.isEmpty(message.attachStr)) {
            return ""
        }
        try {
            val json = JSONObject(message.attachStr).getString("data")
            val data = JSONObject(json)
            return data.getString("msg") ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Reads a single anchor tag. The URL is the text between the first pair of double quotes, and
     * only when "href" appears in any letter case. The label is the text between the first '>' and
     * the next '<'. For example, <a href="x.com">site</a> gives a URL of x.com and a label of
     * site. A URL in single quotes leaves the link null.
     */
    fun parseLink(url: String): LinkSpan {
        var link: String? = null
        var text: String? = null
        val hrefTag = "href"
        if (url.lowercase(Locale.getDefault()).contains(hrefTag)) {
            val start = url.indexOf("\"")
            val end = url.indexOf("\"", start + 1)
            if (end > start) {
                link = url.substring(start + 1, end)
            }
        }
        var start = url.indexOf(">")
        var end = url.indexOf("<", start)
        if (end > start) {
            text = url.substring(start + 1, end)
        }
        return LinkSpan(text, link)
    }

    /**
     * A clickable span whose start and end hold its own range in the rewritten text.
     * buildTextWithLinks fills them with setRange before the span is attached.
     */
    class LinkSpan(val text: String?, var url: String?) : ClickableSpan() {

        var start = 0
        var end = 0

        fun setRange(start: Int, end: Int) {
            this.start = start
            this.end = end
        }

        override fun onClick(widget: View) {
            try {
                if (url.isNullOrEmpty()) {
                    return
                }
                val uri = Uri.parse(url)
                if (TextUtils.isEmpty(uri.scheme)) {
                    // Writes the prefixed value back to url, so a later click sees a scheme and
                    // does not add it again.
                    url = "http://$url"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the drawing that ClickableSpan sets up and always turns on underlining.
            super.updateDrawState(ds)
            ds.isUnderlineText = true
        }

    }

    fun formatMentions(message: IMMessage, customContent: String = ""): String {
        var content = customContent
        if (TextUtils.isEmpty(content)) {
            // The message content is preferred. The attachment's text is used only when the
            // content is null.
            content = message.content ?: getAttachContent(message)
        }

        val stringBuilder = StringBuilder(content)
        val transBuilder = StringBuilder()
        val pushOption = message.memberPushOption
        val pushlist = pushOption?.forcePushList
        if (pushlist != null) {
            var atMe: String? = null
            val account = AppContext.getAccount()
            val teamId = message.sessionId
            val teamNick = TeamNameResolver.resolveDisplayName(teamId, account)
            for (member in pushlist) {
                val memberNick = TeamNameResolver.resolveDisplayName(teamId, member)
                // Looks for the current user among the forced-push members by comparing display
                // names, and stops at the first match.
                if (teamNick == memberNick) {
                    atMe = memberNick
                    break
                }
            }

            if (atMe != null) {
                val pattern = Pattern.compile("@" + Pattern.quote(atMe))
                var lastIndex = 0
                val matcher = pattern.matcher(content)
                while (matcher.find()) {
                    val start = matcher.start()
                    transBuilder.append(stringBuilder.substring(lastIndex, start))
                    transBuilder.append("@我 ")
                    // Skips past "@" plus the name, so each mention is replaced in full. For
                    // example, "hi @Bob!" with the name Bob becomes "hi @我 !".
                    lastIndex = start + atMe.length + 1
                }
                transBuilder.append(stringBuilder.substring(lastIndex, stringBuilder.length))
            }
        }
        // This is the case when there is no push list, the user is not in it, or the rewrite
        // produced nothing, and the original content is then returned unchanged.
        if (TextUtils.isEmpty(transBuilder)) {
            transBuilder.append(content)
        }
        return transBuilder.toString()
    }

}
