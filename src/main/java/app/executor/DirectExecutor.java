/*
 * Runs each task at once on the calling thread, without queuing.
 */
package app.executor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        // Task exceptions propagate straight to the caller.
        command.run();
    }

}
