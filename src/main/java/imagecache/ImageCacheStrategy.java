package imagecache;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Disk caching of row images: DEFAULT lets Glide choose, LOGO keeps bank logos (few, reused) in full. */
public final class ImageCacheStrategy {

    public static final DiskCacheStrategy DEFAULT = DiskCacheStrategy.AUTOMATIC;
    public static final DiskCacheStrategy LOGO = DiskCacheStrategy.ALL;

    private ImageCacheStrategy() {
    }
}
