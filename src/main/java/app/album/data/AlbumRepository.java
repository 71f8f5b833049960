/*
 * Reads image paths from the device media store and groups them into albums for an image picker.
 * One shared instance, created lazily through Companion.getInstance, caches three things: a flat
 * newest-first list of existing image files, a map from media bucket to album, and a map from
 * image id to thumbnail path. getAlbums and getImages fill these caches on first use and then
 * reuse them. Each load method clears its own cache before querying, so calling one again rebuilds
 * that cache from scratch.
 */
package app.album.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.im.chat.core.AppContext;
import app.chat.filter.Category;
import app.chat.filter.CategoryItem;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AlbumRepository {
    /**
     * Image id to thumbnail file path, rebuilt by loadThumbnails before every image or album load;
     * a later row with the same image id overwrites an earlier one.
     */
    public final Map<Integer, String> thumbnailPaths;
    /**
     * Media bucket id to its album; filled only by loadAlbums, and an empty map is what makes
     * getAlbums reload.
     */
    public final Map<Integer, Category> albumsByBucket;
    /**
     * Every existing image file, newest modification first; getImages hands out this same list
     * rather than a copy.
     */
    public final ArrayList<CategoryItem> images;
    
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first getValue call; the library's default lazy mode builds it only once,
     * even across threads.
     */
    public static final kotlin.Lazy instance = LazyKt.lazy(() -> new AlbumRepository(null));

    public AlbumRepository() {
        thumbnailPaths = new HashMap<>();
        albumsByBucket = new HashMap<>();
        images = new ArrayList<>();
    }

    /**
     * Returns a fresh list headed by a synthetic album holding every image, followed by the
     * per-bucket albums, ordered by item count with the largest first. Buckets are cached after
     * the first load, so images added later appear only after loadAlbums runs again.
     */
    public final ArrayList<Category> getAlbums() {
        if (albumsByBucket.isEmpty()) {
            loadAlbums();
        }
        List<CategoryItem> allImages = getImages();
        ArrayList<Category> result = new ArrayList<>(allImages.size() + 1);
        
        Category allCategory = new Category();
        // Fixed label for the album that spans all buckets.
        allCategory.setName("所有图片");
        allCategory.getItems().addAll(allImages);
        result.add(allCategory);
        
        result.addAll(albumsByBucket.values());
        // Collections.sort is stable, so the all-images album, added first, stays ahead of any
        // bucket album with an equal count; bucket albums that tie keep the HashMap's unspecified
        // order.
        Collections.sort(result, new AlbumComparator());
        return result;
    }

    /**
     * Loads only when external storage reports mounted and the cache is empty; otherwise the
     * cached list, possibly empty, is returned unchanged.
     */
    public final List<CategoryItem> getImages() {
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") 
                && images.size() <= 0) {
            loadImages();
        }
        return images;
    }

    /**
     * Rebuilds the flat image list, storing each file path as the item's title.
     */
    public final void loadImages() {
        images.clear();
        loadThumbnails();
        
        String[] projection = {
            MediaStore.Images.Media._ID, 
            MediaStore.Images.Media.DATA, 
            MediaStore.Images.Media.SIZE, 
            MediaStore.Images.Media.BUCKET_ID, 
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "NimUIKit.getContext()");
        ContentResolver contentResolver = context.getContentResolver();
        
        Cursor cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
            projection, 
            null, 
            null, 
            "date_modified DESC"
        );
        
        if (cursor != null && cursor.moveToFirst()) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            
            do {
                String data = cursor.getString(dataIndex);
                // Rows with an empty path or a file that no longer exists on disk are skipped.
                if (!TextUtils.isEmpty(data) && new File(data).exists()) {
                    CategoryItem item = new CategoryItem();
                    Intrinsics.checkNotNullExpressionValue(data, "path");
                    item.setTitle(data);
                    images.add(item);
                }
            } while (cursor.moveToNext());
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Fills thumbnailPaths from the thumbnail table; any exception is printed and swallowed,
     * leaving whatever rows were read before it.
     */
    public final void loadThumbnails() {
        thumbnailPaths.clear();
        String[] projection = {
            MediaStore.Images.Thumbnails._ID, 
            MediaStore.Images.Thumbnails.IMAGE_ID, 
            MediaStore.Images.Thumbnails.DATA
        };
        
        try {
            Context context = AppContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "NimUIKit.getContext()");
            ContentResolver contentResolver = context.getContentResolver();
            
            Cursor cursor = null;
            if (contentResolver != null) {
                cursor = contentResolver.query(
                    MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, 
                    projection, 
                    null, 
                    null, 
                    null
                );
            }
            
            if (cursor != null && cursor.moveToFirst()) {
                int imageIdIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
                
                do {
                    int imageId = cursor.getInt(imageIdIndex);
                    String data = cursor.getString(dataIndex);
                    Map<Integer, String> paths = thumbnailPaths;
                    Integer key = imageId;
                    Intrinsics.checkNotNullExpressionValue(data, "path");
                    paths.put(key, data);
                } while (cursor.moveToNext());
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on this instance so two concurrent loads cannot interleave their clear and put
     * calls on albumsByBucket.
     */
    public final synchronized void loadAlbums() {
        albumsByBucket.clear();
        loadThumbnails();
        
        String[] projection = {
            MediaStore.Images.Media._ID, 
            MediaStore.Images.Media.DATA, 
            MediaStore.Images.Media.SIZE, 
            MediaStore.Images.Media.BUCKET_ID, 
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        };
        
        Context context = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "NimUIKit.getContext()");
        ContentResolver contentResolver = context.getContentResolver();
        
        Cursor cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
            projection, 
            null, 
            null, 
            "date_modified DESC"
        );
        
        if (cursor != null && cursor.moveToFirst()) {
            int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketIdIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
            int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            
            do {
                String data = cursor.getString(dataIndex);
                int bucketId = cursor.getInt(bucketIdIndex);
                String bucketName = cursor.getString(bucketNameIndex);
                
                // A row needs a path, a bucket name and an existing file; anything else is left
                // out of every album.
                if (!TextUtils.isEmpty(data) 
                        && !TextUtils.isEmpty(bucketName) 
                        && new File(data).exists()) {
                    
                    // One album per media bucket, created on first image
                    if (!albumsByBucket.containsKey(bucketId)) {
                        Map<Integer, Category> albums = albumsByBucket;
                        Integer key = bucketId;
                        Category category = new Category();
                        Intrinsics.checkNotNullExpressionValue(bucketName, "bucketName");
                        category.setName(bucketName);
                        Unit unit = Unit.INSTANCE;
                        albums.put(key, category);
                    }
                    
                    Category album = albumsByBucket.get(bucketId);
                    if (album != null) {
                        CategoryItem item = new CategoryItem();
                        Intrinsics.checkNotNullExpressionValue(data, "path");
                        item.setTitle(data);
                        album.getItems().add(item);
                    }
                }
            } while (cursor.moveToNext());
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
    }

    public static final class Companion {
        /**
         * Returns the single lazily created repository, so every caller shares its caches.
         */
        public final AlbumRepository getInstance() {
            kotlin.Lazy instance = AlbumRepository.instance;
            Companion companion = AlbumRepository.Companion;
            return (AlbumRepository)instance.getValue();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Albums with more images come first
    public static final class AlbumComparator implements Comparator<Category> {
        @Override
        public int compare(Category lhs, Category rhs) {
            Intrinsics.checkNotNullParameter(lhs, "lhs");
            Intrinsics.checkNotNullParameter(rhs, "rhs");
            
            int count1 = lhs.getItems().size();
            int count2 = rhs.getItems().size();
            
            if (count1 > count2) {
                return -1;
            }
            return count1 < count2 ? 1 : 0;
        }
    }

    public AlbumRepository(DefaultConstructorMarker marker) {
        this();
    }
}
