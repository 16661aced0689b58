package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import y3.b_2;

public final class NameCountPairCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // If a field is absent, count stays 0 and name stays null, so a zero count cannot be told
        // apart from a missing one.
        int count = 0;
        String name = null;
        int headerSize = b_2.z(parcel);

        // Loops until the end position taken from the header. Ids other than 1 and 2 fall to the
        // default branch.
        while (parcel.dataPosition() < headerSize) {
            int fieldIndex;

            switch (b_2.l(fieldIndex = b_2.s(parcel))) {
                case 1:
                    name = b_2.f(parcel, fieldIndex);
                    break;

                case 2:
                    count =  b_2.u(parcel, fieldIndex);
                    break;

                default:
                    b_2.y(parcel, fieldIndex);
                    break;
            }
        }

        b_2.k(parcel, headerSize);
        return new NameCountPair(name, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NameCountPair[size];
    }
}
