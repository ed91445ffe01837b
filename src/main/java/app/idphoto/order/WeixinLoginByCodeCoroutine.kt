/*
 * Turns a WeChat code into user info in two steps on the IO dispatcher, first code to token and
 * then token to profile; an exception from either step reaches the caller.
 */
package app.idphoto.order

import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WeixinLoginByCodeCoroutine {

    suspend fun getLoginUserByCode(code: String): IdPhotoUserInfo {
        val auth = withContext(Dispatchers.IO) { WeixinAccessTokenFetcher.getLoginAccessToken(code) }
        return withContext(Dispatchers.IO) { WeixinUserInfoFetcher.getLoginUser(auth) }
    }

}
