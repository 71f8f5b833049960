package com.ll.llgame.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.choose_pic.view.PickImageView;

import java.util.ArrayList;

import app.chat.filter.CategoryItem;
import app.chat.filter.Selector;

/**
 * 图片选择页面: the device's pictures in a grid (the chat picker's view_pick_image); the user picks
 * up to the "maxSelectCountExtraKey" extra of them (at least one) and the confirm button returns
 * their file paths as the "photoPathListExtraKey" string list with RESULT_OK. Back returns
 * RESULT_CANCELED.
 */
public class PicChooseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.view_pick_image, null);
        setContentView(root);

        Selector selector = new Selector();
        selector.setIndex(getIntent().getIntExtra("maxSelectCountExtraKey", 1));
        selector.setListener(new Selector.ResultListener() {
            @Override
            public void onSelected(ArrayList<CategoryItem> items) {
                ArrayList<String> paths = new ArrayList<>();
                for (CategoryItem item : items) {
                    paths.add(item.getTitle());
                }
                Intent data = new Intent();
                data.putStringArrayListExtra("photoPathListExtraKey", paths);
                setResult(RESULT_OK, data);
            }
        });
        PickImageView.bindPicker(root, selector, new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
