/*
 * Deletes the saved search-history keywords by removing the history_keywords key from
 * SpUtils.prefs.
 */
package app.idphoto.repo

import androidx.core.content.edit

/**
 * 清除历史关键词
 */
class HistoryKeywordsCleaner {

    suspend fun cleanHistoryKeywords() {
        val sp = SpUtils.prefs
        sp.edit {
            remove("history_keywords")
        }
    }

}
