// Stand-in for Google's mobile ads SDK (not served here): no network, no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
