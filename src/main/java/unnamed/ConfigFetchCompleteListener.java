/*
 * Carries the outcome of a remote-config fetch back into ServerManager, along with the bootstrap
 * flag fixed when the fetch started.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jaldaro.pokemap.service.ServerManager;

    public class ConfigFetchCompleteListener implements OnCompleteListener<Void> {

        final ServerManager manager;
        /**
         * True for the fetch started by connect or by a successful sign-in, and false for
         * refreshConfig.
         */
        final boolean bootstrap;

        public ConfigFetchCompleteListener(ServerManager manager, boolean bootstrap) {
            this.manager = manager;
            this.bootstrap = bootstrap;
        }

        /**
         * During a bootstrap the outcome ends it; a refresh only puts fetched values in force.
         */
        @Override
        public void onComplete(@NonNull Task<Void> task) {
            ServerManager.callOnConfigFetched(manager, task.isSuccessful(), bootstrap);
        }
    }
