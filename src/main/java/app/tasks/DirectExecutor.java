/*
 * Runs each task at once on the caller's thread, so the work is done before execute returns and
 * any exception reaches the caller.
 */
package app.tasks;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(@NonNull Runnable runnable) {
        runnable.run();
    }
}
