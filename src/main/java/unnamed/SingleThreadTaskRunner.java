package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one at a time, in submission order, on one background thread.
 */
public class SingleThreadTaskRunner implements TaskExecutor {

    private final ExecutorService executor;

    public SingleThreadTaskRunner() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(Runnable task) {
        this.executor.submit(task);
    }
}
