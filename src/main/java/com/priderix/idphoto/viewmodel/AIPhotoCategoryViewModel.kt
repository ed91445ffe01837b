/*
 * Holds the AI photo category list as state-tracked live data, created on first access, and builds
 * a cache key that changes once per calendar day.
 */
package com.priderix.idphoto.viewmodel

import androidx.lifecycle.ViewModel
import com.priderix.idphoto.base.livedata.StateLiveData
import com.priderix.idphoto.entity.api.AIPhotoCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AIPhotoCategoryViewModel : ViewModel() {

    val categories by lazy {
        StateLiveData<List<AIPhotoCategory>>()
    }

    companion object {

        @JvmStatic
        fun AIPhotoCategoryViewModel.dailyCacheKey(): String {
            val date = Date()
            // Locale.ENGLISH keeps the digits ASCII whatever the device language; the default time
            // zone decides when the day, and so the key, changes.
            val format = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
            // The key is ai_photo_category followed by eight digits, year then month then day.
            return "ai_photo_category${format.format(date)}"
        }
    }

}
