/*
 * Holds one hotel offer from a search reply, filled by Gson, which writes each field directly from
 * the JSON key named in its @SerializedName and does not go through the setters. Keys match
 * exactly and case-sensitively, so mixed spellings such as "hotel_code", "HotelName" and
 * "Hoel_segment_id" must stay exactly as the server sends them. Text and amounts arrive as String,
 * while fields whose JSON shape varies are typed Object and keep whatever structure Gson builds
 * for them. The public setters and getters only store and return fields. The Parcelable interface
 * lets an instance be passed where Android expects a Parcelable, such as an Intent extra.
 */
package com.sollerix.travel.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotelSearchResult implements Parcelable {


    /**
     * A key absent from the reply leaves its field null, since nothing here assigns defaults; any
     * getter can therefore return null.
     */
    @SerializedName("hotel_code")
    @Expose
    private String hotelCode ;
    /**
     * "Name" and "HotelName" are separate keys bound to separate fields, name and hotelName;
     * because matching is exact, one being filled says nothing about the other.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("AddressLine")
    @Expose
    private String addressLine;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    /**
     * Gson binds by field, so the odd field name uRL has no effect on parsing: the key "URL"
     * decides, and setURL and getURL play no part in reading the JSON.
     */
    @SerializedName("URL")
    @Expose
    private String uRL;
    @SerializedName("gta_city_code")
    @Expose
    private String gtaCityCode;
    /**
     * Coordinates are kept as text; any numeric use must parse them, for example
     * Double.parseDouble("12.5") giving 12.5, and that parse throws NumberFormatException on an
     * empty or malformed value.
     */
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;

    @SerializedName("policy_description")
    @Expose
    private String policyDescription;
    @SerializedName("ChainCode")
    @Expose
    private String chainCode;
    @SerializedName("api")
    @Expose
    private String api;
    /**
     * Object-typed fields take Gson's default mapping: a JSON string becomes String, a number
     * becomes Double (so 3 reads back as 3.0), an object becomes a LinkedTreeMap, an array an
     * ArrayList, and JSON null stays null.
     */
    @SerializedName("bundle_search_id")
    @Expose
    private Object bundleSearchId;
    @SerializedName("des_offer_value")
    @Expose
    private Object desOfferValue;
    @SerializedName("city")
    @Expose
    private String city;


    @SerializedName("api_temp_hotel_id")
    @Expose
    private String apiTempHotelId;
    @SerializedName("Promotionsaa")
    @Expose
    private Object promotionsaa;
    @SerializedName("contractnameVal")
    @Expose
    private String contractnameVal;
    /**
     * Guest counts "adult" and "child" are strings, so arithmetic on them needs Integer.parseInt
     * first, while "child_age" is Object and may hold any of Gson's default shapes.
     */
    @SerializedName("adult")
    @Expose
    private String adult;
    @SerializedName("child")
    @Expose
    private String child;
    @SerializedName("child_age")
    @Expose
    private Object childAge;
    @SerializedName("destCodeVal")
    @Expose
    private Object destCodeVal;
    /**
     * "ShortNameaa" and "shortname" are distinct keys with their own fields, as are the other
     * pairs that differ only by suffix or case; Gson never falls back from one key to the other.
     */
    @SerializedName("ShortNameaa")
    @Expose
    private Object shortNameaa;
    @SerializedName("Classification_val")
    @Expose
    private Object classificationVal;
    @SerializedName("star_rating")
    @Expose
    private String starRating;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("Hoel_segment_id")
    @Expose
    private String hoelSegmentId;
    @SerializedName("room_type")
    @Expose
    private String roomType;
    /**
     * Amounts such as markup, org_amt, cost, net_cost, total_cost, room_cost and low_cost are all
     * strings with no parsing or rounding here. "xml_currency" and "currency_val" are separate
     * keys, and this class ties neither of them to a particular amount.
     */
    @SerializedName("markup")
    @Expose
    private String markup;
    @SerializedName("room_count")
    @Expose
    private String roomCount;
    @SerializedName("org_amt")
    @Expose
    private String orgAmt;
    @SerializedName("xml_currency")
    @Expose
    private String xmlCurrency;
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("currency_val")
    @Expose
    private String currencyVal;
    @SerializedName("rate_typeval")
    @Expose
    private Object rateTypeval;
    @SerializedName("payment_charge")
    @Expose
    private Object paymentCharge;
    @SerializedName("net_cost")
    @Expose
    private String netCost;
    /**
     * Cancellation data is split over three Object fields, so a policy, deadline or amount can
     * each arrive as text, a number or a nested structure; none of them is combined or checked
     * here.
     */
    @SerializedName("cancel_policy")
    @Expose
    private Object cancelPolicy;
    @SerializedName("cancel_till_date")
    @Expose
    private Object cancelTillDate;
    @SerializedName("cancel_amount")
    @Expose
    private Object cancelAmount;
    /**
     * This status is text, unlike the Integer status in HotelSummaryResponse, so a comparison has
     * to use equals on the string rather than a numeric test.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("shurival")
    @Expose
    private Object shurival;
    @SerializedName("charval")
    @Expose
    private Object charval;
    @SerializedName("total_cost")
    @Expose
    private String totalCost;
    @SerializedName("Remarksaa")
    @Expose
    private Object remarksaa;
    @SerializedName("shortname")
    @Expose
    private Object shortname;
    @SerializedName("HotelName")
    @Expose
    private String hotelName;
    @SerializedName("RoomTypeCode")
    @Expose
    private String roomTypeCode;
    @SerializedName("room_code")
    @Expose
    private String roomCode;
    /**
     * Identifiers such as QuoteId, session_id and api_temp_hotel_id are stored exactly as
     * received; nothing here checks their format or uniqueness.
     */
    @SerializedName("QuoteId")
    @Expose
    private String quoteId;
    @SerializedName("board_type")
    @Expose
    private Object boardType;
    @SerializedName("w_markup")
    @Expose
    private Object wMarkup;
    @SerializedName("token")
    @Expose
    private Object token;
    @SerializedName("inoffcode")
    @Expose
    private Object inoffcode;

    @SerializedName("low_cost")
    @Expose
    private String lowCost;

    @SerializedName("inclusion")
    @Expose
    private Object inclusion;
    @SerializedName("session_id")
    @Expose
    private String sessionId;

    @SerializedName("room_cost")
    @Expose
    private String roomCost;


    @SerializedName("GuestCounts")
    @Expose
    private String guestCounts;
    @SerializedName("HotelAmenity")
    @Expose
    private String hotelAmenity;

    @SerializedName("BookingCode")
    @Expose
    private String bookingCode;
    /**
     * The initializer only restates the default: Gson creates the object through the public
     * no-argument constructor, so initializers run, and an absent or null "amenities" key leaves
     * the list null rather than empty.
     */
    @SerializedName("amenities")
    @Expose
    private List<String> amenities = null;
    @SerializedName("GuestAgeQualifyingCode")
    @Expose
    private String guestAgeQualifyingCode;
    @SerializedName("information")
    @Expose
    private Object information;

    @SerializedName("degree_id")
    @Expose
    private Object degreeId;

    /**
     * "search_date" is kept as the raw string, so any date parsing, and the format it assumes, is
     * left to the caller.
     */
    @SerializedName("search_date")
    @Expose
    private String searchDate;


    @SerializedName("RatePlanCode")
    @Expose
    private String ratePlanCode;

    @SerializedName("HotelCodeContext")
    @Expose
    private String hotelCodeContext;

    @SerializedName("RoomRateDescription_Text")
    @Expose
    private String roomRateDescriptionText;

    @SerializedName("HotelSegmentCategoryCode")
    @Expose
    private String hotelSegmentCategoryCode;

    /**
     * Gson uses this public no-argument constructor to create instances. If it were removed while
     * another constructor was added, Gson would allocate the object without running any
     * constructor or field initializer.
     */
    public HotelSearchResult(){

    }

    /**
     * Setters store the reference they are given, with no copy or validation; setAmenities keeps
     * the caller's own list, so later changes to that list show through getAmenities.
     */
    public void setAddressLine(String addressLine) {
        this.addressLine = addressLine;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public void setApiTempHotelId(String apiTempHotelId) {
        this.apiTempHotelId = apiTempHotelId;
    }

    public void setBoardType(Object boardType) {
        this.boardType = boardType;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public void setBundleSearchId(Object bundleSearchId) {
        this.bundleSearchId = bundleSearchId;
    }

    public void setCancelAmount(Object cancelAmount) {
        this.cancelAmount = cancelAmount;
    }

    public void setCancelPolicy(Object cancelPolicy) {
        this.cancelPolicy = cancelPolicy;
    }

    public void setCancelTillDate(Object cancelTillDate) {
        this.cancelTillDate = cancelTillDate;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChainCode(String chainCode) {
        this.chainCode = chainCode;
    }

    public void setCharval(Object charval) {
        this.charval = charval;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public void setChildAge(Object childAge) {
        this.childAge = childAge;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassificationVal(Object classificationVal) {
        this.classificationVal = classificationVal;
    }

    public void setContractnameVal(String contractnameVal) {
        this.contractnameVal = contractnameVal;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrencyVal(String currencyVal) {
        this.currencyVal = currencyVal;
    }

    public void setDegreeId(Object degreeId) {
        this.degreeId = degreeId;
    }

    public void setDesOfferValue(Object desOfferValue) {
        this.desOfferValue = desOfferValue;
    }

    public void setDestCodeVal(Object destCodeVal) {
        this.destCodeVal = destCodeVal;
    }

    public void setGtaCityCode(String gtaCityCode) {
        this.gtaCityCode = gtaCityCode;
    }

    public void setGuestAgeQualifyingCode(String guestAgeQualifyingCode) {
        this.guestAgeQualifyingCode = guestAgeQualifyingCode;
    }

    public void setGuestCounts(String guestCounts) {
        this.guestCounts = guestCounts;
    }

    public void setHoelSegmentId(String hoelSegmentId) {
        this.hoelSegmentId = hoelSegmentId;
    }

    public void setHotelAmenity(String hotelAmenity) {
        this.hotelAmenity = hotelAmenity;
    }

    public void setHotelCode(String hotelCode) {
        this.hotelCode = hotelCode;
    }

    public void setHotelCodeContext(String hotelCodeContext) {
        this.hotelCodeContext = hotelCodeContext;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setHotelSegmentCategoryCode(String hotelSegmentCategoryCode) {
        this.hotelSegmentCategoryCode = hotelSegmentCategoryCode;
    }

    public void setInclusion(Object inclusion) {
        this.inclusion = inclusion;
    }

    public void setInformation(Object information) {
        this.information = information;
    }

    public void setInoffcode(Object inoffcode) {
        this.inoffcode = inoffcode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLowCost(String lowCost) {
        this.lowCost = lowCost;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetCost(String netCost) {
        this.netCost = netCost;
    }

    public void setOrgAmt(String orgAmt) {
        this.orgAmt = orgAmt;
    }

    public void setPaymentCharge(Object paymentCharge) {
        this.paymentCharge = paymentCharge;
    }

    public void setPolicyDescription(String policyDescription) {
        this.policyDescription = policyDescription;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setPromotionsaa(Object promotionsaa) {
        this.promotionsaa = promotionsaa;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setRatePlanCode(String ratePlanCode) {
        this.ratePlanCode = ratePlanCode;
    }

    public void setRateTypeval(Object rateTypeval) {
        this.rateTypeval = rateTypeval;
    }

    public void setRemarksaa(Object remarksaa) {
        this.remarksaa = remarksaa;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public void setRoomCost(String roomCost) {
        this.roomCost = roomCost;
    }

    public void setRoomCount(String roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomRateDescriptionText(String roomRateDescriptionText) {
        this.roomRateDescriptionText = roomRateDescriptionText;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeCode(String roomTypeCode) {
        this.roomTypeCode = roomTypeCode;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShortNameaa(Object shortNameaa) {
        this.shortNameaa = shortNameaa;
    }

    public void setShortname(Object shortname) {
        this.shortname = shortname;
    }

    public void setShurival(Object shurival) {
        this.shurival = shurival;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setURL(String uRL) {
        this.uRL = uRL;
    }

    public void setWMarkup(Object wMarkup) {
        this.wMarkup = wMarkup;
    }

    public void setXmlCurrency(String xmlCurrency) {
        this.xmlCurrency = xmlCurrency;
    }

    /**
     * String getters hand back the text exactly as parsed, including null for absent keys and
     * empty strings when the reply sent them.
     */
    public String getApiTempHotelId() {
        return apiTempHotelId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getApi() {
        return api;
    }

    public String getHotelCode() {
        return hotelCode;
    }

    public String getChainCode() {
        return chainCode;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelCodeContext() {
        return hotelCodeContext;
    }

    public String getHotelSegmentCategoryCode() {
        return hotelSegmentCategoryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public String getURL() {
        return uRL;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getHotelAmenity() {
        return hotelAmenity;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public String getRatePlanCode() {
        return ratePlanCode;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomRateDescriptionText() {
        return roomRateDescriptionText;
    }

    /**
     * getInclusion and the other Object getters return whatever runtime type Gson produced, so
     * casting to String throws ClassCastException when the reply carried a number, object or
     * array.
     */
    public Object getInclusion() {
        return inclusion;
    }

    public String getCost() {
        return cost;
    }

    public String getNetCost() {
        return netCost;
    }

    public String getRoomCost() {
        return roomCost;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public String getStatus() {
        return status;
    }

    public Object getShurival() {
        return shurival;
    }

    public Object getCharval() {
        return charval;
    }

    public String getAdult() {
        return adult;
    }

    public String getChild() {
        return child;
    }

    public Object getBoardType() {
        return boardType;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public String getPolicyDescription() {
        return policyDescription;
    }

    public Object getRateTypeval() {
        return rateTypeval;
    }

    public Object getRemarksaa() {
        return remarksaa;
    }

    public Object getShortname() {
        return shortname;
    }

    public Object getPromotionsaa() {
        return promotionsaa;
    }

    public Object getWMarkup() {
        return wMarkup;
    }

    public Object getDesOfferValue() {
        return desOfferValue;
    }

    public Object getDegreeId() {
        return degreeId;
    }

    public Object getToken() {
        return token;
    }

    public Object getInoffcode() {
        return inoffcode;
    }

    public String getContractnameVal() {
        return contractnameVal;
    }

    public Object getDestCodeVal() {
        return destCodeVal;
    }

    public Object getShortNameaa() {
        return shortNameaa;
    }

    public Object getClassificationVal() {
        return classificationVal;
    }

    public String getRoomCount() {
        return roomCount;
    }

    public String getMarkup() {
        return markup;
    }

    public String getOrgAmt() {
        return orgAmt;
    }

    public String getXmlCurrency() {
        return xmlCurrency;
    }

    public String getCurrencyVal() {
        return currencyVal;
    }

    public Object getPaymentCharge() {
        return paymentCharge;
    }

    public String getCity() {
        return city;
    }

    public Object getCancelPolicy() {
        return cancelPolicy;
    }

    public Object getCancelTillDate() {
        return cancelTillDate;
    }

    public Object getCancelAmount() {
        return cancelAmount;
    }

    public Object getInformation() {
        return information;
    }

    public String getGtaCityCode() {
        return gtaCityCode;
    }

    public Object getChildAge() {
        return childAge;
    }

    public Object getBundleSearchId() {
        return bundleSearchId;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public String getGuestAgeQualifyingCode() {
        return guestAgeQualifyingCode;
    }

    public String getGuestCounts() {
        return guestCounts;
    }

    public String getHoelSegmentId() {
        return hoelSegmentId;
    }

    public String getName() {
        return name;
    }

    public String getStarRating() {
        return starRating;
    }

    public String getLowCost() {
        return lowCost;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Returns the stored list itself, or null when the reply had no "amenities"; changing the
     * returned list changes this object.
     */
    public List<String> getAmenities() {
        return amenities;
    }


    /**
     * Returning 0 declares that the flattened form holds no file descriptors, the only special
     * content the CONTENTS_FILE_DESCRIPTOR bit signals.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


}
