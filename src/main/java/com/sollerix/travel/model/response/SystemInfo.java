/*
 * Empty Gson target for systemInfo, so every key inside that JSON object is skipped when parsing.
 */
package com.sollerix.travel.model.response;

public class SystemInfo {
}
