/*
 * A frame that shows one picked picture with a close control on top. Tapping the close control
 * calls the listener set through setCloseListener and passes this item as the clicked view, so the
 * owner can tell which picture to remove. The layout is inflated into the frame from the
 * constructor.
 */
package com.ll.llgame.view.module.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.quanquanyouxi.apk.R;

public class UploadPicItem extends FrameLayout implements View.OnClickListener{

    /**
     * Kept for initView, which the constructor runs.
     */
    public Context context;
    public CommonImageView imageView;

    public OnClickListener closeListener;

    public UploadPicItem(Context context) {
        // Passes a null attribute set and a style of 0.
        this(context, null, 0);
    }

    public UploadPicItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        initView();
    }

    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.upload_pic_item, this);

        imageView = findViewById(R.id.gp_game_feedback_upload_pic_item_img);

        View closeView = findViewById(R.id.gp_game_feedback_upload_pic_item_close);
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gp_game_feedback_upload_pic_item_close:
                // With no listener set, a tap on the close control does nothing.
                if (null != closeListener) {
                    closeListener.onClick(this);
                }
                break;
        }
    }

    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setUploadImgUrl(String imgUrl) {
        // Shows the default drawable until the image at the URL loads, then crops the image to
        // fill the view.
        imageView.setImage(imgUrl, R.drawable.gp_game_feedback_upload_pic_normal);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
