/*
 * Hands the current face, the chosen specification and the original image path to
 * PhotoEditActivity as intent extras, with both objects serialized to JSON strings.
 */
package app.idphoto.listener

import android.content.Intent
import com.priderix.idphoto.entity.api.IdPhotoFaceJsonAdapter
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.CustomizeSizeActivity
import com.priderix.idphoto.ui.activity.PhotoEditActivity
import app.json.MoshiHelper
import com.squareup.moshi.Moshi

/**
 * Opens the photo editor with the current face and the given specification.
 */
class CustomizeSizeToEditAction(
    private val activity: CustomizeSizeActivity,
    private val specification: IdSpecification,
) : Function0<Unit> {
    override fun invoke() {
        // With no face on the activity, nothing opens and the click does nothing.
        val face = activity.idPhotoFace ?: return
        val intent = Intent(activity, PhotoEditActivity::class.java)
        // The source is set on the activity's own face object before serializing, so the JSON
        // carries it.
        face.photoSource = "相册"
        val jsonFace = IdPhotoFaceJsonAdapter(MoshiHelper.moshi).toJson(face)
        // The specification uses a newly built default Moshi, not MoshiHelper's shared instance.
        val jsonSpec = Moshi
            .Builder().build()
            .adapter(IdSpecification::class.java)
            .toJson(specification)
        intent.putExtra("idPhotoFace", jsonFace)
        intent.putExtra("idSpecification", jsonSpec)
        intent.putExtra("originalImage", activity.originalImagePath)
        activity.startActivity(intent)
    }
}
