/*
 * Fetches a subscriber's profile by mobile number with an HTTP GET through VolleyUtils and parses
 * the JSON reply into SubscriptionInfo. It then copies the reply's fields into the WAAFI
 * application object, shared preferences and a static dashboard field. Success goes to the
 * attached view through onSubscriptionInfoResponse, and each failure path calls
 * onErrorSubscriptionInfo with a message. loadSubscriberInfo returns at once, and all of this work
 * runs later in the listener callbacks.
 */
package com.sollerix.travel.presenter;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollerix.travel.activities.TravelDashboardActivity;
import com.sollerix.travel.core.VolleyResponseListener;
import com.sollerix.travel.model.common.SubscriptionInfo;
import com.sollerix.travel.preferences.SharedPreferencesWaafi;
import com.sollerix.travel.settings.WAAFI;
import com.sollerix.travel.utils.VolleyUtils;
import com.sollerix.travel.view.WaafiViewContractor;

public class SubscriberInfoPresenter implements WaafiViewContractor.SubscriberInfoPresenter
{

    private static final String TAG=SubscriberInfoPresenter.class.getSimpleName();
    /**
     * Shared instance from getInstance, built with the private constructor, so its view and mobile
     * number stay null.
     */
    private  static   SubscriberInfoPresenter instance=null;
    /**
     * May be null; every callback below checks it first, so without a view the results are only
     * logged or dropped.
     */
    private WaafiViewContractor.ViewSubscriberInfo viewSubscriberInfo;
    private String mobileNumber;



    /**
     * Binds a presenter to a view; results of loadSubscriberInfo go to this view, and the mobile
     * number becomes the lookup key.
     */
    public SubscriberInfoPresenter(WaafiViewContractor.ViewSubscriberInfo viewSubscriberInfo, String mobileNumber)
    {
        this.viewSubscriberInfo=viewSubscriberInfo;
        this.mobileNumber=mobileNumber;

    }


    private SubscriberInfoPresenter()
    {
    }

    public static SubscriberInfoPresenter getInstance()
    {
        if (instance ==null)
        {

            instance = new SubscriberInfoPresenter();
        }

        return instance;
    }


    /**
     * The context must be an Activity whose Application is WAAFI, because the reply handler casts
     * to it.
     */
    @Override
    public void loadSubscriberInfo(final Activity context)
    {
        // This outer catch covers only building and queuing the request; failures in the reply are
        // caught inside the listener.
        try
        {

        // The mobile number becomes the subscriptionId query value, e.g. 123 gives
        // ...info?subscriptionId=123.
        String url="https://subscriber-api.example/subscriber/info?subscriptionId="+mobileNumber;
        VolleyUtils.getMethodJsonRequestForWaafi(url, new VolleyResponseListener()
        {
            @Override
            public void onResponse(Object response)
            {
                try
                {
                    Log.d(TAG,"SUBSCRIPTION_INFO_RESPONSE:WAAFI  "+ response.toString());
                    ObjectMapper mapper = new ObjectMapper();
                    WAAFI application = (WAAFI) context.getApplication();

                    application.subscriptionInfo=new SubscriptionInfo();
                    // Jackson maps the reply text onto SubscriptionInfo; text that does not match
                    // throws, and the outer catch reports Error occurred!
                    application.subscriptionInfo=   mapper.readValue(response.toString(), SubscriptionInfo.class);

                    try
                    {
                        // Success needs no error object and a non-null payload; otherwise the else
                        // branch sends String.valueOf(error), which is the text null when only the
                        // payload is missing.
                        Object error = application.subscriptionInfo.getError();

                        if (error ==null && application.subscriptionInfo.getPayload()!=null)
                        {

                            // The email is written only when present and non-empty; otherwise no
                            // write is made for that key.
                            if(application.subscriptionInfo.getPayload().getEmail()!=null && ! application.subscriptionInfo.getPayload().getEmail().isEmpty())
                            {
                                SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_UNIQUE_EMAIL_STR, application.subscriptionInfo.getPayload().getEmail());
                            }

                            // With first name X and last name Y, this stores X Y under
                            // USER_FIRST_LAST_NAME_STR, and the next block stores X,Y under
                            // USER_FIRST_LAST_NAME; both need both names non-null.
                            if((application.subscriptionInfo.getPayload().getFirstName()!=null && application.subscriptionInfo.getPayload().getLastName()!=null))
                            {

                                SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME_STR,
                                        application.subscriptionInfo.getPayload().getFirstName()+
                                                " "+application.subscriptionInfo.getPayload().getLastName());
                            }

                            if((application.subscriptionInfo.getPayload().getFirstName()!=null && application.subscriptionInfo.getPayload().getLastName()!=null))
                            {

                                SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key.USER_FIRST_LAST_NAME,
                                        application.subscriptionInfo.getPayload().getFirstName()+
                                                ","+application.subscriptionInfo.getPayload().getLastName());
                            }

                            // The subscriber ID goes to the static dashboard field, preferences
                            // and the application object before the view is told, so the view sees
                            // all three updated.
                            TravelDashboardActivity.subscriberID =application.subscriptionInfo.getPayload().getsUBSCRIBERID();
                            SharedPreferencesWaafi.getInstance().put(SharedPreferencesWaafi.Key. WAAFI_SUBSCRIBER_ID, TravelDashboardActivity.subscriberID);
                            application.setSubscriberId( application.subscriptionInfo.getPayload().getsUBSCRIBERID());
                            if (viewSubscriberInfo !=null)
                            {
                                viewSubscriberInfo.onSubscriptionInfoResponse(application.subscriptionInfo);
                            }
                            Log.d(TAG, "Waafi subscriber id === " + TravelDashboardActivity.subscriberID);
                        }
                        else
                            {
                                Log.d(TAG,String.valueOf(error));
                            if (viewSubscriberInfo !=null)
                            {
                                viewSubscriberInfo.onErrorSubscriptionInfo(String.valueOf(error));
                            }

                        }

                    }
                    catch (Exception e)
                    {
                        // Reached when reading the parsed reply or storing its fields throws; the
                        // view gets a generic message, not the exception text.
                        if (viewSubscriberInfo !=null)
                        {
                            viewSubscriberInfo.onErrorSubscriptionInfo("Error occurred!");
                        }
                        e.printStackTrace();

                    }
                }
                catch (Exception e)
                {
                    if (viewSubscriberInfo !=null)
                    {
                        viewSubscriberInfo.onErrorSubscriptionInfo("Error occurred!");
                    }
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(String message) {

                try {
                    // The message reported by VolleyUtils is logged and passed to the view
                    // unchanged.
                    Log.d(TAG,message);
                    if (viewSubscriberInfo !=null)
                    {
                        viewSubscriberInfo.onErrorSubscriptionInfo(message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        });

        } catch (Exception e)
        {
            if (viewSubscriberInfo !=null)
            {
                viewSubscriberInfo.onErrorSubscriptionInfo("Error occurred!");
            }
            e.printStackTrace();

        }

    }

    @Override
    public void customerSubscriberInfo()
    {

    }



}
