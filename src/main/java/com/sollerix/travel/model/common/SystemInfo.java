/*
 * Holds a system id and secret as public strings; Jackson skips unknown keys.
 */
package com.sollerix.travel.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SystemInfo
{
    public String systemId;
    public String systemSecret;

}
