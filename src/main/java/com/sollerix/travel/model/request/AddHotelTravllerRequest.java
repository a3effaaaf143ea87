/*
 * Carries a hotel booking's traveller and billing details as a Gson-mapped data holder, where each
 * field's @SerializedName sets the exact JSON key it is read from and written to. Fourteen
 * List<String> fields hold per-person values in two groups of seven keys. Eighteen String fields
 * hold single billing, contact and session values. Setters and getters only store and return
 * references, with no validation or conversion, and toString reports every field through the
 * getters.
 */
package com.sollerix.travel.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddHotelTravllerRequest {
    /**
     * The seven lists from here to adobD, and the seven c-prefixed lists below, carry one value
     * per person. Nothing here checks that the lists in a group are the same length, so code that
     * pairs entries by index, such as firstName.get(1) with adobY.get(1), must check sizes itself.
     */
    @SerializedName("a_gender")
    private List<String>aGender=null;
    @SerializedName("first_name")
    private List<String>firstName=null;
    @SerializedName("middle_name")
    private List<String> middleName=null;
    @SerializedName("last_name")
    private List<String> lastName=null;
    /**
     * Birth dates arrive as three separate string lists for year, month and day. No parsing or
     * range check happens, so a value like "13" in adobM passes through unchanged.
     */
    @SerializedName("adob_Y")
    private List<String> adobY=null;
    @SerializedName("adob_M")
    private List<String> adobM=null;
    @SerializedName("adob_D")
    private List<String> adobD=null;

    @SerializedName("c_gender")
    private List<String> cGender=null;
    @SerializedName("cfirst_name")
    private List<String>cfirstName=null;
    @SerializedName("cmiddle_name")
    private List<String>cmiddleName=null;
    @SerializedName("clast_name")
    private List<String>clastName=null;
    @SerializedName("cdob_Y")
    private List<String>cdobY=null;
    @SerializedName("cdob_M")
    private List<String>cdobM=null;
    @SerializedName("cdob_D")
    private List<String> cdobD=null;


    /**
     * The annotation string, not the field name, decides the JSON key, so renaming the field alone
     * leaves the key saluation unchanged.
     */
    @SerializedName("saluation")
    private String saluation;
    @SerializedName("billing_first_name")
    private String billingFirstName;
    @SerializedName("billing_last_name")
    private String billingLastName;
    @SerializedName("street_address")
    private String streetAddress;
    @SerializedName("address2")
    private String address2;
    @SerializedName("cid")
    private String cid;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("zip")
    private String zip;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("country")
    private String country;
    @SerializedName("confirm")
    private String confirm;
    /**
     * total is kept as text and never parsed as a number here, so its format, decimal separator
     * included, is whatever the sender supplied.
     */
    @SerializedName("total")
    private String total;
    @SerializedName("session_id_xc")
    private String sessionIdXc;
    @SerializedName("module_final1")
    private String moduleFinal1;
    @SerializedName("paymentMode")
    private String paymentMode;
    @SerializedName("search_id")
    private String searchId;

    /**
     * Gson reads and writes the fields directly, so these accessor names, such as setAGender
     * rather than setaGender, have no effect on the JSON keys.
     */
    public void setAGender(List<String> aGender) {
        this.aGender = aGender;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    /**
     * Setters keep the caller's list reference without copying it, so later changes to that list
     * show up in this request.
     */
    public void setAdobD(List<String> adobD) {
        this.adobD = adobD;
    }

    public void setAdobM(List<String> adobM) {
        this.adobM = adobM;
    }

    public void setAdobY(List<String> adobY) {
        this.adobY = adobY;
    }

    public void setBillingFirstName(String billingFirstName) {
        this.billingFirstName = billingFirstName;
    }

    public void setBillingLastName(String billingLastName) {
        this.billingLastName = billingLastName;
    }

    public void setCGender(List<String> cGender) {
        this.cGender = cGender;
    }

    public void setCdobD(List<String> cdobD) {
        this.cdobD = cdobD;
    }

    public void setCdobM(List<String> cdobM) {
        this.cdobM = cdobM;
    }

    public void setCdobY(List<String> cdobY) {
        this.cdobY = cdobY;
    }

    public void setCfirstName(List<String> cfirstName) {
        this.cfirstName = cfirstName;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClastName(List<String> clastName) {
        this.clastName = clastName;
    }

    public void setCmiddleName(List<String> cmiddleName) {
        this.cmiddleName = cmiddleName;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(List<String> firstName) {
        this.firstName = firstName;
    }

    public void setLastName(List<String> lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(List<String> middleName) {
        this.middleName = middleName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModuleFinal1(String moduleFinal1) {
        this.moduleFinal1 = moduleFinal1;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setSaluation(String saluation) {
        this.saluation = saluation;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSessionIdXc(String sessionIdXc) {
        this.sessionIdXc = sessionIdXc;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public String toString() {
        // Builds the text through the getters in declaration order, so a null list or string
        // prints as "null". It includes every value, email and mobile among them, so anything that
        // logs this string records all of them.
        return "AddHotelTravllerRequest(aGender=" + this.getAGender() + ", firstName=" + this.getFirstName() + ", middleName=" + this.getMiddleName() + ", lastName=" + this.getLastName() + ", adobY=" + this.getAdobY() + ", adobM=" + this.getAdobM() + ", adobD=" + this.getAdobD() + ", cGender=" + this.getCGender() + ", cfirstName=" + this.getCfirstName() + ", cmiddleName=" + this.getCmiddleName() + ", clastName=" + this.getClastName() + ", cdobY=" + this.getCdobY() + ", cdobM=" + this.getCdobM() + ", cdobD=" + this.getCdobD() + ", saluation=" + this.getSaluation() + ", billingFirstName=" + this.getBillingFirstName() + ", billingLastName=" + this.getBillingLastName() + ", streetAddress=" + this.getStreetAddress() + ", address2=" + this.getAddress2() + ", cid=" + this.getCid() + ", city=" + this.getCity() + ", state=" + this.getState() + ", zip=" + this.getZip() + ", email=" + this.getEmail() + ", mobile=" + this.getMobile() + ", country=" + this.getCountry() + ", confirm=" + this.getConfirm() + ", total=" + this.getTotal() + ", sessionIdXc=" + this.getSessionIdXc() + ", moduleFinal1=" + this.getModuleFinal1() + ", paymentMode=" + this.getPaymentMode() + ", searchId=" + this.getSearchId() + ")";
    }


    public List<String> getAGender() {
        return aGender;
    }

    public List<String> getFirstName() {
        return firstName;
    }

    public List<String> getMiddleName() {
        return middleName;
    }

    public List<String> getLastName() {
        return lastName;
    }

    public List<String> getAdobY() {
        return adobY;
    }

    public List<String> getAdobM() {
        return adobM;
    }

    public List<String> getAdobD() {
        return adobD;
    }

    public List<String> getCGender() {
        return cGender;
    }

    public List<String> getCfirstName() {
        return cfirstName;
    }

    public List<String> getCmiddleName() {
        return cmiddleName;
    }

    public List<String> getClastName() {
        return clastName;
    }

    public List<String> getCdobY() {
        return cdobY;
    }

    public List<String> getCdobM() {
        return cdobM;
    }

    public List<String> getCdobD() {
        return cdobD;
    }

    /**
     * toString calls these getters by name, so renaming one means updating toString as well.
     */
    public String getSaluation() {
        return saluation;
    }

    public String getBillingFirstName() {
        return billingFirstName;
    }

    public String getBillingLastName() {
        return billingLastName;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCid() {
        return cid;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountry() {
        return country;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getTotal() {
        return total;
    }

    public String getSessionIdXc() {
        return sessionIdXc;
    }

    public String getModuleFinal1() {
        return moduleFinal1;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSearchId() {
        return searchId;
    }
}
