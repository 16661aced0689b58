package app.identity;

import android.os.Parcel;
import android.os.Parcelable;

import y3.a_2;
import y3.c_2;

public final class NameCountPair extends a_2 {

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
        // The name is field 1 and the count is field 2. These ids must stay in step with
        // NameCountPairCreator.
        int headerSize = c_2.a(parcel);
        c_2.r(parcel, 1, name, false);
        c_2.m(parcel, 2, count);
        c_2.b(parcel, headerSize);
    }
}
