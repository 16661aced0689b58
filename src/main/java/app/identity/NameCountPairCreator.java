/*
 * Rebuilds a NameCountPair from a parcel written by its writeToParcel. Fields are read in whatever
 * order they appear until the object's end. Unknown ids are skipped, so newer writers stay
 * readable, and absent fields keep the defaults of null name and count 0.
 */
package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NameCountPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int count = 0;
        String name = null;
        // Despite its name, headerSize holds the end position of the object, which bounds the loop
        // below.
        int headerSize = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < headerSize) {
            int fieldIndex;

            // readHeader returns a header carrying both the field id and its size. getFieldId
            // picks out the id, and the full header is passed on so that read or skip knows the
            // length.
            switch (SafeParcelReader.getFieldId(fieldIndex = SafeParcelReader.readHeader(parcel))) {
                case 1:
                    name = SafeParcelReader.createString(parcel, fieldIndex);
                    break;

                case 2:
                    count =  SafeParcelReader.readInt(parcel, fieldIndex);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldIndex);
                    break;
            }
        }

        // Throws unless the reads stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, headerSize);
        return new NameCountPair(name, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NameCountPair[size];
    }
}
