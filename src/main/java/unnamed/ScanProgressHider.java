/*
 * Runnable that ScanCompletionCallback posts with a delay, hiding scan progress through the
 * ScanManager's listener.
 */
package unnamed;

import com.jaldaro.pokemap.features.scanner.ScanManager;

    class ScanProgressHider implements Runnable {

        final ScanCompletionCallback parent;

        ScanProgressHider(ScanCompletionCallback parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            ScanManager.getListener(parent.manager).hideProgress();
        }
    }
