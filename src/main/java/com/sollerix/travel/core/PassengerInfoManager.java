/*
 * Forwards adult, child and infant detail objects to the single registered passenger-information
 * listener through one shared instance created on first use. viewsPassengerInfoListener must run
 * before any forwarding call. Each registration replaces the previous listener, so only the latest
 * registrant receives details.
 */
package com.sollerix.travel.core;

import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;
import com.sollerix.travel.view.TravelViewContractor;

public class PassengerInfoManager {
    private static PassengerInfoManager instance;
    private TravelViewContractor.PassengerInformationListener passengerInformationListener;

    public static PassengerInfoManager getInstance(){
        if(instance == null){
            instance = new PassengerInfoManager();
        }
        return instance;
    }

    public void viewsPassengerInfoListener(TravelViewContractor.PassengerInformationListener passengerInformationListener){
        this.passengerInformationListener = passengerInformationListener ;
    }

    // Passenger information
    public void onAdultDetailsInfo(PassengerDetails passengerDetails){
        passengerInformationListener.onAdultInfo(passengerDetails);
    }
    public void onChildDetailsInfo(ChildrenDetails childrenDetails){
        passengerInformationListener.onChildInfo(childrenDetails);
    }
    /**
     * Of the two passenger managers, only this one forwards infant details; the hotel manager
     * handles adults and children only.
     */
    public void onInfantDetailsInfo(InfantDetails infantDetails){
        passengerInformationListener.onInfantInfo(infantDetails);
    }
}
