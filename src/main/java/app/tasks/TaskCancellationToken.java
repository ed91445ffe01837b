/*
 * A CancellationToken whose state lives in the source field. The cancellation query is answered
 * from that field, and each registered listener is wrapped in a CancellationCallback, paired with
 * an executor and handed to the same field.
 */
package app.tasks;

import androidx.annotation.NonNull;

import cancellation.CancellationCallback;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.d_2;
import com.google.android.gms.tasks.f_2;

import java.util.concurrent.Executor;

public final class TaskCancellationToken extends CancellationToken {

    public final f_2<Void> source = new f_2<>();

    @Override
    public final boolean isCancellationRequested() {
        return this.source.h();
    }
    @Override
    public final CancellationToken onCanceledRequested(@NonNull OnTokenCanceledListener listener) {
        f_2<Void> source = this.source;
        CancellationCallback callback = new CancellationCallback(listener);
        Executor executor = TaskExecutors.a;
        source.b.a(new d_2<>(executor, callback));
        source.n();
        // Returns itself so that registrations can be chained.
        return this;
    }
}
