/*
 * Asks the user API for the original-config flag on the IO dispatcher and stores the result
 * through SpUtils under is_original.
 */
package app.idphoto.coroutine

import app.idphoto.repo.SpUtils
import app.network.ApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun isOriginalCoroutine() {
    withContext(Dispatchers.IO) {
        val isOriginal = ApiHolder.userApi.isOriginalConfig()
        // debug message, not logged
        "isOriginal: $isOriginal"
        // OriginalFlagExceptionHandler writes false under this same key.
        SpUtils.put("is_original", isOriginal)
    }
}
