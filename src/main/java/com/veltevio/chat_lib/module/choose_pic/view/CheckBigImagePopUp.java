/*
 * Shows one image full screen in a popup. onCreate inflates the layout into the popup container,
 * then loadImage fetches the URL with Glide and puts the result into the big image view, and the
 * close view dismisses the popup. loadImage reads binding, so it must run only after onCreate has
 * inflated it.
 */
package com.veltevio.chat_lib.module.choose_pic.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.veltevio.chat_lib.databinding.ViewBigImagePopUpBinding;
import com.lxj.xpopup.impl.FullScreenPopupView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class CheckBigImagePopUp extends FullScreenPopupView {
    public final String picUrl;

    public ViewBigImagePopUpBinding binding;



    public CheckBigImagePopUp(Context context, String picUrl) {
        super(context);
        this.picUrl = picUrl;
    }

    /**
     * The content is inflated in onCreate, so nothing is added here.
     */
    @Override
    public void addInnerContent() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ViewBigImagePopUpBinding inflated = ViewBigImagePopUpBinding.inflate(LayoutInflater.from(getContext()), fullPopupContainer, true);
        binding = inflated;
        loadImage();
    }

    public final void loadImage() {
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(picUrl);
        request.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning true marks the result as handled, so Glide does nothing more with it.
                // This callback is the only path that puts the image into the view.
                if (resource!= null){
                    getBinding().ivBigImage.setImageDrawable(resource);
                }
                return true;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // A failed load is consumed with no message, and the image view stays empty.
                return true;
            }
        });
        // preload starts the request without a view target, which is why the listener above sets
        // the drawable itself.
        request.preload();
        binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CheckBigImagePopUp.this.dismiss();
            }
        });
    }

    public final ViewBigImagePopUpBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewBigImagePopUpBinding binding) {
        this.binding = binding;
    }

    public final String getPicUrl() {
        return picUrl;
    }
}
