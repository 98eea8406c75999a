/*
 * Returns the remote config held by the shared ServerManager. It resolves the manager on every
 * call, so it always follows whichever instance is registered at that moment.
 */
package com.jaldaro.pokemap.service;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jaldaro.pokemap.utils.IoC;

/**
 * Experiment values, read from the same remote config as the server's, defaults in place.
 */
public class ExperimentManager {

    public FirebaseRemoteConfig dynamic() {
        return IoC.resolve(ServerManager.class).dynamicConfig();
    }
}
