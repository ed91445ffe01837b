/*
 * A single-method callback that is given the finished Task, so a lambda can implement it.
 */
package app.tasks;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Task完成回调接口
 */
public interface CompletionListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
