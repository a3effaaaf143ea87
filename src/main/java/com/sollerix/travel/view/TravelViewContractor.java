package com.sollerix.travel.view;

import android.view.View;

import com.sollerix.travel.model.request.ChildrenDetails;
import com.sollerix.travel.model.request.InfantDetails;
import com.sollerix.travel.model.request.PassengerDetails;

/**
 * Contracts between travel presenters and views. A view extending ViewFailedCases must also handle
 * session expiry and generic failure.
 */
public interface TravelViewContractor {

    interface TravelCustomerLoginPresenter {
        // login request to travel server
        void travelCustomerLogin();
    }

    interface ViewFailedCases {
        // session expire
        void onSessionExpired();

        // failed cases
        void onFailed(String message);
    }

    interface ViewCustomerLogin extends ViewFailedCases {
        // on successful login
        void onTravelLogin();

        //on token id null
        void onTokenIdNull(String message);
    }

    interface TravelCitiesAirlines {
        // login to travel server to access service
        void travelLoginRequest();
    }

    /**
     * Unlike ViewCustomerLogin, onTokenIdNull here takes no message.
     */
    interface ViewTravelMain extends ViewFailedCases {
        // on successful login
        void onTravelLogin();

        // on token id null
        void onTokenIdNull();
    }

    /**
     * Declares no methods.
     */
    interface AvailableFlightsPresenter {

    }

    interface ViewAvailableFlights extends ViewFailedCases {
        // back pressed available flights activity
        void onBackPressed();
    }

    interface ViewCountriesCities extends ViewFailedCases {
        // cities click
        void onClick(View view);
    }

    interface ViewsTravelPayment extends ViewFailedCases {

        // payment method error cases
        void onErrorPaymentMethod(String message);

        // payment successful
        void onPaymentSuccessful(String message);
    }

    /**
     * A picked date arrives in the API form and in the view form, with its position in the
     * calendar grid.
     */
    interface CalenderListener {
        // on departure date
        void onDepartureDate(String apiDate, String viewDate, int position);

        // on return date
        void onReturnDate(String apiDate, String viewDate, int position);

        // on cancel
        void onCancel();
    }

    interface PassengerInformationListener {
        // on adult info
        void onAdultInfo(PassengerDetails passengerDetails);

        // on children info
        void onChildInfo(ChildrenDetails childrenDetails);

        // on infant info
        void onInfantInfo(InfantDetails infantDetails);
    }

    /**
     * Hotels take adult and child details only; there is no infant callback as in
     * PassengerInformationListener.
     */
    interface HotelPassengerInformationListener {
        // on adult info
        void onAdultInfo(PassengerDetails passengerDetails);

        // on children info
        void onChildInfo(ChildrenDetails childrenDetails);
    }

    interface ViewReservedBooking extends ViewFailedCases {
        // on booking canceled
        void onBookingCanceled();
    }

    /**
     * Cancellation charges need the session id together with the airline contract id.
     */
    interface ReservedBookingPresenter {
        // cancel booking
        void cancelBooking();

        // cancellation charges
        void cancellationChargesRequest(String sessionId, String airlineContractId);

        // reserved flight details
        void reservedFlightDetails(String airlineContractId, String bookingReferenceNo, String airlineId);
    }

    interface MakeReservationPresenter {
        // load payment method
        void onLoadPaymentMethod(String totalAmount);
    }

    interface ViewSpecialServicesQuotation extends ViewFailedCases {
        // show special services
        void onNoSpecialServices(boolean show);
    }
}
