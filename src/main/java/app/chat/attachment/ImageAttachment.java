/*
 * Holds the picture references of an image message and loads the picture in the background for
 * display. applyData and updateInfo store the origin path, thumbnail path and remote URL in the
 * shared info item, then call startLoad. startLoad spawns a thread that shows a placeholder and
 * tries the origin file, then the URL, then the thumbnail file. loadLocal and loadRemote block on
 * Glide, keep the drawable or GIF and its intrinsic size, and move loadState to success, error or
 * unavailable. getDrawable returns the GIF first, then a plain drawable, then the placeholder.
 */
package app.chat.attachment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.veltevio.chat_lib.R;

import app.chat.filter.CategoryItem;
import app.base.util.AppContext;
import app.base.util.ScreenUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片消息的数据
 */
public abstract class ImageAttachment extends Attachment {

    public final String picKey;
    public final String localPicKey;
    public final String msgKey;
    /**
     * info.title is the origin file path, info.key the thumbnail path and info.subtitle the remote
     * URL; only the URL and the thumbnail path are written to JSON.
     */
    public CategoryItem info = new CategoryItem();
    public String msg = "";
    public int height;
    public int width;
    /**
     * setDefaultImage sets this to the placeholder, and a loaded still image replaces it; a loaded
     * GIF goes to gifDrawable instead and leaves the placeholder here.
     */
    public Drawable drawable;
    public GifDrawable gifDrawable;
    // 初始为 LOAD_ERROR，使首次 startLoad 能开始加载
    public AtomicInteger loadState = new AtomicInteger(LOAD_ERROR);
    /**
     * startLoad proceeds only from LOAD_ERROR, so a failed decode can be retried. Success, an
     * in-progress load and LOAD_UN (no usable path or file) all block further loads.
     */
    private static final int LOAD_ERROR = 3;
    private static final int LOAD_SUC = 2;
    private static final int LOAD_IN = 1;
    private static final int LOAD_UN = 0;

    public ImageAttachment(String type) {
        super(type);
        this.picKey = "pic";
        this.localPicKey = "pic_local";
        this.msgKey = "msg";
    }

    @Override
    public JSONObject buildData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(this.picKey, this.info.getSubtitle());
        jsonObject.put(this.localPicKey, this.info.getKey());
        jsonObject.put(this.msgKey, this.msg);
        return jsonObject;
    }

    @Override
    public void applyData(JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.containsKey(this.picKey)) {
            // String.valueOf turns a JSON null into the text "null", so a key that is present with
            // a null value still counts as a non-empty path or URL.
            this.info.setSubtitle(String.valueOf(data.get(this.picKey)));
        }
        if (data.containsKey(this.localPicKey)) {
            this.info.setKey(String.valueOf(data.get(this.localPicKey)));
        }
        if (data.containsKey(this.msgKey)) {
            this.msg = String.valueOf(data.get(this.msgKey));
        }
        // Starts the background load as soon as parsed data arrives; the call does nothing if a
        // load has already succeeded or is running.
        startLoad();
    }

    public final String getMsg() {
        return this.msg;
    }

    public final int getHeight() {
        return this.height;
    }

    public final CategoryItem getInfo() {
        return this.info;
    }

    public final String getOriginPath() {
        return this.info.getTitle();
    }

    public final Drawable getDrawable() {
        // With nothing loaded, this starts a load on another thread and does not wait for it, so
        // this call may fall through to the placeholder below.
        if (this.drawable == null && this.gifDrawable == null) {
            startLoad();
        }
        Drawable current = this.drawable;
        if (this.gifDrawable != null) {
            GifDrawable gif = this.gifDrawable;
            return gif;
        } else if (current != null) {
            return current;
        } else {
            // This also resets width and height to the 140 dp placeholder size.
            setDefaultImage();
            Drawable fallback = this.drawable;
            return fallback;
        }
    }

    public final String getPicUrl() {
        return this.info.getSubtitle();
    }

    public final String getThumbnailPath() {
        return this.info.getKey();
    }

    public final int getWidth() {
        return this.width;
    }

    public final boolean hasPicInfo() {
        // True when at least one of origin path, URL or thumbnail path is non-empty.
        return !TextUtils.isEmpty(this.info.getTitle()) || !TextUtils.isEmpty(this.info.getSubtitle()) || !TextUtils.isEmpty(this.info.getKey());
    }

    public final void updateInfo(String originPath, String thumbnailPath, String picUrl) {
        // TextUtils.equals treats two nulls as equal, so passing the current values changes
        // nothing and starts no reload, while any single difference triggers startLoad.
        boolean changed = false;
        if (!TextUtils.equals(originPath, this.info.getTitle())) {
            this.info.setTitle(originPath);
            changed = true;
        }
        if (!TextUtils.equals(thumbnailPath, this.info.getKey())) {
            this.info.setKey(thumbnailPath);
            changed = true;
        }
        if (!TextUtils.equals(picUrl, this.info.getSubtitle())) {
            this.info.setSubtitle(picUrl);
            changed = true;
        }
        if (changed) {
            startLoad();
        }
    }

    /**
     * Blocks the calling thread until Glide has decoded the file, which is why startLoad calls it
     * from its own thread.
     */
    public final void loadLocal(String path) {
        int intrinsicHeight;
        int intrinsicWidth;
        if (path == null || TextUtils.isEmpty(path)) {
            this.loadState.getAndSet(LOAD_UN);
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            // The .gif test is case-sensitive, so "a.GIF" is decoded as a still drawable.
            if (path.endsWith(".gif")) {
                RequestBuilder<GifDrawable> gifBuilder = Glide.with(AppContext.getContext()).asGif();
                gifBuilder.load(file);
                Future submit = gifBuilder.submit();
                try {
                    this.gifDrawable = ((GifDrawable) submit.get());
                    GifDrawable gifForWidth = this.gifDrawable;
                    // A null result leaves a size of 0 x 0, yet the state still becomes success.
                    intrinsicWidth = gifForWidth != null ? gifForWidth.getIntrinsicWidth() : 0;
                    this.width = intrinsicWidth;
                    GifDrawable gifForHeight = this.gifDrawable;
                    intrinsicHeight = gifForHeight != null ? gifForHeight.getIntrinsicHeight() : 0;
                    this.height = intrinsicHeight;
                    this.loadState.getAndSet(LOAD_SUC);
                    return;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // A decode failure sets LOAD_ERROR, which lets the next startLoad retry.
                    this.loadState.getAndSet(LOAD_ERROR);
                    return;
                } catch (InterruptedException e) {
                    // An interruption is rethrown unchecked and leaves loadState unchanged.
                    throw sneakyThrow(e);
                }
            } else {
                RequestBuilder<Drawable> builder = Glide.with(AppContext.getContext()).asDrawable();
                builder.load(file);
                Future submit = builder.submit();
                try {
                    this.drawable = ((Drawable) submit.get());
                    Drawable drawableForWidth = this.drawable;
                    intrinsicWidth = drawableForWidth != null ? drawableForWidth.getIntrinsicWidth() : 0;
                    this.width = intrinsicWidth;
                    Drawable drawableForHeight = this.drawable;
                    intrinsicHeight = drawableForHeight != null ? drawableForHeight.getIntrinsicHeight() : 0;
                    this.height = intrinsicHeight;
                    this.loadState.getAndSet(LOAD_SUC);
                    return;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    this.loadState.getAndSet(LOAD_ERROR);
                    return;
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
            }
        } else {
            // A path whose file does not exist marks the image unavailable, so startLoad will not
            // try it again.
            this.loadState.getAndSet(LOAD_UN);
            return;
        }
    }

    /**
     * Follows the same steps as loadLocal but hands the URL string to Glide with no existence
     * check, so a failed fetch surfaces through the ExecutionException branch and sets LOAD_ERROR.
     */
    public final void loadRemote(String url) {
        int intrinsicHeight;
        int intrinsicWidth;
        if (url == null || TextUtils.isEmpty(url)) {
            this.loadState.getAndSet(LOAD_UN);
            return;
        }
        if (url.endsWith(".gif")) {
            RequestBuilder<GifDrawable> gifBuilder = Glide.with(AppContext.getContext()).asGif();
            gifBuilder.load(url);
            Future submit = gifBuilder.submit();
            try {
                this.gifDrawable = ((GifDrawable) submit.get());
                GifDrawable gifForWidth = this.gifDrawable;
                intrinsicWidth = gifForWidth != null ? gifForWidth.getIntrinsicWidth() : 0;
                this.width = intrinsicWidth;
                GifDrawable gifForHeight = this.gifDrawable;
                intrinsicHeight = gifForHeight != null ? gifForHeight.getIntrinsicHeight() : 0;
                this.height = intrinsicHeight;
                this.loadState.getAndSet(LOAD_SUC);
            } catch (ExecutionException e) {
                e.printStackTrace();
                this.loadState.getAndSet(LOAD_ERROR);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        } else {
            RequestBuilder<Drawable> builder = Glide.with(AppContext.getContext()).asDrawable();
            builder.load(url);
            Future submit = builder.submit();
            try {
                this.drawable = ((Drawable) submit.get());
                Drawable drawableForWidth = this.drawable;
                intrinsicWidth = drawableForWidth != null ? drawableForWidth.getIntrinsicWidth() : 0;
                this.width = intrinsicWidth;
                Drawable drawableForHeight = this.drawable;
                intrinsicHeight = drawableForHeight != null ? drawableForHeight.getIntrinsicHeight() : 0;
                this.height = intrinsicHeight;
                this.loadState.getAndSet(LOAD_SUC);
            } catch (ExecutionException e) {
                e.printStackTrace();
                this.loadState.getAndSet(LOAD_ERROR);
            } catch (InterruptedException e) {
                throw sneakyThrow(e);
            }
        }
    }

    public final void startLoad() {
        // LOAD_ERROR is the only defined state that passes this test. Setting LOAD_IN before the
        // thread starts stops a later call from spawning a second load.
        if (this.loadState.get() != LOAD_SUC && this.loadState.get() != LOAD_IN && this.loadState.get() != LOAD_UN) {
            this.loadState.getAndSet(LOAD_IN);
            new Thread(new Runnable() {
                @Override
                public final void run() {
                    // Shows the placeholder at 140 dp while the real image loads.
                    setDefaultImage();
                    // Order of preference: an existing origin file, then the remote URL, then the
                    // thumbnail file. If none of them is set, the image is marked unavailable.
                    if (!TextUtils.isEmpty(info.getTitle()) && new File(info.getTitle()).exists()) {
                        loadLocal(info.getTitle());
                    } else if (!TextUtils.isEmpty(info.getSubtitle())) {
                        loadRemote(info.getSubtitle());
                    } else if (TextUtils.isEmpty(info.getKey())) {
                        loadState.getAndSet(LOAD_UN);
                    } else {
                        loadLocal(info.getKey());
                    }
                }
            }).start();
        }
    }

    public final void setDefaultImage() {
        this.width = ScreenUtils.dp2px(AppContext.getContext(), 140.0f);
        this.height = ScreenUtils.dp2px(AppContext.getContext(), 140.0f);
        Context context = AppContext.getContext();
        this.drawable = context.getResources().getDrawable(R.drawable.chat_default_image);
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setPicUrl(String url) {
        // Changes the URL without starting a load; updateInfo changes it and also triggers a load.
        this.info.setSubtitle(url);
    }

    // 不声明地继续抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception is thrown as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
