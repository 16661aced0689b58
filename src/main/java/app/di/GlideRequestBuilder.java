package app.di;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;

/**
 * Every override delegates to RequestBuilder and casts the result, so chains keep the
 * GlideRequestBuilder type and its TranscodeType. The casts are unchecked. They hold only while
 * the superclass returns this builder or an object of the same runtime class. Otherwise a
 * ClassCastException surfaces at the caller.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * The constructor is package-private. GlideRequests.as creates instances and passes its own
     * glide, manager and context.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(BaseRequestOptions<?> options) {
        return (GlideRequestBuilder<TranscodeType>) super.a(options);
    }

    /**
     * The copy must be a GlideRequestBuilder for the cast to hold. Options changed on the copy
     * should not be assumed to leave this builder untouched.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.m(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> o(DiskCacheStrategy imageCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.o(imageCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p(y2.o_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.p(diskCacheStrategy);
    }

    /**
     * The load overloads only narrow the return type. RequestBuilder decides how each source type
     * is handled, including null.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer integer) {
        return (GlideRequestBuilder<TranscodeType>) super.load(integer);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object o) {
        return (GlideRequestBuilder<TranscodeType>) super.load(o);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String s) {
        return (GlideRequestBuilder<TranscodeType>) super.load(s);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] bytes) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bytes);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> c0() {
        return (GlideRequestBuilder<TranscodeType>) super.c0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0() {
        return (GlideRequestBuilder<TranscodeType>) super.d0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0() {
        return (GlideRequestBuilder<TranscodeType>) super.e0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> g0() {
        return (GlideRequestBuilder<TranscodeType>) super.g0();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(com.bumptech.glide.h_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(priority);
    }

    /**
     * The option and its value share type Y, so a mismatched pair fails to compile.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> p0(Option<Y> option, Y y) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(option, y);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> q0(DecodeFormat decodeFormat) {
        return (GlideRequestBuilder<TranscodeType>) super.q0(decodeFormat);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(float v) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(v);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> s0(boolean skip) {
        return (GlideRequestBuilder<TranscodeType>) super.s0(skip);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> u0(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.u0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> x0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.x0(flag);
    }
}
