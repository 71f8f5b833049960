/*
 * Bottom popup that wraps bindPicker, which holds the picking logic so another host can reuse it
 * on the same layout. bindPicker reads the device's pictures once and keeps the picked ones in a
 * list shared by the grid's taps and the confirm button. It keeps the button's count label in step
 * with that list. The close runnable is how each host ends the pick; here it dismisses the popup.
 */
package com.veltevio.chat_lib.module.choose_pic.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

import java.util.ArrayList;
import java.util.List;

import app.album.data.AlbumRepository;
import app.chat.filter.CategoryItem;
import app.chat.filter.Selector;
import app.util.ToastUtils;

/**
 * The chat's picture picker, from the bottom of the screen: the device's pictures (AlbumRepository)
 * in a grid; the user picks up to the selector's index of them (one tap picks, another unpicks)
 * and the confirm button hands them to the selector's listener.
 */
public final class PickImageView extends BottomPopupView {

    private final Selector selector;

    public PickImageView(Context context, Selector selector) {
        super(context);
        this.selector = selector;
    }

    @Override
    protected void addInnerContent() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_pick_image, bottomPopupContainer, true);
        bindPicker(root, selector, new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }

    /**
     * Fills a view_pick_image layout with the device's pictures for the selector; close runs once
     * the picked pictures were handed over.
     */
    public static void bindPicker(View root, final Selector selector, final Runnable close) {
        // Read once here; pictures added later do not appear until the picker is bound again.
        final List<CategoryItem> images = AlbumRepository.Companion.getInstance().getImages();
        // Shared by every cell's tap and by the confirm button. Membership is tested with
        // contains, so it relies on CategoryItem's equals.
        final ArrayList<CategoryItem> picked = new ArrayList<>();
        // At least one: an index of 0 or less gives 1, and an index of 9 gives 9.
        final int max = Math.max(1, selector.getIndex());
        final TextView confirm = root.findViewById(R.id.pick_image_confirm);
        ((TextView) root.findViewById(R.id.pick_image_title)).setText("选择图片");
        // The label shows picked/max, for example 发送(2/9) after two picks with max 9.
        confirm.setText("发送(0/" + max + ")");
        confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pick shows a toast and keeps the picker open.
                if (picked.isEmpty()) {
                    ToastUtils.show("请选择图片");
                    return;
                }
                if (selector.getListener() != null) {
                    // Hands over a copy, so later taps on the grid cannot change the list the
                    // listener received.
                    selector.getListener().onSelected(new ArrayList<>(picked));
                }
                // Runs even when the selector has no listener.
                close.run();
            }
        });
        RecyclerView grid = root.findViewById(R.id.pick_image_grid);
        grid.setLayoutManager(new GridLayoutManager(root.getContext(), 4));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_pick_image_row, parent, false);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                final CategoryItem image = images.get(position);
                ((CommonImageView) holder.itemView.findViewById(R.id.pick_image_picture))
                        .setImage(image.getTitle(), R.drawable.chat_default_image);
                final ImageView check = holder.itemView.findViewById(R.id.pick_image_check);
                // Recycled cells are rebound, so the check mark is recomputed from picked on every
                // bind.
                check.setImageResource(picked.contains(image) ? R.drawable.chat_ic_checked : R.drawable.chat_ic_unchecked);
                // Set anew on each bind, so a recycled cell toggles the image it now shows.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A picked image is removed; otherwise it is added only below the limit.
                        // With max 3 and three picked, a fourth tap shows 最多选择3张图片 and returns
                        // before the label changes.
                        if (picked.contains(image)) {
                            picked.remove(image);
                        } else if (picked.size() < max) {
                            picked.add(image);
                        } else {
                            ToastUtils.show("最多选择" + max + "张图片");
                            return;
                        }
                        // Updates this cell's mark and the count together after each add or
                        // remove.
                        check.setImageResource(picked.contains(image) ? R.drawable.chat_ic_checked : R.drawable.chat_ic_unchecked);
                        confirm.setText("发送(" + picked.size() + "/" + max + ")");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }
}
