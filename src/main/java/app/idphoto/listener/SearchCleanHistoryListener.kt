/*
 * When the user confirms in CleanHistoryDialog, runs DeleteHistoryKeywordsTask in the search view
 * model's coroutine scope. The deletion is therefore tied to the view model's lifetime rather than
 * the activity's, and is cancelled when the view model is cleared.
 */
package app.idphoto.listener

import androidx.lifecycle.viewModelScope
import app.idphoto.coroutine.DeleteHistoryKeywordsTask
import com.priderix.idphoto.ui.activity.SearchActivity
import com.priderix.idphoto.ui.dialog.CleanHistoryDialog
import kotlinx.coroutines.launch

class SearchCleanHistoryListener(private val activity: SearchActivity) : CleanHistoryDialog.CleanCallback {
    override fun onClean() {
        val model = activity.searchViewModel
        model.viewModelScope.launch{
            DeleteHistoryKeywordsTask(model).run()
        }
    }
}
