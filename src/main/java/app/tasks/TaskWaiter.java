/*
 * Lets a thread block until a task settles: one instance serves all three outcome callbacks, and
 * the waiting thread then awaits the latch.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.zzac;

import java.util.concurrent.CountDownLatch;

/** Releases the latch once the task completes, whether it succeeds, fails or is canceled. */
public final class TaskWaiter implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    /**
     * The count starts at one, so the first outcome opens the latch; later countDown calls leave
     * it at zero.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public TaskWaiter(zzac task) {}

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }
    @Override
    public final void onFailure(@NonNull Exception exception) {
        this.latch.countDown();
    }
    @Override
    public final void onSuccess(Object result) {
        this.latch.countDown();
    }
}
