package com.sollerix.travel.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One adult as filled in the passenger dialog. It is kept in memory (CurrentSearch,
 * CurrentHotelSearch) and passed to the dialog in a Bundle; it is never sent as JSON: the booking
 * requests copy its values into their own lists. Dates are month#day#year, as DatePickerDialogFragment
 * gives them. The first adult also carries the children and infants lists.
 */
@ToString
@Getter
@Setter
public class PassengerDetails implements Parcelable {

    private String title;
    /**
     * Position of the title in the dialog's title spinner.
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
    private String zipCode;
    private String addressLine1;
    private String addressLine2;
    private List<ChildrenDetails> children;
    private List<InfantDetails> infants;

    public PassengerDetails() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected PassengerDetails(Parcel in) {
        title = in.readString();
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
        zipCode = in.readString();
        addressLine1 = in.readString();
        addressLine2 = in.readString();
        children = in.createTypedArrayList(ChildrenDetails.CREATOR);
        infants = in.createTypedArrayList(InfantDetails.CREATOR);
    }

    public static final Creator<PassengerDetails> CREATOR = new Creator<PassengerDetails>() {
        @Override
        public PassengerDetails createFromParcel(Parcel in) {
            return new PassengerDetails(in);
        }

        @Override
        public PassengerDetails[] newArray(int size) {
            return new PassengerDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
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
        parcel.writeString(zipCode);
        parcel.writeString(addressLine1);
        parcel.writeString(addressLine2);
        parcel.writeTypedList(children);
        parcel.writeTypedList(infants);
    }
}
