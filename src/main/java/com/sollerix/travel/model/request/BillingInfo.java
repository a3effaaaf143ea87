package com.sollerix.travel.model.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The billing form, kept in memory on CurrentSearch / CurrentHotelSearch. It is never sent as
 * JSON: the checkout requests copy its values into their own keys. paymentType is the spinner's
 * text ("Credit Card", "Mobile Account" or "Salaam Bank").
 */
@ToString
@Getter
@Setter
public class BillingInfo {

    private String paymentType;
    private String title;
    private String firstName;
    private String lastName;
    private String nationality;
    private String phoneNumber;
    private String emailAddress;
    private String zipCode;
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String state;
}
