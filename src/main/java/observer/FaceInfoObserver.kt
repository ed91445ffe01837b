package observer

import androidx.lifecycle.Observer
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.ui.activity.OrderPreviewActivity

/**
 * Order preview: once the photo's face info is set, the background row shows the background the
 * editor chose (none when it passed no "bgColor").
 */
class FaceInfoObserver(
    private val activity: OrderPreviewActivity,
    private val bgColor: BackgroundStyle?,
) : Observer<IdPhotoFace?> {
    override fun onChanged(value: IdPhotoFace?) {
        activity.backgroundsAdapter.setList(listOfNotNull(bgColor))
    }
}
