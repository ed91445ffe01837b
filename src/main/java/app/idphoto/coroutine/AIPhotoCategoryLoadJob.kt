/*
 * Loads the AI photo category list for the view model. It prefers a JSON copy kept in shared
 * preferences under the view model's daily key. When there is no copy, it falls back to the user
 * API and posts that result, then saves it as JSON so later calls use the stored copy.
 */
package app.idphoto.coroutine

import app.idphoto.repo.SpUtils
import app.network.ApiHolder
import com.priderix.idphoto.entity.api.AIPhotoCategory
import com.priderix.idphoto.viewmodel.AIPhotoCategoryViewModel
import com.priderix.idphoto.viewmodel.AIPhotoCategoryViewModel.Companion.dailyCacheKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class AIPhotoCategoryLoadJob(private val viewModel: AIPhotoCategoryViewModel) {
    /*
    AI写真分类加载:
    1. 先读取 SharedPreferences 中缓存的分类列表 Json
    2. 缓存有数据, 直接转换后交给 UI 层
    3. 缓存没数据, 请求网络, 把结果交给 UI 层并写入缓存
    */
    suspend fun invokeSuspend() {
        val cacheJson = SpUtils.prefs.all[viewModel.dailyCacheKey()] as String?
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, AIPhotoCategory::class.java)
        val adapter: JsonAdapter<List<AIPhotoCategory>> = Moshi.Builder().build().adapter(type)
        // A missing key and an empty string both count as no cache.
        if (cacheJson.isNullOrEmpty()) {
            val categoryList = ApiHolder.userApi.getAIPhotoCategories()
            viewModel.categories.postSuccess(categoryList)
            SpUtils.put(viewModel.dailyCacheKey(), adapter.toJson(categoryList))
        } else {
            val categoryList = adapter.fromJson(cacheJson)
            // A stored JSON null decodes to null and is posted as an empty list.
            viewModel.categories.postSuccess(categoryList ?: emptyList())
        }
    }
}
