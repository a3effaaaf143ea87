/*
 * Relays hotel-booking passenger details, adults and children, from the screen that collects them
 * to the single registered hotel listener, through one shared instance created on first use.
 * viewsPassengerInfoListener must be called before either forwarding method, and a later
 * registration replaces the earlier one. It keeps its own listener and shares none with
 * PassengerInfoManager.
 */
package com.sollerix.travel.core;

import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.view.TravelViewContractor;

public class HotelPassengerInfoManager {
    private static HotelPassengerInfoManager instance;
    private TravelViewContractor.HotelPassengerInformationListener passengerInformationListener;

    public static HotelPassengerInfoManager getInstance(){
        if(instance == null){
            instance = new HotelPassengerInfoManager();
        }
        return instance;
    }

    public void viewsPassengerInfoListener(TravelViewContractor.HotelPassengerInformationListener passengerInformationListener){
        this.passengerInformationListener = passengerInformationListener ;
    }

    // Passenger information
    public void onAdultDetailsInfo(PassengerDetails passengerDetails){
        passengerInformationListener.onAdultInfo(passengerDetails);
    }
    public void onChildDetailsInfo(ChildrenDetails childrenDetails){
        passengerInformationListener.onChildInfo(childrenDetails);
    }


}
