/*
 * Enumerates face-check outcomes as named in JSON. OK means the check passed, and each other value
 * names a reason for rejection.
 */
package app.photo.model

import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FaceCheckResult {
	@Json(name = "OK") OK,
	@Json(name = "ROLL_DEGREE_OVERSIZE") ROLL_DEGREE_OVERSIZE,
	@Json(name = "FACE_OVERSIZE") FACE_OVERSIZE,
	@Json(name = "FACE_CLOSE_BORDER") FACE_CLOSE_BORDER,
	@Json(name = "PHOTO_CLARITY_LOW") PHOTO_CLARITY_LOW,
	@Json(name = "SIDE_FACE_OVERSIZE") SIDE_FACE_OVERSIZE,
	;


	/**
	 * Returns a localized message through the application context for each failure. OK falls to
	 * else and gives an empty string, so an empty result means there is no reason to show.
	 * SIDE_FACE_OVERSIZE reads the side_face_invalid_reason string.
	 */
	fun getReasonText(): String {
		return when (this) {
			ROLL_DEGREE_OVERSIZE -> BaseApplication.appContext.getString(R.string.roll_degree_oversize)
			FACE_OVERSIZE -> BaseApplication.appContext.getString(R.string.face_oversize)
			FACE_CLOSE_BORDER -> BaseApplication.appContext.getString(R.string.face_close_border)
			PHOTO_CLARITY_LOW -> BaseApplication.appContext.getString(R.string.photo_clarity_low)
			SIDE_FACE_OVERSIZE -> BaseApplication.appContext.getString(R.string.side_face_invalid_reason)
			else -> ""
		}
	}
}
