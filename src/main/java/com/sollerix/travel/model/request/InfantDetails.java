package com.sollerix.travel.model.request;

import android.os.Parcel;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One infant as filled in the passenger dialog: a child's details and a city. It is kept in memory
 * and passed to the dialog in a Bundle; it is never sent as JSON. Dates are month#day#year.
 */
@ToString(callSuper = true)
@Getter
@Setter
public class InfantDetails extends ChildrenDetails {

    private String city;

    public InfantDetails() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected InfantDetails(Parcel in) {
        super(in);
        city = in.readString();
    }

    public static final Creator<InfantDetails> CREATOR = new Creator<InfantDetails>() {
        @Override
        public InfantDetails createFromParcel(Parcel in) {
            return new InfantDetails(in);
        }

        @Override
        public InfantDetails[] newArray(int size) {
            return new InfantDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(city);
    }
}
