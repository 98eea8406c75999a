package com.mopub.mobileads;

/**
 * Stand-in for MoPub's banner error codes (an ad service): the stand-in banner never fails.
 */
public enum MoPubErrorCode {
}
