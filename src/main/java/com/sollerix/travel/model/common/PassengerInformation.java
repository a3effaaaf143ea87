/*
 * Holds one passenger's type, name, passport number and date of birth as plain strings with
 * matching getters and setters; nothing is validated or formatted, so a date of birth is stored
 * exactly as given and every field is null until set.
 */
package com.sollerix.travel.model.common;

public class PassengerInformation {

    private String type;
    private String passengerName;
    private String passportNumber;
    private String dateOfBirth;

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

}
