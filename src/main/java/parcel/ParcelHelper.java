/*
 * Recovers VersionedParcelable objects stored as a ParcelImpl inside a nested Bundle. fromBundle
 * unwraps the outer entry and the inner one. unparcel then extracts the versioned object, and any
 * failure on that path becomes null.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

public class ParcelHelper {

    private ParcelHelper() {
    }

    public static <T extends VersionedParcelable> T unparcel(Parcelable parcelable) {
        if (parcelable instanceof ParcelImpl) {
            return ((ParcelImpl) parcelable).getVersionedParcel();
        } else {
            throw new IllegalArgumentException("Invalid parcel");
        }
    }

    public static <T extends VersionedParcelable> T fromBundle(Bundle bundle, String key) {
        try {
            Parcelable parcelable = bundle.getParcelable(key);
            if (parcelable == null) {
                return null;
            }

            // The value under the key must itself be a Bundle; any other type throws
            // ClassCastException, which the catch turns into null.
            Bundle bundleParcel = (Bundle) parcelable;
            // Setting this class's loader lets the nested ParcelImpl be unmarshalled from the
            // inner Bundle.
            bundleParcel.setClassLoader(ParcelHelper.class.getClassLoader());
            parcelable = bundleParcel.getParcelable("a");
            return unparcel(parcelable);

        } catch (RuntimeException e) {
            return null;
        }
    }
}
