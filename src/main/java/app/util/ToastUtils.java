package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.base.util.AppContext;

/**
 * A single Toast is reused, so a new message replaces the shown text instead of queuing another
 * toast.
 */
public class ToastUtils {
    public static Toast toast;


    @SuppressLint("ShowToast")
    public static void initToast(Context context) {

        if (toast != null) {
            return;
        }

        synchronized (ToastUtils.class) {
            // Checked again under the lock so that two racing threads create only one Toast.
            if (toast != null) return;

            // Placeholder text, because every show call sets the real text before showing.
            toast = Toast.makeText(context, " ", Toast.LENGTH_SHORT);
        }
    }


    public static void showResource(Context context, int resourceId) {
        showWithDuration(
                context,
                context.getString(resourceId),
                Toast.LENGTH_SHORT
        );
    }


    /**
     * 显示Toast
     *
     * @param message  显示信息
     */
    public static void showText(Context context, String message) {
        showWithDuration(context, message, Toast.LENGTH_SHORT);
    }


    /**
     * 显示对应时长的Toast
     *
     * @param message  显示信息
     * @param duration 显示时长
     */
    public static void showWithDuration(Context context, String message, int duration) {
        // Creates the shared toast on first use with the context passed here.
        initToast(context);
        toast.setText(message);
        toast.setDuration(duration);
        toast.show();
    }


    /**
     * Shows the text with the application context, for callers that have no context at hand; from
     * another thread it is shown on the main thread.
     */
    public static void show(String message) {
        onMainThread(() -> showText(AppContext.getContext(), message));
    }


    /** Shows the string resource with the application context, on the main thread. */
    public static void show(int resourceId) {
        onMainThread(() -> showResource(AppContext.getContext(), resourceId));
    }


    private static void onMainThread(Runnable show) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }


    public static void show(Context context, int resourceId) {
        showResource(context, resourceId);
    }


    public static void show(Context context, String message) {
        showText(context, message);
    }
}
