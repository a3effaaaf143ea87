/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a crash-reporting kit that is
 * not served here. It is only handed to Fabric.with, which records it; nothing is reported.
 */
package com.crashlytics.android;

public class Crashlytics {
}
