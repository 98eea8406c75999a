/*
 * Tells ServerManager whether the anonymous sign-in succeeded. ServerManager then either starts
 * the bootstrap fetch or reports a bootstrap error.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.jaldaro.pokemap.service.ServerManager;

    public class SignInCompleteListener implements OnCompleteListener<AuthResult> {

        final ServerManager manager;

        public SignInCompleteListener(ServerManager manager) {
            this.manager = manager;
        }

        @Override
        public void onComplete(@NonNull Task<AuthResult> task) {
            ServerManager.callOnSignedIn(manager, task.isSuccessful());
        }
    }
