package app.diff

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor

/**
 * Holds the item callback and the executors used for list diffing.
 */
class AsyncListDiffer<T>(
    val itemCallback: DiffUtil.ItemCallback<T>,
) {
    /**
     * Null until assigned; nothing here supplies a default executor.
     */
    var backgroundExecutor: Executor? = null

    companion object {
        /**
         * Held in the companion, so every differ instance sees one value.
         */
        var sMainThreadExecutor: Executor? = null
        val executorLock = Any()
    }
}
