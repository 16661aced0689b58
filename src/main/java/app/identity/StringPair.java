package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import y3.a_2;
import y3.c_2;

public final class StringPair extends a_2 {

    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    private final String first;
    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 and 2 must match the cases in StringPairCreator. Changing one side alone
        // breaks reading the values back.
        int headerSize = c_2.a(parcel);
        c_2.r(parcel, 1, first, false);
        c_2.r(parcel, 2, second, false);
        c_2.b(parcel, headerSize);
    }
}
