package app.dynamite;

import android.os.Process;

public final class DynamiteKeepAliveThread extends Thread {
    public DynamiteKeepAliveThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Parks this thread at the lowest priority until it is interrupted.
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // wait() can also return on notify or spuriously, so the loop waits again; only an
                // interrupt ends the thread.
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
