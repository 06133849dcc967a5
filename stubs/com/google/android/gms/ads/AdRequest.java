// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
// a request for an ad, which the stand-in never fills.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
