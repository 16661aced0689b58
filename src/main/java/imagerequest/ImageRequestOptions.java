package imagerequest;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide options of the app's list rows: icons are drawn whole, bank and card logos fill their view. */
public class ImageRequestOptions extends RequestOptions {

    public ImageRequestOptions build() {
        centerInside();
        return this;
    }

    public ImageRequestOptions configure() {
        return build();
    }

    public ImageRequestOptions forIcon() {
        return build();
    }

    public ImageRequestOptions forLogo() {
        centerCrop();
        return this;
    }

    public ImageRequestOptions defaultTransform() {
        return forLogo();
    }

    public ImageRequestOptions cacheStrategy(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
