/*
 * Queues each task on the main thread's message loop through a Handler built on the main Looper;
 * execute returns at once and tasks run later, in the order they were posted.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.tasks.zza;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final Handler handler = new zza(Looper.getMainLooper());

    @Override
    public final void execute(@NonNull Runnable runnable) {
        this.handler.post(runnable);
    }
}
