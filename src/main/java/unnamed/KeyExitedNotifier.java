package unnamed;

import com.firebase.geofire.GeoQueryEventListener;

    /**
     * Reports the parent's geoKey as exited to one listener.
     */
    class KeyExitedNotifier implements Runnable {

        final KeyExitedListener parent;
        final GeoQueryEventListener listener;

        KeyExitedNotifier(KeyExitedListener parent, GeoQueryEventListener listener) {
            this.parent = parent;
            this.listener = listener;
        }

        @Override
        public void run() {
            this.listener.onKeyExited(this.parent.geoKey);
        }
    }
