/*
 * Holds a process-wide table of ServiceHeader objects keyed by trimmed service name;
 * setAllowedServices fills it and getServiceHeader reads it, returning null until it is filled.
 */
package com.sollerix.travel.model.common;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public final class CustomerServices {

    @NonNull
    public static Hashtable<String,ServiceHeader> allowedServices = new Hashtable<>();

    public static ServiceHeader getServiceHeader(String serviceName)
    {
        if (allowedServices.size() == 0)
        {
            return  null;
        }

        ServiceHeader serviceHeader =  allowedServices.get(serviceName);
        if (serviceHeader == null)
        {
            return null;
        }

        return serviceHeader;
    }

    /**
     * Adds without clearing, so a repeated trimmed name keeps the last header; lookups must pass
     * the trimmed form, e.g. "Pay" finds " Pay ".
     */
    public static void setAllowedServices(@NonNull ArrayList<ServiceHeader> serviceHeaders) {

        for (ServiceHeader serviceHeader : serviceHeaders)
        {
            allowedServices.put(serviceHeader.serviceName.trim(), serviceHeader);
        }
    }

    public void getAllowedServices()
    {
        for (Enumeration<ServiceHeader> e1 = allowedServices.elements(); e1.hasMoreElements();){
            e1.nextElement();

        }
    }


}
