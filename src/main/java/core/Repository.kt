/*
 * Gives the app its server access. The API base URL is read from the v2dj_settings preferences
 * when the first API is used, and one Retrofit client is built from it. Each route interface is
 * created from that client the first time it is needed. The shared json instance decodes every
 * response; it ignores unknown keys and reads fields typed as contextual Any as raw JsonElement.
 */
package core

import android.content.Context
import com.bz.v2.android.Network.routes.AuthApi
import com.bz.v2.android.Network.routes.ChatApi
import com.bz.v2.android.Network.routes.CommentApi
import com.bz.v2.android.Network.routes.HealthApi
import com.bz.v2.android.Network.routes.HomeApi
import com.bz.v2.android.Network.routes.HtmlApi
import com.bz.v2.android.Network.routes.MemberApi
import com.bz.v2.android.Network.routes.MessageApi
import com.bz.v2.android.Network.routes.PushApi
import com.bz.v2.android.Network.routes.RadioApi
import com.bz.v2.android.Network.routes.ReportApi
import com.bz.v2.android.Network.routes.SearchApi
import com.bz.v2.android.Network.routes.SongApi
import com.bz.v2.android.Network.routes.SongListApi
import com.bz.v2.android.Network.routes.SquareApi
import com.bz.v2.android.Network.routes.UserApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The app's server access: one Retrofit client over the API base URL setting ("api_base_url"),
 * built on first use, and one property per route interface.
 */
class Repository(private val context: Context) {

    /**
     * The setting is read once, on first use. Changing it afterwards does not affect this
     * instance, which is why AppHostRun writes it before launching MainActivity.
     */
    private val retrofit: Retrofit by lazy {
        val baseUrl = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
            .getString(KEY_API_BASE_URL, DEFAULT_API_BASE_URL) ?: DEFAULT_API_BASE_URL
        // Retrofit rejects a base URL whose path does not end in "/", so a stored value without
        // the trailing slash throws on the first API access.
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    /**
     * Every route proxy below is created on first access and shares the one Retrofit client and
     * its OkHttpClient.
     */
    val authApi: AuthApi by lazy { retrofit.create(AuthApi::class.java) }
    val userApi: UserApi by lazy { retrofit.create(UserApi::class.java) }
    val homeApi: HomeApi by lazy { retrofit.create(HomeApi::class.java) }
    val songApi: SongApi by lazy { retrofit.create(SongApi::class.java) }
    val songListApi: SongListApi by lazy { retrofit.create(SongListApi::class.java) }
    val radioApi: RadioApi by lazy { retrofit.create(RadioApi::class.java) }
    val searchApi: SearchApi by lazy { retrofit.create(SearchApi::class.java) }
    val commentApi: CommentApi by lazy { retrofit.create(CommentApi::class.java) }
    /**
     * The internal routes are visible only within this module.
     */
    internal val messageApi: MessageApi by lazy { retrofit.create(MessageApi::class.java) }
    val chatApi: ChatApi by lazy { retrofit.create(ChatApi::class.java) }
    val squareApi: SquareApi by lazy { retrofit.create(SquareApi::class.java) }
    internal val memberApi: MemberApi by lazy { retrofit.create(MemberApi::class.java) }
    internal val pushApi: PushApi by lazy { retrofit.create(PushApi::class.java) }
    val reportApi: ReportApi by lazy { retrofit.create(ReportApi::class.java) }
    val htmlApi: HtmlApi by lazy { retrofit.create(HtmlApi::class.java) }
    val healthApi: HealthApi by lazy { retrofit.create(HealthApi::class.java) }

    /** Reads a `@Contextual Any` (MessageListResponse's items) as the raw JsonElement. */
    private object RawJsonSerializer : KSerializer<Any> {
        /**
         * The descriptor is borrowed from JsonElement, so this serializer works only with the Json
         * format.
         */
        override val descriptor = JsonElement.serializer().descriptor
        override fun deserialize(decoder: Decoder): Any = JsonElement.serializer().deserialize(decoder)
        /**
         * A value that is not a JsonElement fails the cast with ClassCastException.
         */
        override fun serialize(encoder: Encoder, value: Any) =
            JsonElement.serializer().serialize(encoder, value as JsonElement)
    }

    companion object {
        const val SETTINGS = "v2dj_settings"
        const val KEY_API_BASE_URL = "api_base_url"
        const val DEFAULT_API_BASE_URL = "http://localhost:8080/"

        /** The JSON of every route: unknown keys are ignored, defaults are left out. */
        val json = Json {
            // Response fields that the models do not declare are skipped instead of raising a
            // SerializationException.
            ignoreUnknownKeys = true
            // Registers RawJsonSerializer for every contextual Any property decoded through this
            // Json.
            serializersModule = SerializersModule { contextual(Any::class, RawJsonSerializer) }
        }
    }
}
