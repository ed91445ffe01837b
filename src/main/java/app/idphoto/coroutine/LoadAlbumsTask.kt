/*
 * Loads albums on the IO dispatcher, then assigns the result to the view model's album holder
 * after returning to the caller's context.
 */
package app.idphoto.coroutine

import album.loadAlbums
import com.priderix.idphoto.viewmodel.SelectPhotoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAlbumsTask(private val viewModel: SelectPhotoViewModel) {

    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            loadAlbums()
        }
        viewModel._albumLiveData.value = result
    }
}
