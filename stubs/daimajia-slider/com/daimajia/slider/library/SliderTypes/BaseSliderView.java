/* Stand-in for the daimajia slider (com.daimajia.slider:library; its classes need the old
 * support-v4, which no registry here serves): only the members the app calls, written from its callers. */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

/** One slide: an image loaded from a URL, a placeholder until it loads, and a click listener. */
public abstract class BaseSliderView {
    public enum ScaleType { CenterCrop, CenterInside, Fit, FitCenterCrop }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context context;
    private int emptyResId;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public BaseSliderView empty(int resId) {
        emptyResId = resId;
        return this;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        scaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public abstract View getView();

    /** Sets the click listener on the slide's view and loads its image into target. */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (listener != null)
                listener.onSliderClick(this);
        });
        target.setScaleType(scaleType == ScaleType.Fit ? ImageView.ScaleType.FIT_XY
                : scaleType == ScaleType.CenterInside ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (emptyResId != 0)
            request = request.placeholder(emptyResId).error(emptyResId);
        request.into(target);
    }
}
