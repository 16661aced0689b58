/*
 * Request options whose chaining methods return GlideRequestOptions instead of the base type, so
 * an options chain keeps this class until it is handed on. GlideRequests.setRequestOptions wraps
 * plain options in a new instance of this class through apply. Each method forwards to
 * RequestOptions and casts the result, which holds as long as the parent returns this object or a
 * clone of it.
 */
package app.di;

import android.graphics.Bitmap;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.Priority;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    /**
     * Merges the argument into these options. Settings present in the argument overwrite the
     * matching ones here.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    /**
     * After autoClone, each later change works on a copy, so an instance shared by several
     * requests stays unmodified. For example, opts.autoClone().centerCrop() returns a new object
     * and opts keeps its earlier transform.
     */
    @Override
    public GlideRequestOptions autoClone() {
        return (GlideRequestOptions) super.autoClone();
    }

    /**
     * centerCrop fills the target and cuts off the overflow, whereas centerInside only scales down
     * until the whole image fits.
     */
    @Override
    public GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    public GlideRequestOptions centerInside() {
        return (GlideRequestOptions) super.centerInside();
    }

    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy imageCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(imageCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.downsample(diskCacheStrategy);
    }

    /**
     * Scales the image to fit inside the target while keeping its aspect ratio, enlarging or
     * shrinking as needed.
     */
    @Override
    public GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    /**
     * The optional variants apply only to resource types that support the transformation and skip
     * the others instead of throwing.
     */
    @Override
    public GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestOptions optionalCenterInside() {
        return (GlideRequestOptions) super.optionalCenterInside();
    }

    @Override
    public GlideRequestOptions optionalCircleCrop() {
        return (GlideRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    /**
     * A fixed pixel size used instead of the size the target measures itself.
     */
    @Override
    public GlideRequestOptions override(int width, int height) {
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions set(Option<Y> option, Y y) {
        return (GlideRequestOptions) super.set(option, y);
    }

    @Override
    public GlideRequestOptions format(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.format(decodeFormat);
    }

    /**
     * Valid range is 0 to 1. A value of 0.25 on an 800 by 600 target decodes at 200 by 150.
     */
    @Override
    public GlideRequestOptions sizeMultiplier(float v) {
        return (GlideRequestOptions) super.sizeMultiplier(v);
    }

    @Override
    public GlideRequestOptions skipMemoryCache(boolean skip) {
        return (GlideRequestOptions) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    @Override
    public GlideRequestOptions useAnimationPool(boolean flag) {
        return (GlideRequestOptions) super.useAnimationPool(flag);
    }
}
