/*
 * Whenever the sign-in state changes, tags the app's default analytics tracker with the signed-in
 * user's id under the "&uid" field.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.jaldaro.pokemap.PokemapApp;
import com.jaldaro.pokemap.features.map.MapsActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class AuthStateChangeListener implements FirebaseAuth.AuthStateListener {

    final MapsActivity activity;

    public AuthStateChangeListener(MapsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
        FirebaseUser user = firebaseAuth.getCurrentUser();
        // On sign-out the current user is null and nothing is set, so the tracker keeps whatever
        // uid it held before.
        if (user != null) {
            PokemapApp.instance().getDefaultTracker().set("&uid", user.getUid());
        }
    }
}
