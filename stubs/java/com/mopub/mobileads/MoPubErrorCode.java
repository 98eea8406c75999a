package com.mopub.mobileads;

/**
 * Stand-in for MoPub's banner error codes (an ad service).
 */
public enum MoPubErrorCode {
    NO_FILL
}
