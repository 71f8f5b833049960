/*
 * Shows the result of opening a user red packet: sender avatar, nickname, greeting, the reward
 * block, up to three quick-reply chips and the list of records. setupContent inflates the layout,
 * wires the buttons and keeps the view hidden. The view becomes visible only when
 * onGainRecordsLoaded receives a RedPacketAttachment2. setData then fills each section, choosing
 * setGainView or setGainNoneView by reward type and calling setReplyList for the chips. The
 * binding field is the shared state every method reads, and each method throws if it runs before
 * inflation. Analytics go through reportEvent, which reads the attachment held in params rather
 * than the one passed to onGainRecordsLoaded; the buttons and the reply chips each report an event
 * and then hide.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.ViewSdkUserRedPackageResultBinding;
import com.veltevio.chat_lib.model.RedPackageInfoModel;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

import app.base.util.ScreenUtils;
import app.chat.text.AnalyticsTracker;
import app.chat.message.RedPacketRecord;
import app.chat.attachment.RedPacketBaseAttachment;
import app.chat.attachment.RedPacketAttachment2;
import app.chat.item.ContentHolder;
import chat.sdk.ChatSdkManager;
import im.chat.session.request.ChatChannel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;

/*
 * description 个人红包Result
 */
public final class UserRedPackageResultView extends BaseRedPackageView {
    /**
     * Set by setupContent or setBinding; while it is null, every method that reads it throws
     * UninitializedPropertyAccessException, so nothing here can run before inflation.
     */
    public ViewSdkUserRedPackageResultBinding binding;
    /**
     * Holder of the message attachment and the reply callback; reportEvent and getRedPackageAttach
     * read its content, and reply chips forward taps to its callback.
     */
    public final ContentHolder<RedPacketAttachment2> params;

    public UserRedPackageResultView(@NotNull Context context, @NotNull ContentHolder<RedPacketAttachment2> params) {
        super(context);
        this.params = params;
    }

    @Override
    public void setupContent() {
        // Passing this with attachToParent true adds the layout root as a child of this view; the
        // binding must be stored before bindClickListeners, which reads the field and would throw
        // otherwise.
        ViewSdkUserRedPackageResultBinding bind = ViewSdkUserRedPackageResultBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(bind, "ViewSdkUserRedPackageRes…rom(context), this, true)");
        this.binding = bind;
        bindClickListeners();
        // The view stays hidden until onGainRecordsLoaded supplies a RedPacketAttachment2.
        setVisibility(View.GONE);
    }

    /**
     * Returns the inflated binding, or throws UninitializedPropertyAccessException when
     * setupContent has not run yet.
     */
    public final ViewSdkUserRedPackageResultBinding getBinding() {
        ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    @Override
    @NotNull

    public RedPacketBaseAttachment getRedPackageAttach() {
        // Exposes the holder's attachment as the base type; it is the same object that reportEvent
        // reads the id and tip from.
        return this.params.getContent();
    }

    @Override
    public void onGainRecordsLoaded(@NotNull RedPacketBaseAttachment redPackage) {
        Intrinsics.checkNotNullParameter(redPackage, "redPackage");
        // Attachments of any other subtype are ignored, leaving the view hidden, or showing its
        // earlier data if it was already filled.
        if (redPackage instanceof RedPacketAttachment2) {
            setData((RedPacketAttachment2) redPackage);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to the base bindRedPackage first, then reports event 2643; the event is dropped
     * when the holder's attachment lacks an id or a tip.
     */
    public void reportOpen() {
        bindRedPackage();
        reportEvent(2643);
    }

    @Override
    public void hide() {
        // Notifies the record list through onHide before delegating to the base hide; calling hide
        // before setupContent throws instead of doing nothing.
        ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
        if (viewBinding != null) {
            viewBinding.redPackageGainRecord.onHide();
            super.hide();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Fills every section from one attachment. Each section tolerates a null attachment or a null
     * field, either by falling back to the default head image or by hiding that section.
     */
    private final void setData(RedPacketAttachment2 redPacket) {
        String userIcon;
        // A null icon URL shows the default head drawable; a non-null URL is loaded with the same
        // drawable also passed to setImage.
        if ((redPacket == null ? null : redPacket.getUserIcon()) != null) {
            userIcon = redPacket.getUserIcon();
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.userAvatar.setImage(userIcon, R.drawable.ic_chat_default_head);
        } else {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.userAvatar.setImageResource(R.drawable.ic_chat_default_head);
        }
        // A null nickname hides the name view; any non-null value, even an empty string, is set as
        // the text.
        if ((redPacket == null ? null : redPacket.getNickname()) != null) {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView nickNameView = viewBinding.redPackageResultNickName;
            Intrinsics.checkNotNullExpressionValue(nickNameView, "binding.redPackageResultNickName");
            nickNameView.setText(redPacket.getNickname());
        } else {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView nickNameView = viewBinding.redPackageResultNickName;
            Intrinsics.checkNotNullExpressionValue(nickNameView, "binding.redPackageResultNickName");
            nickNameView.setVisibility(View.GONE);
        }
        // The greeting follows the same rule: null hides the view, and any other value becomes its
        // text.
        if ((redPacket == null ? null : redPacket.getGreetings()) != null) {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView wishView = viewBinding.redPackageWishContent;
            Intrinsics.checkNotNullExpressionValue(wishView, "binding.redPackageWishContent");
            wishView.setText(redPacket.getGreetings());
        } else {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView wishView = viewBinding.redPackageWishContent;
            Intrinsics.checkNotNullExpressionValue(wishView, "binding.redPackageWishContent");
            wishView.setVisibility(View.GONE);
        }
        // Replies are shown only when the list exists and is non-empty; the title and the flow
        // layout are toggled together, so a title is not left above an empty area.
        if (redPacket != null && redPacket.getRedPacketInfo() != null && redPacket.getRedPacketInfo().getRedPackageReply() != null && !redPacket.getRedPacketInfo().getRedPackageReply().isEmpty()) {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView replyTitleView = viewBinding.replyContentTitle;
            Intrinsics.checkNotNullExpressionValue(replyTitleView, "binding.replyContentTitle");
            replyTitleView.setVisibility(View.VISIBLE);
            ViewGroup replyLayout = viewBinding.replyContentFlowLayout;
            Intrinsics.checkNotNullExpressionValue(replyLayout, "binding.replyContentFlowLayout");
            replyLayout.setVisibility(View.VISIBLE);
            setReplyList(redPacket.getRedPacketInfo().getRedPackageReply());
        } else {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView replyTitleView = viewBinding.replyContentTitle;
            Intrinsics.checkNotNullExpressionValue(replyTitleView, "binding.replyContentTitle");
            replyTitleView.setVisibility(View.GONE);
            ViewGroup replyLayout = viewBinding.replyContentFlowLayout;
            Intrinsics.checkNotNullExpressionValue(replyLayout, "binding.replyContentFlowLayout");
            replyLayout.setVisibility(View.GONE);
        }
        RedPackageInfoModel data = null;
        if (redPacket != null && redPacket.getRedPacketInfo() != null) {
            data = redPacket.getRedPacketInfo();
        }
        // The type is read as a nullable Integer, so a missing info object or a missing type falls
        // through to the last branch. setGainView is reached only with types 1, 2 or 4, so its own
        // unboxing of this value never sees null on this path.
        Integer rewardType = data != null ? data.getRedPackageRewardType() : null;
        // Types 0 and 3 show only the tip text, while types 1, 2 and 4 show an amount with their
        // own icon; for example, type 2 selects icon_welfare_coin_lucky_money and a ￥ amount.
        if (rewardType != null && rewardType.intValue() == 0) {
            setGainNoneView(redPacket);
        } else if (rewardType != null && rewardType.intValue() == 1) {
            setGainView(redPacket, R.drawable.icon_voucher_lucky_money);
        } else if (rewardType != null && rewardType.intValue() == 2) {
            setGainView(redPacket, R.drawable.icon_welfare_coin_lucky_money);
        } else if (rewardType != null && rewardType.intValue() == 3) {
            setGainNoneView(redPacket);
        } else if (rewardType != null && rewardType.intValue() == 4) {
            setGainView(redPacket, R.drawable.icon_group_active_lucky_money);
        } else {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Unknown types hide the tip, the amount and the icon directly rather than going
            // through setGainNoneView, which would show the tip.
            TextView gainTipView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(gainTipView, "binding.redPackageGainTip");
            gainTipView.setVisibility(View.GONE);
            viewBinding.redPackageGain.setVisibility(View.GONE);
            viewBinding.gainIcon.setVisibility(View.GONE);
        }
        // Null or empty records clear and hide the list, so a view filled again does not keep an
        // earlier packet's entries.
        if (redPacket == null || redPacket.getRecords() == null || redPacket.getRecords().isEmpty()) {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.redPackageGainRecord.removeAllViews();
            FrameLayout recordLayout = viewBinding.redPackageGainRecord;
            Intrinsics.checkNotNullExpressionValue(recordLayout, "binding.redPackageGainRecord");
            recordLayout.setVisibility(View.GONE);
        } else {
            ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout recordLayout = viewBinding.redPackageGainRecord;
            Intrinsics.checkNotNullExpressionValue(recordLayout, "binding.redPackageGainRecord");
            recordLayout.setVisibility(View.VISIBLE);
            RedPackageGainRecordView redPackageGainRecordView = viewBinding.redPackageGainRecord;
            ArrayList<RedPacketRecord> records = redPacket.getRecords();
            // This check cannot fail, because the condition above already excluded null records.
            Intrinsics.checkNotNull(records);
            redPackageGainRecordView.setData(records);
        }
    }

    /**
     * Tip-only layout: the amount and icon are hidden, and the tip is pushed down 42dp, enlarged
     * to 18sp and filled from the info's tip text. Without an info object the tip is hidden too,
     * leaving the whole reward block empty.
     */
    private final void setGainNoneView(RedPacketAttachment2 redPacket) {
        ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView gainView = viewBinding.redPackageGain;
        Intrinsics.checkNotNullExpressionValue(gainView, "binding.redPackageGain");
        gainView.setVisibility(View.GONE);
        ImageView gainIconView = viewBinding.gainIcon;
        Intrinsics.checkNotNullExpressionValue(gainIconView, "binding.gainIcon");
        gainIconView.setVisibility(View.GONE);
        // The padding is applied before the null check, so the 42dp top gap stays even when the
        // tip ends up hidden; dp2px converts it to pixels for setPadding.
        viewBinding.redPackageGainTip.setPadding(0, ScreenUtils.dp2px(getContext(), 42.0f), 0, 0);

        if (redPacket != null && redPacket.getRedPacketInfo() != null) {
            TextView gainTipView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(gainTipView, "binding.redPackageGainTip");
            gainTipView.setVisibility(View.VISIBLE);
            TextView tipTextView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(tipTextView, "binding.redPackageGainTip");
            tipTextView.setText(redPacket.getRedPacketInfo().getRedPackageTip());
            TextView tipSizeView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(tipSizeView, "binding.redPackageGainTip");
            tipSizeView.setTextSize(18.0f);
            return;
        }
        TextView hiddenTipView = viewBinding.redPackageGainTip;
        Intrinsics.checkNotNullExpressionValue(hiddenTipView, "binding.redPackageGainTip");
        hiddenTipView.setVisibility(View.GONE);
    }

    /**
     * Must run after the binding is assigned, and setupContent calls it right after inflation.
     * Each button reports its own event before hiding; the link button then opens the channel page
     * URL through the SDK's web view delegate.
     */
    public final void bindClickListeners() {
        ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
        if (viewBinding != null) {
            viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    reportEvent(2645);
                    hide();
                }
            });
            viewBinding.linkButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    reportEvent(2658);
                    hide();
                    // hide is requested before openUrl, so the result view is already closing when
                    // the page is opened.
                    ChatSdkManager.Companion.getInstance().getWebViewDelegate().openUrl(ChatChannel.Companion.getPageUrl());
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Reports nothing unless the holder's attachment has both a red packet id and a tip. The id
     * goes as a string under the key gameId and the tip under groupName, with a fixed type label;
     * for example, id 812 and tip "Team A" give gameId "812" and groupName "Team A". Each caller
     * passes its own event id.
     */
    public final void reportEvent(int eventId) {
        Long data = null;
        RedPacketAttachment2 content = this.params.getContent();

        if (content != null) {
            data = content.getRedPacketId();
        }
        String tip = null;
        RedPacketAttachment2 tipContent = this.params.getContent();

        if (tipContent != null) {
            tip = tipContent.getTip();
        }
        if (data != null && tip != null) {
            AnalyticsTracker.EventBuilder parameter = AnalyticsTracker.EventTracker.getInstance().newEvent();
            parameter.put("gameId", String.valueOf(data.longValue()));
            parameter.put("groupName", tip);
            parameter.put("redPackageType", "用户红包");
            parameter.report(eventId);
        }
    }

    /**
     * Shows the amount block with the given icon and formats the amount by reward type. It then
     * sets the tip below it at 12sp with a 4dp top padding. A null attachment or info leaves the
     * amount text empty and hides the tip.
     */
    public final void setGainView(RedPacketAttachment2 redPacket, int gainIcon) {
        ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView gainView = viewBinding.redPackageGain;
        Intrinsics.checkNotNullExpressionValue(gainView, "binding.redPackageGain");
        gainView.setVisibility(View.VISIBLE);
        ImageView gainIconView = viewBinding.gainIcon;
        Intrinsics.checkNotNullExpressionValue(gainIconView, "binding.gainIcon");
        gainIconView.setVisibility(View.VISIBLE);
        viewBinding.gainIcon.setImageResource(gainIcon);

        if (redPacket != null && redPacket.getRedPacketInfo() != null) {
            int rewardType = redPacket.getRedPacketInfo().getRedPackageRewardType();
            // Voucher and welfare coin amounts are stored in cents
            if (rewardType == 1 || rewardType == 2) {
                // Example: a stored 1234 becomes 12.34, giving the text ￥12.34. %.2f rounds to two
                // places and String.format uses the default locale, so the decimal separator can
                // differ by device.
                float money = redPacket.getRedPacketInfo().getRedPackageMoney() / 100.f;
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String moneyText = String.format("￥%.2f", Arrays.copyOf(new Object[]{Float.valueOf(money)}, 1));
                Intrinsics.checkNotNullExpressionValue(moneyText, "java.lang.String.format(format, *args)");
                SpannableString valueStyle = new SpannableString(moneyText);
                // The first span covers only index 0, the ￥ sign, so the symbol is drawn smaller
                // than the digits: 25 against 40 dip in the game SDK, 30 against 45 otherwise. The
                // flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the spans do not grow when text
                // is inserted at their edges.
                if (ChatSdkManager.Companion.getInstance().isGameSdk()) {
                    valueStyle.setSpan(new AbsoluteSizeSpan(25, true), 0, 1, 33);
                    valueStyle.setSpan(new AbsoluteSizeSpan(40, true), 1, moneyText.length(), 33);
                } else {
                    valueStyle.setSpan(new AbsoluteSizeSpan(30, true), 0, 1, 33);
                    valueStyle.setSpan(new AbsoluteSizeSpan(45, true), 1, moneyText.length(), 33);
                }
                ViewSdkUserRedPackageResultBinding moneyBinding = this.binding;
                if (moneyBinding != null) {
                    TextView moneyView = moneyBinding.redPackageGain;
                    Intrinsics.checkNotNullExpressionValue(moneyView, "binding.redPackageGain");
                    moneyView.setText(valueStyle);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (redPacket.getRedPacketInfo().getRedPackageRewardType() == 4) {
                String gainText = "+" + redPacket.getRedPacketInfo().getRedPackageMoney();
                ViewSdkUserRedPackageResultBinding activeBinding = this.binding;
                if (activeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView activeView = activeBinding.redPackageGain;
                Intrinsics.checkNotNullExpressionValue(activeView, "binding.redPackageGain");
                activeView.setText(gainText);
            } else {
                ViewSdkUserRedPackageResultBinding plainBinding = this.binding;
                if (plainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView plainView = plainBinding.redPackageGain;
                Intrinsics.checkNotNullExpressionValue(plainView, "binding.redPackageGain");
                plainView.setText(String.valueOf(redPacket.getRedPacketInfo().getRedPackageMoney()));
            }
        } else {
            ViewSdkUserRedPackageResultBinding emptyBinding = this.binding;
            if (emptyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView emptyView = emptyBinding.redPackageGain;
            Intrinsics.checkNotNullExpressionValue(emptyView, "binding.redPackageGain");
            emptyView.setText("");
        }
        // setGainNoneView sets this padding to 42dp and the tip size to 18sp. Both methods must
        // set them every time, because setData can run again on the same view through
        // onGainRecordsLoaded.
        viewBinding.redPackageGainTip.setPadding(0, ScreenUtils.dp2px(getContext(), 4.0f), 0, 0);

        // The tip text and size are set before the tip is made visible; missing info hides it,
        // matching the fallback in setGainNoneView.
        if ((redPacket != null) && redPacket.getRedPacketInfo() != null) {
            TextView tipTextView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(tipTextView, "binding.redPackageGainTip");
            tipTextView.setText(redPacket.getRedPacketInfo().getRedPackageTip());
            TextView tipSizeView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(tipSizeView, "binding.redPackageGainTip");
            tipSizeView.setTextSize(12.0f);
            TextView tipVisibleView = viewBinding.redPackageGainTip;
            Intrinsics.checkNotNullExpressionValue(tipVisibleView, "binding.redPackageGainTip");
            tipVisibleView.setVisibility(View.VISIBLE);
            return;
        }
        TextView hiddenTipView = viewBinding.redPackageGainTip;
        Intrinsics.checkNotNullExpressionValue(hiddenTipView, "binding.redPackageGainTip");
        hiddenTipView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the flow layout with one single-line, end-ellipsized chip per reply. index counts
     * the chips actually added, so a list of five replies yields chips for the first three only.
     */
    private final void setReplyList(ArrayList<String> redPackageReply) {
        // Returning before removeAllViews means an empty list leaves any earlier chips in place;
        // setData hides the whole layout in that case instead of calling here.
        if (redPackageReply.isEmpty()) {
            return;
        }
        ViewSdkUserRedPackageResultBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewBinding.replyContentFlowLayout.removeAllViews();
        int index = 0;
        for (String s : redPackageReply) {
            // At most three quick replies are shown
            if (index > 2) {
                break;
            }
            final TextView replyView = new TextView(getContext());
            replyView.setGravity(Gravity.CENTER);
            replyView.setText(s);
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            replyView.setTextColor(context.getResources().getColor(R.color._ccffffff));
            replyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
            replyView.setSingleLine();
            // dp2px converts 5dp horizontal and 3dp vertical padding to pixels, giving each chip a
            // small pill-shaped inset around its 9sp text.
            replyView.setPadding(ScreenUtils.dp2px(getContext(), 5.0f), ScreenUtils.dp2px(getContext(), 3.0f), ScreenUtils.dp2px(getContext(), 5.0f), ScreenUtils.dp2px(getContext(), 3.0f));
            replyView.setEllipsize(TextUtils.TruncateAt.END);
            replyView.setBackgroundResource(R.drawable.bg_quick_reply_content);
            // Each chip carries this view's tag, so code handling onReply can read the same tag
            // from the chip it receives.
            replyView.setTag(getTag());
            replyView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // The holder's callback may be null; the event and hide still run, so a chip
                    // tap always closes the view.
                    ContentHolder.ContentCallback callBack = UserRedPackageResultView.this.params.getCallback();
                    if (callBack != null) {
                        callBack.onReply(replyView);
                    }
                    reportEvent(2644);
                    hide();
                }
            });
            ViewSdkUserRedPackageResultBinding addBinding = this.binding;
            if (addBinding != null) {
                addBinding.replyContentFlowLayout.addView(replyView);
                index++;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Replaces the binding directly without reattaching click listeners; bindClickListeners must
     * be called again for the new views to get them.
     */
    public final void setBinding(ViewSdkUserRedPackageResultBinding viewBinding) {
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.binding = viewBinding;
    }
}
