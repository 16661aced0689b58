/*
 * Immutable name and count pair that serializes itself in SafeParcelable form, with field 1 as the
 * name and field 2 as the count. NameCountPairCreator, exposed as CREATOR, reads these fields
 * back.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NameCountPair extends AbstractSafeParcelable {

    public static final Parcelable.Creator<NameCountPair> CREATOR = new NameCountPairCreator();

    private final String name;
    private final int count;

    public NameCountPair(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is what finishObjectHeader needs to fill in the object's
        // length, so the two calls must enclose every field write.
        int headerSize = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null name writes nothing, so the field is absent and the creator leaves
        // name null.
        SafeParcelWriter.writeString(parcel, 1, name, false);
        SafeParcelWriter.writeInt(parcel, 2, count);
        SafeParcelWriter.finishObjectHeader(parcel, headerSize);
    }
}
