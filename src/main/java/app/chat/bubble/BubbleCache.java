/*
 * Builds, caches and hands out nine-patch chat bubble drawables made from images fetched by URL.
 * requestBubble hashes the URL to a key, then either loads an already saved <key>.png on a worker
 * thread or creates the file, puts null placeholders under the key and downloads it on another
 * thread. Both paths end in buildBubble, which scales the image to a bundled template bitmap,
 * gives it the template's nine-patch chunk and stores the drawable in both the right and left
 * maps. getRightBubble and getLeftBubble then return fresh copies. The maps and templates are
 * static fields filled by the lazily built instance.
 */
package app.chat.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import com.veltevio.chat_lib.R;

import app.base.util.FileMd5Utils;
import app.base.util.ScreenUtils;
import app.im.chat.core.AppContext;
import app.im.chat.core.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public final class BubbleCache {

    /* 用来保存解码得到的中间图，再以中间图为基础生成最终合成的气泡drawable */
    public static Bitmap formatBubble;
    public static Bitmap formatLeftBubble;
    /* 已经生成过NinePatchDrawable缓存在这里 */
    public static HashMap<String, Drawable> rightBubbles;
    public static HashMap<String, Drawable> leftBubbles;
    /**
     * Set by the constructor to a user_bubble_image folder next to the app's private images
     * directory; each downloaded bubble is saved there as <md5 of URL>.png.
     */
    public static String bubbleDir = "";

    public static final Companion companion = new Companion();

    /**
     * Holds the single instance; Factory.invoke runs on the first getValue call and reaches the
     * no-argument constructor through BubbleCache(DefaultConstructorMarker).
     */
    public static final Lazy instanceHolder = LazyKt.lazy(Factory.INSTANCE);

    public static final class Companion {
        public final BubbleCache getInstance(){
            return (BubbleCache) BubbleCache.getInstanceHolder().getValue();
        }
    }

    /**
     * Resizes tempMap to the matching template and reuses that template's nine-patch chunk, so
     * stretch and padding areas follow the template. It then puts the result under bubbleKey,
     * replacing any null placeholder; if the target map is null the drawable is dropped.
     */
    public final void buildBubble(final String bubbleKey, Bitmap tempMap, boolean right){

        if(right) { // 是否是右气泡
            Bitmap bitmap = this.scaleToTemplate(tempMap, formatBubble);
            // 获取要合成的bitmap属于哪个模式的NinePatch气泡,默认参考formatBubble的模式
            byte[] chunk = formatBubble.getNinePatchChunk();
            NinePatch ninePatch = new NinePatch(bitmap, chunk, null);
            NinePatchDrawable drawable = new NinePatchDrawable(AppContext.getContext().getResources(), ninePatch);
            // The bitmap and drawable are built outside the lock; only the map write is guarded,
            // matching the synchronized getters.
            synchronized (this) {
                if(rightBubbles != null) {
                    HashMap<String, Drawable> map = rightBubbles;
                    Drawable put = map.put(bubbleKey, drawable);
                }
            }

        }else {
            Bitmap bitmap = this.scaleToTemplate(tempMap, formatLeftBubble);
            // 获取要合成的bitmap属于哪个模式的NinePatch气泡,默认参考formatLeftBubble的模式
            byte[] chunk = formatLeftBubble.getNinePatchChunk();
            NinePatch ninePatch = new NinePatch(bitmap, chunk, null);
            NinePatchDrawable drawable = new NinePatchDrawable(AppContext.getContext().getResources(), ninePatch);
            synchronized (this) {
                if(leftBubbles != null){
                    HashMap<String, Drawable> map = leftBubbles;
                    Drawable put = map.put(bubbleKey, drawable);
                }
            }


        }

    }

    /**
     * Static bridge the worker threads use to call buildBubble on the given instance.
     */
    public static final void storeBubble(BubbleCache cache, final String bubbleKey, Bitmap tempMap, boolean right){
        cache.buildBubble(bubbleKey, tempMap, right);
    }


    /**
     * Returns the bitmap unchanged when the screen is exactly 1080 pixels wide; otherwise it
     * scales both axes by template width over bitmap width. Example: a template 120 wide and a
     * bitmap 240 by 100 give scale 0.5 and a 120 by 50 result.
     */
    public final Bitmap scaleToTemplate(Bitmap runtimeBubble, Bitmap bubbleTemplate) {
        int screenWidth = ScreenUtils.getScreenWidth();
        if (screenWidth == 1080) {
            return runtimeBubble;
        } else {
            int scaleWidth = bubbleTemplate.getWidth();
            Matrix matrix = new Matrix();
            float scale = (float)scaleWidth / (float)runtimeBubble.getWidth();
            matrix.postScale(scale, scale);
            Bitmap scaled = Bitmap.createBitmap(runtimeBubble, 0, 0, runtimeBubble.getWidth(), runtimeBubble.getHeight(), matrix, true);
            return scaled;
        }
    }

    /**
     * Fills the static state every other method reads: bubbleDir, two empty maps and the two
     * template bitmaps decoded from drawable resources. Running it again would replace the maps
     * and lose cached bubbles.
     */
    public BubbleCache() {
        Context context = AppContext.getContext();
        File imagesDir = context.getDir("images", Context.MODE_PRIVATE);
        File parentDir = imagesDir.getParentFile();
        bubbleDir = parentDir.getAbsolutePath() + File.separator + "user_bubble_image";
        rightBubbles = new HashMap<>();
        leftBubbles = new HashMap<>();
         Bitmap decodeResource = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_bubble);
         formatBubble = decodeResource;
        Bitmap decodeResource1 = BitmapFactory.decodeResource(AppContext.getContext().getResources(), R.drawable.ic_bubble_left);
        formatLeftBubble = decodeResource1;

    }

    public static final Lazy getInstanceHolder() {
        return instanceHolder;
    }

    /** The one BubbleCache, built on first use. */
    public static BubbleCache getInstance() {
        return companion.getInstance();
    }

    /**
     * Returns null when the key is absent or only holds a download placeholder. Otherwise it
     * returns a new Drawable from the cached one's ConstantState, so each caller gets its own
     * Drawable object sharing the cached state.
     */
    public synchronized Drawable getLeftBubble( String bubbleKey) {

        Drawable result = null;
        if(leftBubbles != null && leftBubbles.containsKey(bubbleKey)) {
            Drawable drawable = leftBubbles.get(bubbleKey);
            if (drawable != null) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    Drawable copy = constantState.newDrawable();
                    result = copy;
                }
            }
        }

        return result;
    }

    /**
     * Same lookup as getLeftBubble, against the right-side map.
     */
    public synchronized Drawable getRightBubble(final String bubbleKey) {

        Drawable result = null;
        if(rightBubbles != null && rightBubbles.containsKey(bubbleKey)) {
            Drawable drawable = rightBubbles.get(bubbleKey);
            if (drawable != null) {
                Drawable.ConstantState constantState = drawable.getConstantState();
                if (constantState != null) {
                    Drawable copy = constantState.newDrawable();
                    result = copy;
                }
            }
        }

        return result;
    }

    /**
     * Decodes the saved file on a new thread and stores the result for both sides, so one file
     * serves left and right bubbles; if decoding yields null nothing is stored.
     */
    public final void loadBubbleAsync(final String bubbleKey, final String filePath, boolean right) {
        (new Thread(new Runnable() {
            public final void run() {
                try {
                    // never runs; keeps the IOException handler below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap != null) {
                        BubbleCache.storeBubble(BubbleCache.this, bubbleKey, bitmap, right);
                        BubbleCache.storeBubble(BubbleCache.this, bubbleKey, bitmap, !right);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        })).start();
    }

    /**
     * The connection is opened on the calling thread, where a malformed URL throws; the request
     * and the reading happen on a new thread. Bytes are copied in 1024-byte chunks both to
     * filePath and to memory, and the bitmap is decoded from the memory copy once the stream ends.
     */
    public final void downloadBubble(final String url, final String bubbleKey, final String filePath, boolean right)
            throws IOException {
        final HttpURLConnection urlConnection = (HttpURLConnection)(new URL(url)).openConnection();
        (new Thread(new Runnable() {
            public final void run() {
                try {
                    HttpURLConnection connection = urlConnection;
                    if (connection != null) {
                        connection.setRequestMethod("GET");
                        InputStream instream = urlConnection.getInputStream();
                        byte[] tmp = new byte[1024];
                        try {
                            // Opened in append mode; when called from requestBubble the file has
                            // just been created empty, so the bytes land at its start.
                            FileOutputStream fileStream = new FileOutputStream(new File(filePath), true);
                            FileOutputStream fileOutputStream = fileStream;
                            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

                            while(true) {
                                int len;
                                if ((len = instream.read(tmp)) == -1) {
                                    outputStream.flush();
                                    byte[] p = outputStream.toByteArray();
                                    // The length passed is outputStream.size(), which equals
                                    // p.length. A null result skips storing, but the written file
                                    // is kept.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(p, 0, outputStream.size());
                                    if (bitmap != null) {
                                        BubbleCache.storeBubble(BubbleCache.this, bubbleKey, bitmap, right);
                                        BubbleCache.storeBubble(BubbleCache.this, bubbleKey, bitmap, !right);
                                    }

                                    fileOutputStream.flush();
                                    fileOutputStream.close();
                                    instream.close();

                                    break;
                                }

                                fileOutputStream.write(tmp, 0, len);
                                outputStream.write(tmp, 0, len);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On a read or write failure the partial file and the placeholders are
                            // removed, so a later requestBubble for the same URL starts the
                            // download again.
                            discardDownload(bubbleKey, filePath);
                        }
                    }
                } catch (Throwable t) {
                    // Printed on the worker thread, so it does not reach the caller of
                    // downloadBubble.
                    t.printStackTrace();
                    discardDownload(bubbleKey, filePath);
                }

            }
        })).start();
    }

    /**
     * Returns the MD5 key the getters use, or the input itself when it is null or empty. A key
     * already in the right map, even as a null placeholder, is returned at once, so a bubble being
     * downloaded is not fetched twice. Otherwise a saved file is loaded, or placeholders are set
     * and a download starts. Either way the drawable appears later, so callers must look it up
     * again.
     */
    public final  String requestBubble(String bubbleUrl, boolean right) {
        try {
            if (TextUtils.isEmpty(bubbleUrl)) {
                return bubbleUrl;
            } else {
                String bubbleUrlMd5 = FileMd5Utils.md5(bubbleUrl);
                boolean cached;
                synchronized (this) {
                    // Only the right map is consulted; every shown path that adds a key adds it to
                    // both maps.
                    cached = rightBubbles != null && rightBubbles.containsKey(bubbleUrlMd5);
                }
                if(cached){
                    return bubbleUrlMd5;
                }else{
                    String filePath = bubbleDir + File.separator + bubbleUrlMd5 + ".png";
                    File file = new File(filePath);
                    if (file.exists()) {
                        loadBubbleAsync(bubbleUrlMd5, filePath, right);
                    } else {
                        File dir = new File(bubbleDir);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }

                        // Null placeholders mark the key as in progress: the getters return null
                        // for them, and the cached check above returns the key without starting a
                        // second download.
                        synchronized (this) {
                            HashMap<String, Drawable> map;
                            if (rightBubbles != null) {
                                map = rightBubbles;
                                Drawable previousRight = map.put(bubbleUrlMd5, null);
                            }

                            if (leftBubbles != null) {
                                map = leftBubbles;
                                Drawable previousLeft = map.put(bubbleUrlMd5, null);
                            }
                        }

                        // Creates the empty file that downloadBubble then appends to.
                        file.createNewFile();
                        downloadBubble(bubbleUrl, bubbleUrlMd5, filePath, right);
                    }

                    return bubbleUrlMd5;
                }

            }
        } catch (Throwable t) {
            // rethrow throws t itself, so a checked IOException from createNewFile or
            // downloadBubble reaches the caller unwrapped even though this method declares none.
            // The outer throw is never reached; it only lets the method end without a return
            // value.
            throw rethrow(t);
        }
    }

    /**
     * Called by Factory with null; the marker is ignored and the no-argument constructor does the
     * work.
     */
    public BubbleCache(DefaultConstructorMarker marker) {
        this();
    }

    // drops the partial file and any placeholders left by a failed download
    private void discardDownload(String bubbleKey, String filePath) {
        new File(filePath).delete();
        synchronized (this) {
            if (rightBubbles != null && rightBubbles.get(bubbleKey) == null) {
                rightBubbles.remove(bubbleKey);
            }
            if (leftBubbles != null && leftBubbles.get(bubbleKey) == null) {
                leftBubbles.remove(bubbleKey);
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, is thrown
        // as it is.
        throw (T) thrown;
    }
}
