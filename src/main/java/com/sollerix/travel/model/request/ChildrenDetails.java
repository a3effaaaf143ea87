/*
 * Holds one child's passenger details and moves them through a Parcel. writeToParcel writes the
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two lists must change together. InfantDetails extends this class by calling these two methods
 * first and then adding its own field, so a field added here shifts where the infant's city is
 * stored.
 */
package com.sollerix.travel.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One child as filled in the passenger dialog. It is kept in memory and passed to the dialog in a
 * Bundle; it is never sent as JSON. Dates are month#day#year.
 */
@ToString
@Getter
@Setter
public class ChildrenDetails implements Parcelable {

    private String title;
    /**
     * The only int field, stored with writeInt and read back with readInt at the same place in the
     * order.
     */
    private int titleIndex;
    private String firstName;
    private String middleName;
    private String lastName;
    private String gender;
    private String dateOfBirth;
    private String passportNumber;
    private String passportExpiryDate;
    private String country;
    private String countryAccessCode;
    private String countryCode;
    private String nationality;

    /**
     * Empty constructor for building an instance through its setters.
     */
    public ChildrenDetails() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ChildrenDetails(Parcel in) {
        title = in.readString();
        // Reading any field out of turn would shift every later value into the wrong field.
        titleIndex = in.readInt();
        firstName = in.readString();
        middleName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        dateOfBirth = in.readString();
        passportNumber = in.readString();
        passportExpiryDate = in.readString();
        country = in.readString();
        countryAccessCode = in.readString();
        countryCode = in.readString();
        nationality = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds objects of this type;
     * InfantDetails has its own, so infants come back as InfantDetails.
     */
    public static final Creator<ChildrenDetails> CREATOR = new Creator<ChildrenDetails>() {
        @Override
        public ChildrenDetails createFromParcel(Parcel in) {
            return new ChildrenDetails(in);
        }

        @Override
        public ChildrenDetails[] newArray(int size) {
            return new ChildrenDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null and readString gives null back, so unset fields round-trip as
        // null.
        parcel.writeString(title);
        parcel.writeInt(titleIndex);
        parcel.writeString(firstName);
        parcel.writeString(middleName);
        parcel.writeString(lastName);
        parcel.writeString(gender);
        parcel.writeString(dateOfBirth);
        parcel.writeString(passportNumber);
        parcel.writeString(passportExpiryDate);
        parcel.writeString(country);
        parcel.writeString(countryAccessCode);
        parcel.writeString(countryCode);
        parcel.writeString(nationality);
    }
}
