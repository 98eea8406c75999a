package com.google.android.gms.ads;

/**
 * Stand-in for a Google Mobile Ads request (an ad service): it carries nothing.
 */
public final class AdRequest {

    /**
     * Has no methods but build, unlike the SDK's Builder, which also takes keywords and other
     * targeting.
     */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
