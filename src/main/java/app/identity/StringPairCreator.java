/*
 * Rebuilds a StringPair from a parcel by walking field headers up to the object's end. Ids 1 and 2
 * fill first and second, other ids are skipped, and a missing field stays null.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        String second = null;
        int headerSize = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < headerSize) {
            int fieldIndex;

            // If the same id appears twice, the later read overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(fieldIndex = SafeParcelReader.readHeader(parcel))) {
                case 1:
                    first = SafeParcelReader.createString(parcel, fieldIndex);
                    break;

                case 2:
                    second = SafeParcelReader.createString(parcel, fieldIndex);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldIndex);
                    break;
            }
        }

        // A size mismatch between the header and the fields actually consumed makes this throw, so
        // no pair is built from a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, headerSize);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
