package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import y3.b_2;

public final class StringPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A field absent from the parcel leaves its value null.
        String first = null;
        String second = null;
        int headerSize = b_2.z(parcel);

        // Reads fields until the end position taken from the header. Ids other than 1 or 2 go to
        // the default branch, so they do not end the loop.
        while (parcel.dataPosition() < headerSize) {
            int fieldIndex;

            switch (b_2.l(fieldIndex = b_2.s(parcel))) {
                case 1:
                    first = b_2.f(parcel, fieldIndex);
                    break;

                case 2:
                    second = b_2.f(parcel, fieldIndex);
                    break;

                default:
                    b_2.y(parcel, fieldIndex);
                    break;
            }
        }

        b_2.k(parcel, headerSize);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
