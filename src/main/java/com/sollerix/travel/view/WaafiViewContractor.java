/*
 * Presenter and view contracts for the Waafi features: subscriber info, mobile number
 * verification, country, state and city lists, and money transfers. Most presenter methods take a
 * ServerRequest. The view interfaces receive either parsed models or message strings.
 */
package com.sollerix.travel.view;

import android.app.Activity;

import com.sollerix.travel.model.common.SubscriptionInfo;
import com.sollerix.travel.model.request.ServerRequest;
import com.sollerix.travel.model.response.CustomerCities;
import com.sollerix.travel.model.response.CustomerCountries;
import com.sollerix.travel.model.response.CustomerStates;
import com.sollerix.travel.model.response.InternetworkResponseModel;

import java.util.List;

public interface WaafiViewContractor {

    /**
     * Only loadSubscriberInfo takes an Activity; customerSubscriberInfo takes no arguments.
     */
    interface SubscriberInfoPresenter {
        // customer subscriber info
        void customerSubscriberInfo();

        // loading subscriber info
        void loadSubscriberInfo(Activity mActivity);
    }

    interface ViewSubscriberInfo {
        // error subscription info
        void onErrorSubscriptionInfo(String message);

        // subscription info response
        void onSubscriptionInfoResponse(SubscriptionInfo subscriptionInfo);
    }

    interface MobileNumberVerifyPresenter {
        // verify mobile number
        void onVerifyMobileNumber(ServerRequest serverRequest);
    }

    /**
     * A success call carries three values: the verified flag, an email and a first-transfer flag.
     * The two other outcomes are separate methods, one with a message and one with no argument.
     */
    interface ViewVerification {
        // on verified
        void onVerifySuccessful(boolean verified, String email, boolean isFirstTransfer);

        // on failed case
        void onVerifyFailed(String message);

        // on verify unsuccessful
        void onVerifyUnsuccessful();
    }

    interface CountriesListPresenter {
        // loading countries
        void loadCountriesRequest(ServerRequest serverRequest);

        // loading states
        void loadStateRequest(ServerRequest serverRequest);

        // loading cities
        void loadCitiesRequest(ServerRequest serverRequest);
    }

    /**
     * This declares the same loadCitiesRequest signature as CountriesListPresenter, so one class
     * implementing both needs only one method for it.
     */
    interface CitiesListPresenter {
        // loading cities
        void loadCitiesRequest(ServerRequest serverRequest);
    }

    /**
     * Countries arrive as CustomerCountries.Record items, while states and cities arrive as whole
     * CustomerStates and CustomerCities objects.
     */
    interface ViewCountriesList {
        // error cases
        void onError(String message);

        // countries
        void showCountries(List<CustomerCountries.Record> countryNames);

        // states
        void showStatesList(List<CustomerStates> statesList);

        // cities
        void showCitiesList(List<CustomerCities> list);
    }

    interface MoneyTransferPresenter {
        // p2p transfer
        void loadP2PTransferRequest(ServerRequest serverRequest);

        // internetwork transfer
        void loadInterNetworkTransferResponse(ServerRequest serverRequest);

        // load receiver info
        void loadReceiverInfoRequest(ServerRequest serverRequest);
    }

    /**
     * Both error callbacks pass the code and the message separately. A P2P success carries only a
     * message, while an internetwork success carries the full response model.
     */
    interface ViewTransferResult {
        // p2p transfer response
        void onP2PTransferResponse(String message);

        // transfer error
        void onTransferError(String code, String message);

        // interNetwork response
        void onInterNetworkResponse(InternetworkResponseModel internetworkResponseModel);

        // interNetwork error
        void onInterNetworkError(String code, String message);
    }
}
