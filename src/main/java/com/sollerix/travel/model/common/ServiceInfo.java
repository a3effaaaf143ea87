/*
 * Pairs a service name and code; toString yields a leading space then both comma-joined, e.g. "
 * Pay, P1".
 */
package com.sollerix.travel.model.common;

import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceInfo {

    public String serviceName;
    public String serviceCode;

    @NonNull
    @Override
    public String toString() {
        return " " + serviceName + ", " + serviceCode;
    }
}
