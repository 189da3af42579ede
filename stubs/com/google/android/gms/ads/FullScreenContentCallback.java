// Stand-in for Google Mobile Ads (AdMob) FullScreenContentCallback: callbacks of a shown full-screen ad (never called here, no ad is shown).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
