package com.sollerix.travel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country handed to the code screen in an Intent list (extra "com.sollerix.waafi.COUNTRIES").
 * The screen only keeps the list, and reads no field of it, so the parcel carries nothing.
 */
public class CountriesModelParcelable implements Parcelable {

    public CountriesModelParcelable() {
    }

    public static final Creator<CountriesModelParcelable> CREATOR = new Creator<CountriesModelParcelable>() {
        @Override
        public CountriesModelParcelable createFromParcel(Parcel in) {
            return new CountriesModelParcelable();
        }

        @Override
        public CountriesModelParcelable[] newArray(int size) {
            return new CountriesModelParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
