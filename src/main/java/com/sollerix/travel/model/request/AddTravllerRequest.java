/*
 * Gson model for the add-traveller request: three groups of per-person fields, each held as a List
 * of strings, followed by single-valued billing, contact and checkout strings. Callers fill it
 * through the setters. Gson then turns the fields into JSON under the keys in the @SerializedName
 * annotations, reading the fields directly rather than through the getters or setters. Birth and
 * passport-expiry dates are sent as separate year, month and day lists. Nothing here checks that
 * the lists in a group have the same length or that any field is set, so a value that is never set
 * simply stays null.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * Lombok builds toString from every field, so its output includes names, passport values, email
 * and mobile exactly as stored.
 */
@ToString
public class AddTravllerRequest {
    /**
     * Start of the a-prefixed group: gender, names, birth date, apass, passport expiry and issuing
     * country, each a list rather than one value. The c- and i-prefixed groups below repeat this
     * shape field for field.
     */
    @SerializedName("a_gender")
    @Getter
    private List<String> aGender = null;
    /**
     * The JSON key is the quoted string, not the Java name, so renaming the field is harmless but
     * editing the string changes what the receiver gets.
     */
    @SerializedName("first_name")
    @Getter
    private List<String> firstName = null;
    @SerializedName("middle_name")
    @Getter
    private List<String> middleName = null;
    @SerializedName("last_name")
    @Getter
    private List<String> lastName = null;
    /**
     * The Y, M and D key suffixes split one date over three lists that this class keeps
     * independent and never joins or validates, so a day of "31" in a month without one passes
     * through unchanged.
     */
    @SerializedName("adob_Y")
    @Getter
    private List<String> adobY = null;
    @SerializedName("adob_M")
    @Getter
    private List<String> adobM = null;
    @SerializedName("adob_D")
    @Getter
    private List<String> adobD = null;
    @SerializedName("apass")
    @Getter
    private List<String> apass = null;
    @SerializedName("pass_expiry_Y")
    @Getter
    private List<String> passExpiryY = null;
    @SerializedName("pass_expiry_M")
    @Getter
    private List<String> passExpiryM = null;
    @SerializedName("pass_expiry_D")
    @Getter
    private List<String> passExpiryD = null;
    /**
     * issuing_country closes the a-group; its c- and i-group counterparts put the group letter in
     * front of the same key, as in cissuing_country.
     */
    @SerializedName("issuing_country")
    @Getter
    private List<String> issuingCountry = null;
    /**
     * Key styles are mixed: c_gender and i_gender keep an underscore after the letter while
     * cfirst_name, ifirst_name and the rest do not, so each key must be copied exactly rather than
     * derived from a pattern.
     */
    @SerializedName("c_gender")
    @Getter
    private List<String> cGender = null;
    @SerializedName("cfirst_name")
    @Getter
    private List<String> cfirstName = null;
    @SerializedName("cmiddle_name")
    @Getter
    private List<String> cmiddleName = null;
    @SerializedName("clast_name")
    @Getter
    private List<String> clastName = null;
    @SerializedName("cdob_Y")
    @Getter
    private List<String> cdobY = null;
    @SerializedName("cdob_M")
    @Getter
    private List<String> cdobM = null;
    @SerializedName("cdob_D")
    @Getter
    private List<String> cdobD = null;
    @SerializedName("cpass")
    @Getter
    private List<String> cpass = null;
    @SerializedName("cpass_expiry_Y")
    @Getter
    private List<String> cpassExpiryY = null;
    @SerializedName("cpass_expiry_M")
    @Getter
    private List<String> cpassExpiryM = null;
    @SerializedName("cpass_expiry_D")
    @Getter
    private List<String> cpassExpiryD = null;
    @SerializedName("cissuing_country")
    @Getter
    private List<String> cissuingCountry = null;
    /**
     * The i-group mirrors the c-group key by key, with i in place of c.
     */
    @SerializedName("i_gender")
    @Getter
    private List<String> iGender = null;
    @SerializedName("ifirst_name")
    @Getter
    private List<String> ifirstName = null;
    @SerializedName("imiddle_name")
    @Getter
    private List<String> imiddleName = null;
    @SerializedName("ilast_name")
    @Getter
    private List<String> ilastName = null;
    @SerializedName("idob_Y")
    @Getter
    private List<String> idobY = null;
    @SerializedName("idob_M")
    @Getter
    private List<String> idobM = null;
    @SerializedName("idob_D")
    @Getter
    private List<String> idobD = null;
    @SerializedName("ipass")
    @Getter
    private List<String> ipass = null;
    @SerializedName("ipass_expiry_Y")
    @Getter
    private List<String> ipassExpiryY = null;
    @SerializedName("ipass_expiry_M")
    @Getter
    private List<String> ipassExpiryM = null;
    @SerializedName("ipass_expiry_D")
    @Getter
    private List<String> ipassExpiryD = null;
    @SerializedName("iissuing_country")
    @Getter
    private List<String> iissuingCountry = null;
    /**
     * From here on each field is a single String rather than a list, so it holds one value for the
     * whole request instead of one per person. The key is spelled saluation both on the wire and
     * in the generated getter, so changing the spelling in only one place breaks the match.
     */
    @SerializedName("saluation")
    @Getter
    private String saluation;
    @SerializedName("billing_first_name")
    @Getter
    private String billingFirstName;
    @SerializedName("billing_last_name")
    @Getter
    private String billingLastName;
    @SerializedName("street_address")
    @Getter
    private String streetAddress;
    @SerializedName("address2")
    @Getter
    private String address2;
    @SerializedName("cid")
    @Getter
    private String cid;
    @SerializedName("city")
    @Getter
    private String city;
    @SerializedName("state")
    @Getter
    private String state;
    @SerializedName("zip")
    @Getter
    private String zip;
    @SerializedName("email")
    @Getter
    private String email;
    @SerializedName("mobile")
    @Getter
    private String mobile;
    @SerializedName("country")
    @Getter
    private String country;
    @SerializedName("confirm")
    @Getter
    private String confirm;
    /**
     * total is a String; nothing here parses or checks it, so the caller controls its format.
     */
    @SerializedName("total")
    @Getter
    private String total;
    /**
     * sessionIdXc, moduleFinal1 and search_id are passed through as given; this class neither
     * creates nor checks them.
     */
    @SerializedName("session_id_xc")
    @Getter
    private String sessionIdXc;
    @SerializedName("module_final1")
    @Getter
    private String moduleFinal1;
    /**
     * paymentMode is the only camelCase key; like the others, it must match the receiver's
     * spelling exactly.
     */
    @SerializedName("paymentMode")
    @Getter
    private String paymentMode;
    @SerializedName("search_id")
    @Getter
    private String searchId;

    /**
     * Each setter stores the caller's list reference without copying it, so later changes to that
     * list show up in this request and in its JSON.
     */
    public void setAGender(List<String> aGender) {
        this.aGender = aGender;
    }

    public void setFirstName(List<String> firstName) {
        this.firstName = firstName;
    }


    /**
     * Lombok generates only getters here, so these hand-written setters are the only way to fill
     * the object apart from Gson's direct field access.
     */
    public void setSaluation(String saluation) {
        this.saluation = saluation;
    }

    public void setBillingFirstName(String billingFirstName) {
        this.billingFirstName = billingFirstName;
    }

    public void setBillingLastName(String billingLastName) {
        this.billingLastName = billingLastName;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setSessionIdXc(String sessionIdXc) {
        this.sessionIdXc = sessionIdXc;
    }

    public void setModuleFinal1(String moduleFinal1) {
        this.moduleFinal1 = moduleFinal1;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setCfirstName(List<String> cfirstName) {
        this.cfirstName = cfirstName;
    }

    public void setIfirstName(List<String> ifirstName) {
        this.ifirstName = ifirstName;
    }

    public void setCGender(List<String> cGender) {
        this.cGender = cGender;
    }

    public void setIGender(List<String> iGender) {
        this.iGender = iGender;
    }

    public void setMiddleName(List<String> middleName) {
        this.middleName = middleName;
    }

    public void setCmiddleName(List<String> cmiddleName) {
        this.cmiddleName = cmiddleName;
    }

    public void setImiddleName(List<String> imiddleName) {
        this.imiddleName = imiddleName;
    }

    public void setLastName(List<String> lastName) {
        this.lastName = lastName;
    }

    public void setClastName(List<String> clastName) {
        this.clastName = clastName;
    }

    public void setIlastName(List<String> ilastName) {
        this.ilastName = ilastName;
    }

    /**
     * Passing null clears a date part; with Gson's default settings, null fields are left out of
     * the JSON rather than sent as null.
     */
    public void setAdobY(List<String> adobY) {
        this.adobY = adobY;
    }

    public void setAdobM(List<String> adobM) {
        this.adobM = adobM;
    }

    public void setAdobD(List<String> adobD) {
        this.adobD = adobD;
    }

    public void setCdobY(List<String> cdobY) {
        this.cdobY = cdobY;
    }

    public void setCdobM(List<String> cdobM) {
        this.cdobM = cdobM;
    }

    public void setCdobD(List<String> cdobD) {
        this.cdobD = cdobD;
    }

    public void setIdobY(List<String> idobY) {
        this.idobY = idobY;
    }

    public void setIdobM(List<String> idobM) {
        this.idobM = idobM;
    }

    public void setIdobD(List<String> idobD) {
        this.idobD = idobD;
    }

    public void setApass(List<String> apass) {
        this.apass = apass;
    }

    public void setCpass(List<String> cpass) {
        this.cpass = cpass;
    }

    public void setIpass(List<String> ipass) {
        this.ipass = ipass;
    }

    public void setPassExpiryY(List<String> passExpiryY) {
        this.passExpiryY = passExpiryY;
    }

    public void setPassExpiryM(List<String> passExpiryM) {
        this.passExpiryM = passExpiryM;
    }

    public void setPassExpiryD(List<String> passExpiryD) {
        this.passExpiryD = passExpiryD;
    }

    public void setCpassExpiryY(List<String> cpassExpiryY) {
        this.cpassExpiryY = cpassExpiryY;
    }

    public void setCpassExpiryM(List<String> cpassExpiryM) {
        this.cpassExpiryM = cpassExpiryM;
    }

    public void setCpassExpiryD(List<String> cpassExpiryD) {
        this.cpassExpiryD = cpassExpiryD;
    }

    public void setIpassExpiryY(List<String> ipassExpiryY) {
        this.ipassExpiryY = ipassExpiryY;
    }

    public void setIpassExpiryM(List<String> ipassExpiryM) {
        this.ipassExpiryM = ipassExpiryM;
    }

    public void setIpassExpiryD(List<String> ipassExpiryD) {
        this.ipassExpiryD = ipassExpiryD;
    }

    public void setIissuingCountry(List<String> iissuingCountry) {
        this.iissuingCountry = iissuingCountry;
    }

    public void setCissuingCountry(List<String> cissuingCountry) {
        this.cissuingCountry = cissuingCountry;
    }

    /**
     * This is the issuing country for the a-group, which, unlike the c- and i-group setters, has
     * no letter prefix in its name.
     */
    public void setIssuingCountry(List<String> issuingCountry) {
        this.issuingCountry = issuingCountry;
    }
}
