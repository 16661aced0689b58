/*
 * Holds the image of one side of a national card, which side it is, and optional extra data: a
 * reference, further info and a confirmation flag. The side is fixed when the object is built,
 * while the image and the other fields can be replaced. The static Companion offers one factory
 * for each side, so callers need not pass Part themselves.
 */
package co.dalvevel.sdk.shenas.model.verify;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NationalCard {
    public static final Companion Companion = new Companion();
    /**
     * Stays null until setReference is called.
     */
    @Nullable
    public String reference;
    @NonNull
    public Bitmap bitmap;
    /**
     * Final, so one object always describes the same side.
     */
    public final Part part;
    public String moreInfo;
    public boolean confirmation;

    public NationalCard(@NonNull Bitmap bitmap, @NonNull Part part) {
        this.part = part;
        this.bitmap = bitmap;
    }

    @NonNull
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Nullable
    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public boolean getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(boolean confirmation) {
        this.confirmation = confirmation;
    }

    @NonNull
    public Part getPart() {
        return part;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Same as calling the constructor with Part.Front.
         */
        public NationalCard createFrontNationalCard(@NonNull Bitmap bitmap) {
            return new NationalCard(bitmap, Part.Front);
        }

        public NationalCard createBackNationalCard(@NonNull Bitmap bitmap) {
            return new NationalCard(bitmap, Part.Back);
        }
    }

    public enum Part {
        Back, Front
    }
}
