/*
 * Builds a short preview string for one NIM IMMessage, chosen by its message type. Both public
 * methods switch on getMsgType: built-in types map to a fixed bracketed label or the message text,
 * and tip messages are re-read from the local message store by uuid. Notifications are described
 * by MessageDisplayHelper, and custom messages go through a chain of instanceof checks on the
 * attachment. The two methods differ only in the default branch, and no state is kept between
 * calls.
 */
package app.chat.summary;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.common.helper.MessageDisplayHelper;
import app.chat.attachment.DefaultAttachment;
import app.chat.attachment.KoulingRedPacketAttachment;
import app.chat.attachment.CustomTextAttachment;
import app.chat.attachment.Type1ImageAttachment;
import app.chat.attachment.ImageAttachment;
import app.chat.attachment.RedPacketBaseAttachment;
import app.chat.attachment.RedPacketNoticeAttachment;
import app.chat.attachment.ShareAccountAttachment;
import app.chat.attachment.PostAttachment;

import java.util.ArrayList;
import java.util.List;

public  class MessageSummarizer
{

  public String summarize(IMMessage message)
  {
    String digest = "";

    // The message must be non-null, and a null type would make this enum switch throw a
    // NullPointerException.
    switch (message.getMsgType())
    {
      case text:
        digest = message.getContent();
        break;

      case image:
        digest = "[图片]";
        break;
      case video:
        digest = "[视频]";
        break;
      case audio:
        digest = "[语音消息]";
        break;
      case location:
        digest = "[位置]";
        break;
      case file:
        digest = "[文件]";
        break;
      case tip:
        // Use the locally stored message content when it can be found
        List<String> uuids = new ArrayList<>();
        uuids.add(message.getUuid());

        // The Block variant returns the list directly, so the caller waits for the local lookup
        // before a digest exists.
        List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        // A null or empty result falls back to the generic tip label, and only the first matching
        // message is used.
        if (msgList != null && msgList.size() > 0)
        {
          digest = msgList.get(0).getContent();
        }
        else
        {
          digest = "[通知提醒]";
        }
        break;
      case notification:{
        // The cast assumes notification messages carry a NotificationAttachment; any other
        // attachment type would throw ClassCastException here.
        NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
        digest = MessageDisplayHelper.describeNotification(message.getSessionId(),message.getFromAccount(),attachment);
        break;
      }
      case robot:
        digest = "[机器人消息]";
        break;
      default:
        // The first matching check wins, so a subtype placed after its supertype would never be
        // reached. A null attachment fails every instanceof test and ends in the final else.
        if (message.getAttachment() instanceof Type1ImageAttachment)
        {
          digest = "[图片]";
        }
        else if (message.getAttachment() instanceof RedPacketNoticeAttachment)
        {
          digest = "[红包预告]";
        }
        else if (message.getAttachment() instanceof KoulingRedPacketAttachment)
        {
          digest = "[红包]";
        }

        else if (message.getAttachment() instanceof CustomTextAttachment)
        {

         final   CustomTextAttachment textAttachment = (CustomTextAttachment) message.getAttachment();


              digest= textAttachment.getText();

        }

        else if (message.getAttachment() instanceof RedPacketBaseAttachment)
        {
          digest = "[红包]";
        }
        else if (message.getAttachment() instanceof ShareAccountAttachment)
        {
          final ShareAccountAttachment attachment = (ShareAccountAttachment) message.getAttachment();

          // String concatenation turns a null account into the literal text null rather than
          // failing.
          digest = "[分享小号]"+attachment.getAccount();
        }
        else if (message.getAttachment() instanceof ImageAttachment)
        {
          ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
          // hasPicInfo decides whether the image label prefixes the text: with msg "hi" the digest
          // is "[图片]hi" when true and plain "hi" when false.
          if(imageAttachment.hasPicInfo()){
            digest = "[图片]" + imageAttachment.getMsg();
          }else{
            digest =imageAttachment.getMsg();
          }

        }else if (message.getAttachment() instanceof PostAttachment)
        {
          final PostAttachment attachment = (PostAttachment) message.getAttachment();
          StringBuilder sb = new StringBuilder();
          // TextUtils.isEmpty treats null and "" alike, so the title is preferred and content is
          // used only when the title is missing or blank.
          if(TextUtils.isEmpty(attachment.getTitle())){
            sb.append(attachment.getContent());
          }else{
            sb.append(attachment.getTitle());
          }
          if(TextUtils.isEmpty(attachment.getTag())){
            digest = "[分享帖子]"+sb.toString();
          }else{
            // With tag "news" and title "Hello" this yields "[分享][news]Hello"; without a tag it
            // would be "[分享帖子]Hello".
            digest = String.format("[分享][%s]%s",attachment.getTag(),sb.toString());
          }

        }
        else if (message.getAttachment() instanceof DefaultAttachment)
        {
          // DefaultAttachment receives the same unsupported-type label as any attachment that
          // matches no earlier check.
          digest = "[当前版本不支持该消息类型]";
        }
        else
        {
          digest = "[当前版本不支持该消息类型]";
        }
        break;
    }
    return digest;
  }

  /**
   * Same mapping as summarize except in the default branch, where it checks for null first, has no
   * Type1ImageAttachment case and puts the image label after the text.
   */
  public String summarizeLenient(IMMessage message)
  {
    String digest = "";

    switch (message.getMsgType())
    {
      case text:
        digest = message.getContent();
        break;

      case image:
        digest = "[图片]";
        break;
      case video:
        digest = "[视频]";
        break;
      case audio:
        digest = "[语音消息]";
        break;
      case location:
        digest = "[位置]";
        break;
      case file:
        digest = "[文件]";
        break;
      case tip:
        // Use the locally stored message content when it can be found
        List<String> uuids = new ArrayList<>();
        uuids.add(message.getUuid());

        List<IMMessage> msgList = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (msgList != null && msgList.size() > 0)
        {
          digest = msgList.get(0).getContent();
        }
        else
        {
          digest = "[通知提醒]";
        }
        break;
      case notification:{
        NotificationAttachment attachment = (NotificationAttachment) message.getAttachment();
        digest = MessageDisplayHelper.describeNotification(message.getSessionId(),message.getFromAccount(),attachment);
        break;
      }
      case robot:
        digest = "[机器人消息]";
        break;
      default:
        // A null attachment goes straight to the unsupported label, the same result the instanceof
        // chain in summarize reaches on its own.
        if (message.getAttachment() != null)
        {
          // With no Type1ImageAttachment check in this chain, such attachments get the unsupported
          // label unless they also match one of the later checks.
          if (message.getAttachment() instanceof RedPacketNoticeAttachment)
          {
            digest = "[红包预告]";
          }
          else if (message.getAttachment() instanceof KoulingRedPacketAttachment)
          {
            digest = "[红包]";
          }
          else if (message.getAttachment() instanceof CustomTextAttachment)
          {
            final CustomTextAttachment textAttachment = (CustomTextAttachment) message.getAttachment();
            digest = textAttachment.getText();
          }
          else if (message.getAttachment() instanceof RedPacketBaseAttachment)
          {
            digest = "[红包]";
          }
          else if (message.getAttachment() instanceof ShareAccountAttachment)
          {
            final ShareAccountAttachment attachment = (ShareAccountAttachment) message.getAttachment();

            digest = "[分享小号]"+attachment.getAccount();
          }
          else if (message.getAttachment() instanceof ImageAttachment)
          {
            ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
            if(imageAttachment.hasPicInfo()){
              // The label is appended after the text, so msg "hi" yields "hi[图片]", the reverse of
              // summarize.
              digest = imageAttachment.getMsg() + "[图片]";
            }else{
              digest = imageAttachment.getMsg();
            }

          }
          else if (message.getAttachment() instanceof PostAttachment)
          {
            final PostAttachment attachment = (PostAttachment) message.getAttachment();
            StringBuilder sb = new StringBuilder();
            if(TextUtils.isEmpty(attachment.getTitle())){
              sb.append(attachment.getContent());
            }else{
              sb.append(attachment.getTitle());
            }
            if(TextUtils.isEmpty(attachment.getTag())){
              digest = "[分享帖子]"+sb.toString();
            }else{
              digest = String.format("[分享][%s]%s",attachment.getTag(),sb.toString());
            }

          }
          else if (message.getAttachment() instanceof DefaultAttachment)
          {
            digest = "[当前版本不支持该消息类型]";
          }
          else
          {
            digest = "[当前版本不支持该消息类型]";
          }
        }
        else
        {
          digest = "[当前版本不支持该消息类型]";
        }
        break;
    }
    return digest;
  }
}
