/*
 * Binds album categories to list rows for an image picker, showing each album's name, image count,
 * a selection tick and a cover taken from its first image. Rows are recycled through the view
 * binding, and the cover is loaded asynchronously by ImageLoader, with ImageTagCallback making
 * sure only the latest request for a view is applied.
 */
package app.album.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.veltevio.chat_lib.databinding.HolderImageAlbumItemBinding;

import common.util.ImageLoader;
import app.support.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;

import app.chat.filter.Category;

import java.util.List;

public final class AlbumAdapter extends BaseAdapter {
    public List<Category> albums;
    public Context context;

    public AlbumAdapter(Context context, List<Category> albums) {
        Intrinsics.checkNotNullParameter(albums, "list");
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        // The field is public and can be reassigned, so a null list counts as zero rows.
        return albums != null ? albums.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        if (albums == null || position >= albums.size()) {
            return convertView;
        }

        HolderImageAlbumItemBinding holderView;
        if (convertView == null) {
            // Inflated without a parent, so the root view gets no layout params from the list.
            holderView = HolderImageAlbumItemBinding.inflate(LayoutInflater.from(this.context));
        } else {
            holderView = HolderImageAlbumItemBinding.bind(convertView);
        }

        Category item = albums.get(position);
        holderView.tvName.setText(item.getName());
        // Count shown as the album's item total followed by a fixed suffix, for example 12 items
        // gives "12张".
        holderView.tvCount.setText(StringUtils.format("%d张", item.getItems().size()));
        
        if (item.isSelected()) {
            holderView.ivYes.setVisibility(View.VISIBLE);
        } else {
            holderView.ivYes.setVisibility(View.GONE);
        }
        
        // Resetting to the placeholder first keeps a recycled row from showing the previous
        // album's cover while the new one loads.
        holderView.ivAlbum.setImageResource(com.veltevio.chat_lib.R.drawable.icon_default_pick_image);
        
        if (item.getItems().size() > 0) {
            // Cover source is the first item's key, falling back to its title, which the
            // repository sets to the file path.
            String key = item.getItems().get(0).getKey();
            String title = item.getItems().get(0).getTitle();
            if (TextUtils.isEmpty(key)) {
                key = title;
            }
            // The tag lets the load callback skip images for recycled views
            holderView.ivAlbum.setTag(key);

            ImageLoader.getInstance().loadImage(key, holderView.ivAlbum, ImageTagCallback.INSTANCE);
        }

        return holderView.getRoot();
    }
}
