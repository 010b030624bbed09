// Stand-in for Google's mobile ads SDK (not served here): no network, no real ads.
package com.google.android.gms.ads;

public class AdSize {

    /** A full-width banner; the stand-in AdView gives every banner a height of 50dp. */
    public static final AdSize SMART_BANNER = new AdSize();
}
