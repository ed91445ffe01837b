/*
 * Loads the frequent-questions list from the bundled asset config/frequent_question.json on the IO
 * dispatcher and parses it with Moshi as a List<FrequentQuestion>.
 */
package app.idphoto.repo

import com.blankj.utilcode.util.ConvertUtils
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.FrequentQuestion
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 常见且高频的问题
 */
object FrequentQuestionsProvider {

    suspend fun getFrequentQuestions(): List<FrequentQuestion> = withContext(Dispatchers.IO) {
        val assets = BaseApplication.appContext.assets
        // 读取 assets 文件内容, 失败时为 null
        val bytes = try {
            assets.open("config/frequent_question.json").use { it.readBytes() }
        } catch (e: Exception) {
            null
        }

        bytes?.let {
            val jsonString = ConvertUtils.bytes2String(it, "UTF-8")
            val type = Types.newParameterizedType(List::class.java, FrequentQuestion::class.java)
            val listAdapter = Moshi.Builder().build().adapter<List<FrequentQuestion>>(type)
            // A JSON null also gives null here, which the trailing ?: turns into an empty list.
            listAdapter.fromJson(jsonString)
        }
    } ?: emptyList()

}
