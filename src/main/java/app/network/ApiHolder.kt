package app.network

import app.json.MoshiHelper
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.lang.reflect.Type

/** The app's backend services, made on first use. */
object ApiHolder {

    /** The backend's address: the Java system property idphoto.api, else the api_base_url setting. */
    val baseUrl: String
        get() = System.getProperty("idphoto.api") ?: BaseApplication.instance.getString(R.string.api_base_url)

    /** A plain client (other hosts use it as is); the backend services add the SignatureInterceptor. */
    val okHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.value.newBuilder().addInterceptor(SignatureInterceptor()).build())
            .addConverterFactory(PlainTextConverter)
            .addConverterFactory(MoshiConverterFactory.create(MoshiHelper.moshi))
            .build()
    }

    val userApi: UserApi by lazy { retrofit.create(UserApi::class.java) }

    val orderApi: OrderApi by lazy { retrofit.create(OrderApi::class.java) }

    val reportApi: ReportApi by lazy { retrofit.create(ReportApi::class.java) }

    /** SignatureInterceptor hands on the bare `data` text, so a String answer is that text. */
    private object PlainTextConverter : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
            if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null
    }
}
