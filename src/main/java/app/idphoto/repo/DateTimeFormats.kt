/*
 * Holds one shared formatter with a fixed 24-hour pattern and English locale.
 */
package app.idphoto.repo

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object DateTimeFormats {
    val dateTimeFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
}
