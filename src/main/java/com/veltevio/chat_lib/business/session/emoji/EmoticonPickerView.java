/*
 * Builds a seven-column grid of emoji cells plus one trailing delete cell, and sends each tap to a
 * ChatInputCallback. The emoji list is read once, when the view is created. The inner adapter maps
 * positions below that list's size to emoji and the one position past it to the delete key. Taps
 * reach no one until show has set a callback.
 */
package com.veltevio.chat_lib.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.util.ScreenUtils;
import app.chat.emoji.EmojiManager;
import app.chat.input.ChatInputCallback;

/**
 * The chat's emoticon picker under the input: a grid of the chat's emoji and a delete key. A tap
 * types the emoji's name ("[微笑]") or the delete key ("/DEL") through the callback given to show.
 */
public class EmoticonPickerView extends FrameLayout {

    /** What the delete key types. */
    public static final String DELETE_KEY = "/DEL";

    private static final int COLUMNS = 7;

    /**
     * Fixes the grid's order: cell i shows name i and types that same name.
     */
    private final List<String> emojis = EmojiManager.getEmojiNames();
    /**
     * Null until show is called, so earlier taps are dropped by type.
     */
    private ChatInputCallback callback;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        grid.setAdapter(new EmojiAdapter());
        // 8dp of padding on every side of the grid, converted to pixels for this screen.
        int padding = ScreenUtils.dp2px(context, 8f);
        grid.setPadding(padding, padding, padding, padding);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the picker; what the user picks goes to callback. */
    public void show(ChatInputCallback callback) {
        // A later show replaces the callback, so only the latest receiver gets keys.
        this.callback = callback;
        setVisibility(View.VISIBLE);
    }

    private void type(String key) {
        if (callback != null) {
            callback.onKeyInput(key);
        }
    }

    /** One cell per emoji, then the delete key. */
    private final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Type 0 is an emoji image and type 1 is the delete key, which is only ever the last
            // position. With 20 emoji, positions 0 to 19 are images and 20 is delete.
            return position < emojis.size() ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell is 40dp tall and as wide as its grid column.
            int size = ScreenUtils.dp2px(parent.getContext(), 40f);
            View cell;
            if (viewType == 0) {
                ImageView image = new ImageView(parent.getContext());
                int padding = ScreenUtils.dp2px(parent.getContext(), 6f);
                image.setPadding(padding, padding, padding, padding);
                cell = image;
            } else {
                TextView delete = new TextView(parent.getContext());
                delete.setText("⌫");
                delete.setTextSize(20);
                delete.setGravity(Gravity.CENTER);
                cell = delete;
            }
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < emojis.size()) {
                // Final so the listener can capture it. The listener is replaced on every bind, so
                // a recycled cell types the emoji it shows now.
                final String name = emojis.get(position);
                ((ImageView) holder.itemView).setImageDrawable(EmojiManager.loadEmoji(holder.itemView.getContext(), name));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type(name);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type(DELETE_KEY);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // One more than the emoji count, for the delete cell; with no emoji the grid holds
            // only the delete key.
            return emojis.size() + 1;
        }
    }
}
