package app.di;

import android.graphics.Bitmap;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;

/**
 * These overrides only narrow each return type to GlideRequestOptions so chained calls keep this
 * type. Every cast is unchecked and holds only while the superclass method returns an object of
 * this runtime class.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public GlideRequestOptions a(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    /**
     * Cloneable is declared here because clone() is overridden. The cast holds only if
     * super.clone() returns a GlideRequestOptions.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions m(Class<?> resourceClass) {
        return (GlideRequestOptions) super.m(resourceClass);
    }

    @Override
    public GlideRequestOptions o(DiskCacheStrategy imageCacheStrategy) {
        return (GlideRequestOptions) super.o(imageCacheStrategy);
    }

    @Override
    public GlideRequestOptions p(y2.o_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.p(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public GlideRequestOptions c0() {
        return (GlideRequestOptions) super.c0();
    }

    @Override
    public GlideRequestOptions d0() {
        return (GlideRequestOptions) super.d0();
    }

    @Override
    public GlideRequestOptions e0() {
        return (GlideRequestOptions) super.e0();
    }

    @Override
    public GlideRequestOptions g0() {
        return (GlideRequestOptions) super.g0();
    }

    /**
     * Width and height are passed to the superclass unchanged.
     */
    @Override
    public GlideRequestOptions j0(int width, int height) {
        return (GlideRequestOptions) super.j0(width, height);
    }

    @Override
    public GlideRequestOptions k0(com.bumptech.glide.h_2 priority) {
        return (GlideRequestOptions) super.k0(priority);
    }

    @Override
    public <Y> GlideRequestOptions p0(Option<Y> option, Y y) {
        return (GlideRequestOptions) super.p0(option, y);
    }

    @Override
    public GlideRequestOptions q0(DecodeFormat decodeFormat) {
        return (GlideRequestOptions) super.q0(decodeFormat);
    }

    @Override
    public GlideRequestOptions r0(float v) {
        return (GlideRequestOptions) super.r0(v);
    }

    @Override
    public GlideRequestOptions s0(boolean skip) {
        return (GlideRequestOptions) super.s0(skip);
    }

    @Override
    public GlideRequestOptions u0(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.u0(transformation);
    }

    @Override
    public GlideRequestOptions x0(boolean flag) {
        return (GlideRequestOptions) super.x0(flag);
    }
}
