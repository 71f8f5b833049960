/*
 * Builds and shows dialogs from CommonDialog descriptions. show(Context, CommonDialog) inflates
 * the common layout over the context's activity and wires the buttons to the description's
 * listener. When there is no live activity, it hands the description to DialogActivity and returns
 * null. The confirm, login and QQ prompts only fill a CommonDialog and pass it through show. The
 * login prompt uses two static fields so that prompts do not stack. Everything here touches views,
 * so calls belong on the main thread.
 */
package app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.view.activity.DialogActivity;
import com.quanquanyouxi.apk.R;

import java.lang.ref.WeakReference;

import app.base.util.AppContext;
import app.client.core.common.navigator.ChatNavigator;
import app.util.ToastUtils;
import app.widget.dialog.CommonDialog;

/**
 * Shows the app's dialogs: a CommonDialog turned into a Dialog over an activity (over a
 * DialogActivity when there is none), the confirm, need-login, login-expired and QQ prompts built
 * on it, the camera-or-album choice and the loading dialog.
 */
public final class DialogHelper {

    /** The sign-in prompt last shown, so that a page gets one at a time. */
    private static WeakReference<Dialog> loginPrompt = new WeakReference<>(null);
    /** Whether a prompt's sign-in is under way; the answers of the old session then bring none. */
    private static boolean signingIn;

    private DialogHelper() {
    }

    /**
     * Shows the dialog over the activity of the context and returns it. Without a live activity the
     * dialog goes to a DialogActivity instead, and null is returned.
     */
    public static Dialog show(Context context, final CommonDialog commonDialog) {
        // findActivity resolves the context to its activity. A finishing activity is treated the
        // same as no activity, so both cases take the DialogActivity path and the caller gets null
        // instead of a Dialog.
        final Activity activity = context == null ? null : AppContext.findActivity(context);
        if (activity == null || activity.isFinishing()) {
            show(commonDialog);
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.CommonDialogTheme);
        View root = LayoutInflater.from(activity).inflate(R.layout.widget_dialog_common_default, null);
        TextView title = root.findViewById(R.id.common_dialog_title);
        TextView content = root.findViewById(R.id.common_dialog_content);
        TextView positive = root.findViewById(R.id.common_dialog_positive);
        TextView negative = root.findViewById(R.id.common_dialog_negative);
        title.setText(commonDialog.title);
        // An empty title or content is set to GONE, so a dialog with only content shows no blank
        // title row.
        title.setVisibility(TextUtils.isEmpty(commonDialog.title) ? View.GONE : View.VISIBLE);
        content.setText(commonDialog.content);
        content.setVisibility(TextUtils.isEmpty(commonDialog.content) ? View.GONE : View.VISIBLE);
        if (commonDialog.content instanceof Spanned) {
            // Lets clickable spans in the content take taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (commonDialog.customView != null) {
            // A View can have only one parent, and addView throws if it already has one. The
            // custom view is therefore removed from any earlier parent first, as happens when the
            // same CommonDialog is shown twice.
            if (commonDialog.customView.getParent() != null) {
                ((ViewGroup) commonDialog.customView.getParent()).removeView(commonDialog.customView);
            }
            FrameLayout custom = root.findViewById(R.id.common_dialog_custom_view);
            custom.addView(commonDialog.customView);
        }
        // Without positiveText, the button keeps the text set in the layout.
        if (!TextUtils.isEmpty(commonDialog.positiveText)) {
            positive.setText(commonDialog.positiveText);
        }
        // The negative button needs both showNegative and a non-empty negativeText. The divider
        // hides along with it, so a lone positive button has no stray line beside it.
        boolean hasNegative = commonDialog.showNegative && !TextUtils.isEmpty(commonDialog.negativeText);
        negative.setText(commonDialog.negativeText);
        negative.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
        root.findViewById(R.id.common_dialog_button_divider).setVisibility(hasNegative ? View.VISIBLE : View.GONE);
        // With a listener, the buttons only call it and the listener decides whether to dismiss.
        // Without one, every button simply dismisses.
        final CommonDialog.DialogClickListener listener = commonDialog.clickListener;
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(dialog, activity);
            } else {
                dialog.dismiss();
            }
        });
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(dialog, activity);
            } else {
                dialog.dismiss();
            }
        });
        View close = root.findViewById(R.id.common_dialog_close);
        close.setVisibility(commonDialog.showClose ? View.VISIBLE : View.GONE);
        // cancel(), unlike dismiss(), runs the cancel listener set below. So the close icon
        // reaches onCancel, just as the back key or a tap outside does.
        close.setOnClickListener(v -> dialog.cancel());
        if (listener != null) {
            // This is set only when there is a listener. The negative button calls onCancel itself
            // rather than cancelling, so a listener that only dismisses hears one onCancel per
            // tap.
            dialog.setOnCancelListener(d -> listener.onCancel(dialog, activity));
        }
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(commonDialog.canceledOnTouchOutside);
        dialog.setCancelable(commonDialog.cancelable);
        if (commonDialog.showSoftInput) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Shows the dialog over a DialogActivity of its own, which the listener gets as its context and
     * which closes with the dialog.
     */
    public static void show(CommonDialog commonDialog) {
        DialogActivity.start(commonDialog);
    }

    /** A titled two-button dialog over the activity in front. */
    public static void showConfirmDialog(String title, String content, String positiveText,
            String negativeText, CommonDialog.DialogClickListener listener) {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.title = title;
        commonDialog.content = content;
        commonDialog.positiveText = positiveText;
        commonDialog.negativeText = negativeText;
        commonDialog.clickListener = listener;
        // getTopContext gives the activity in front. If it resolves to none, show falls back to
        // DialogActivity.
        show(AppContext.getTopContext(), commonDialog);
    }

    /** Tells the user to log in first. A null context means the activity in front. */
    public static void showLoginDialog(Context context) {
        showLoginPrompt(context, R.string.gp_game_login_before_enter);
    }

    /** Tells the user the login has expired and asks for a new one. */
    public static void showLoginExpiredDialog(Activity activity) {
        showLoginPrompt(activity, R.string.gp_user_login_expired_msg);
    }

    /**
     * Its button signs the user in anew; the page it was shown over then loads again. While the page
     * shows one already, or its sign-in is under way, no second one is laid over it.
     */
    private static void showLoginPrompt(Context context, int message) {
        // host supplies the strings and is where the dialog is shown. page is host's activity,
        // kept for the reload after sign-in and for the duplicate check.
        Context host = context != null ? context : AppContext.getTopContext();
        final Activity page = AppContext.findActivity(host);
        Dialog shown = loginPrompt.get();
        // && binds tighter than ||. Any sign-in under way blocks a new prompt; otherwise a prompt
        // still showing over the same activity blocks it. A prompt shown through DialogActivity
        // was stored as null, so it never blocks.
        if (signingIn || shown != null && shown.isShowing() && AppContext.findActivity(shown.getContext()) == page) {
            return;
        }
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.title = host.getString(R.string.tips);
        commonDialog.content = host.getString(message);
        commonDialog.positiveText = host.getString(R.string.login_login_btn);
        commonDialog.negativeText = host.getString(R.string.cancel);
        commonDialog.clickListener = new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                dialog.dismiss();
                // The flag is cleared only in the login callback. Until that callback runs, every
                // showLoginPrompt returns early.
                signingIn = true;
                ChatNavigator.getInstance().login(context, code -> {
                    signingIn = false;
                    // Only code 0 recreates the page, so it loads again under the new session. A
                    // page that closed during sign-in is left alone.
                    if (code == 0 && page != null && !page.isFinishing()) {
                        page.recreate();
                    }
                });
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        };
        // The reference is weak, so the stored prompt does not keep its dialog or activity in
        // memory after the page is gone.
        loginPrompt = new WeakReference<>(show(host, commonDialog));
    }

    /**
     * Shown when QQ is missing: the number to add by hand (type 1 a service QQ, 2 a group), with a
     * button that copies it.
     */
    public static void showQqDialog(Activity activity, final String qq, int type) {
        // The strings come from the application context. type 2 picks the group text and any other
        // value picks the chat text; each is formatted with qq.
        Context context = AppContext.getContext();
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.title = context.getString(R.string.tips);
        commonDialog.content = context.getString(type == 2 ? R.string.NotInstall_qq_dialog_group_content
                : R.string.NotInstall_qq_dialog_chat_content, qq)
                + "\n" + context.getString(R.string.NotInstall_qq_dialog_ps);
        commonDialog.positiveText = context.getString(R.string.NotInstall_qq_dialog_copy);
        commonDialog.negativeText = context.getString(R.string.cancel);
        commonDialog.clickListener = new CommonDialog.DialogClickListener() {
            @Override
            public void onConfirm(Dialog dialog, Context context) {
                // context here is the activity that show hands back, or the DialogActivity on the
                // fallback path.
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("qq", qq));
                ToastUtils.show(R.string.NotInstall_qq_dialog_toast);
                dialog.dismiss();
            }

            @Override
            public void onCancel(Dialog dialog, Context context) {
                dialog.dismiss();
            }
        };
        show(activity, commonDialog);
    }

    /**
     * Lets the user take a photo or pick one from the album; the choice opens
     * PicChooseMiddleEmptyActivity (CHOOSE_IMAGE_WAY 1 camera, 2 album). The cancel button and a
     * cancel by the back key run onCancel. A header view, when given, sits above the choices.
     */
    public static Dialog showDialog(final Activity activity, View header, final View.OnClickListener onCancel) {
        final Dialog dialog = new Dialog(activity, R.style.ChooseImageDialogTheme);
        View root = View.inflate(activity, R.layout.dialog_choose_image, null);
        // root must be a LinearLayout, because header is inserted as its first child.
        if (header != null) {
            ((LinearLayout) root).addView(header, 0);
        }
        TextView camera = root.findViewById(R.id.dialog_choose_post_btn_1_layout);
        final View cancel = root.findViewById(R.id.btn_cancel);
        // Each choice dismisses the dialog first, then starts the chooser with its
        // CHOOSE_IMAGE_WAY value.
        camera.setOnClickListener(v -> {
            dialog.dismiss();
            openImageChooser(activity, 1);
        });
        root.findViewById(R.id.dialog_choose_post_btn_2_layout).setOnClickListener(v -> {
            dialog.dismiss();
            openImageChooser(activity, 2);
        });
        // onCancel is called without a null check, so callers must always pass one.
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancel.onClick(v);
        });
        // The back key cancels, so it reaches onCancel too, with the cancel button as the clicked
        // view. The buttons only dismiss, which does not fire this listener.
        dialog.setOnCancelListener(d -> onCancel.onClick(cancel));
        dialog.setContentView(root);
        // The dialog is anchored to the bottom of the screen at full width.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    private static void openImageChooser(Activity activity, int way) {
        Intent intent = new Intent();
        // The target is named by a string, so a missing class shows up only at run time, as
        // ActivityNotFoundException.
        intent.setClassName(activity, "com.ll.llgame.view.activity.PicChooseMiddleEmptyActivity");
        intent.putExtra("CHOOSE_IMAGE_WAY", way);
        activity.startActivity(intent);
    }

    /** Creates and shows the loading dialog over the activity; the back key closes it. */
    public static Dialog createLoadingDialog(Activity activity) {
        return createLoadingDialog(activity, null);
    }

    /** As createLoadingDialog(Activity), with the text under the spinner; empty keeps "加载中". */
    public static Dialog createLoadingDialog(Activity activity, CharSequence text) {
        Dialog dialog = new Dialog(activity, R.style.CommonDialogTheme);
        dialog.setContentView(R.layout.widget_dialog_loading_default);
        if (!TextUtils.isEmpty(text)) {
            ((TextView) dialog.findViewById(R.id.loading_text)).setText(text);
        }
        // Taps outside do not close it. cancelable keeps Dialog's default of true, so the back key
        // does close it; otherwise the caller dismisses it when loading ends.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
