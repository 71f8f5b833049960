/*
 * XPopup stand-in (com.github.li-xiaojun:XPopup is not served by any registry here): a pop-up is a
 * full-screen layer added over the content of the activity it was created with. It holds one
 * container for the subclass's content (see CenterPopupView, BottomPopupView,
 * FullScreenPopupView), dims what lies below unless told not to, and runs the subclass's
 * callbacks: addInnerContent then onCreate on the first show, onShow once it is in place, and
 * onDismiss once it is gone. While it is shown it takes the back key, as a pop-up in a window of
 * its own would: back dismisses it when the builder allows that, and goes no further either way.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePopupView extends FrameLayout {
    private static final int DURATION = 300;
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Set by XPopup.Builder.asCustom; a pop-up shown without a builder uses the defaults. */
    public PopupInfo popupInfo;
    private boolean created;
    private boolean shown;
    /** Takes a back press made in code (Activity.onBackPressed) while shown. */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBack();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** The container that holds the subclass's content. */
    protected abstract FrameLayout getPopupContentView();

    /** Animation used when the builder sets none; null fades the content in and out. */
    protected PopupAnimation getDefaultAnimation() {
        return null;
    }

    /** Layout of the subclass's content; 0 when the subclass adds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Puts the content into the container; runs once, before onCreate. */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContentView(), true);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Caps of the content in px; 0 means no cap. */
    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    /**
     * Adds the pop-up over the content of its activity. Does nothing while it is shown, or when
     * its context holds no live activity.
     */
    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (shown || activity == null || activity.isFinishing()) {
            return this;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
        }
        shown = true;
        BackKeys.install(activity);
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (getParent() != null) {
            // Still fading out from an earlier dismiss.
            ((ViewGroup) getParent()).removeView(this);
        }
        root.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Here the dim is set at once and stays until the view is removed after the exit
        // animation; XPopup fades the shadow in and out along with the content.
        setBackgroundColor(Boolean.FALSE.equals(popupInfo.hasShadowBg) ? Color.TRANSPARENT : SHADOW_COLOR);
        if (!Boolean.FALSE.equals(popupInfo.isRequestFocus)) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        View content = getPopupContentView();
        PopupAnimation animation = animation();
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        content.setAlpha(animation == PopupAnimation.TranslateFromBottom ? 1f : 0f);
        content.setScaleX(animation == PopupAnimation.ScaleAlphaFromCenter ? 0.85f : 1f);
        content.setScaleY(content.getScaleX());
        content.setTranslationY(animation == PopupAnimation.TranslateFromBottom ? screenHeight
                : animation == PopupAnimation.TranslateAlphaFromBottom ? screenHeight / 5 : 0f);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).translationY(0f).setDuration(DURATION)
                .withEndAction(() -> {
                    if (shown) {
                        openSoftInput();
                        onShow();
                    }
                });
        return this;
    }

    /** Animates the pop-up away, removes it and then runs onDismiss. */
    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        backCallback.remove();
        View content = getPopupContentView();
        PopupAnimation animation = animation();
        float screenHeight = getResources().getDisplayMetrics().heightPixels;
        ViewPropertyAnimator out = content.animate().setDuration(DURATION);
        if (animation == PopupAnimation.TranslateFromBottom) {
            out.translationY(screenHeight);
        } else {
            out.alpha(0f);
            if (animation == PopupAnimation.ScaleAlphaFromCenter) {
                out.scaleX(0.85f).scaleY(0.85f);
            } else if (animation == PopupAnimation.TranslateAlphaFromBottom) {
                out.translationY(screenHeight / 5);
            }
        }
        out.withEndAction(() -> {
            if (shown) {
                return;
            }
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (popupInfo.isDestroyOnDismiss) {
                getPopupContentView().removeAllViews();
                created = false;
            }
            onDismiss();
        });
    }

    /** A tap outside the content dismisses unless the builder said otherwise; no touch passes below. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && shown
                && !Boolean.FALSE.equals(popupInfo.dismissOnTouchOutside)) {
            Rect content = new Rect();
            getPopupContentView().getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /** The back key dismisses unless the builder said otherwise; either way it stops here. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && shown) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBack();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBack() {
        if (!Boolean.FALSE.equals(popupInfo.dismissOnBackPressed)) {
            dismiss();
        }
    }

    /**
     * Put once in front of an activity's window callback: while a pop-up is shown over the
     * activity's content, a back key goes to the top one, whether or not it has the focus, and not
     * on to the activity.
     */
    private static final class BackKeys implements InvocationHandler {
        private final ViewGroup content;
        private final Window.Callback below;

        private BackKeys(ViewGroup content, Window.Callback below) {
            this.content = content;
            this.below = below;
        }

        static void install(Activity activity) {
            Window window = activity.getWindow();
            Window.Callback callback = window.getCallback();
            if (Proxy.isProxyClass(callback.getClass()) && Proxy.getInvocationHandler(callback) instanceof BackKeys) {
                return;
            }
            window.setCallback((Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
                    new Class<?>[] {Window.Callback.class}, new BackKeys(activity.findViewById(android.R.id.content), callback)));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (method.getName().equals("dispatchKeyEvent") && ((KeyEvent) args[0]).getKeyCode() == KeyEvent.KEYCODE_BACK) {
                for (int i = content.getChildCount() - 1; i >= 0; i--) {
                    View child = content.getChildAt(i);
                    if (child instanceof BasePopupView && ((BasePopupView) child).shown) {
                        return child.dispatchKeyEvent((KeyEvent) args[0]);
                    }
                }
            }
            try {
                return method.invoke(below, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

    /** A pop-up with an anchor view sits above or below it, moved by the builder's offsets. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Here any kind of pop-up with an anchor is placed next to it and then kept inside the
        // pop-up's bounds; in XPopup only the attach-type pop-ups use atView, while a center or
        // bottom pop-up stays where its gravity puts it.
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        View content = getPopupContentView();
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x = at[0] - self[0] + popupInfo.offsetX;
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? at[1] - self[1] - height - popupInfo.offsetY
                : at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - width));
        y = Math.max(0, Math.min(y, getHeight() - height));
        content.layout(x, y, x + width, y + height);
    }

    /** A container whose size keeps to getMaxWidth, getMaxHeight and the builder's popupHeight. */
    protected FrameLayout createContainer() {
        return new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int fixedHeight = popupInfo == null ? 0 : popupInfo.popupHeight;
                super.onMeasure(limit(widthMeasureSpec, BasePopupView.this.getMaxWidth(), 0),
                        limit(heightMeasureSpec, BasePopupView.this.getMaxHeight(), fixedHeight));
            }
        };
    }

    private static int limit(int spec, int max, int fixed) {
        if (fixed > 0) {
            return MeasureSpec.makeMeasureSpec(fixed, MeasureSpec.EXACTLY);
        }
        int mode = MeasureSpec.getMode(spec);
        if (max <= 0 || (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
            return spec;
        }
        return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private PopupAnimation animation() {
        return popupInfo.popupAnimation != null ? popupInfo.popupAnimation : getDefaultAnimation();
    }

    private void openSoftInput() {
        EditText input = Boolean.TRUE.equals(popupInfo.autoOpenSoftInput) ? findEditText(getPopupContentView()) : null;
        if (input != null) {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
