/*
 * Declares the Retrofit routes for radio features. These cover the paged home-page and ranking
 * lists, the detail, preview and collect calls, the apply flow, and the user's own and collected
 * radios. Every method is a suspend POST whose result comes wrapped in ResponseEnvelope. Most send
 * a @Body, while apply alone sends multipart form data. Paths begin with a slash, so Retrofit
 * resolves them against the base URL's host root and drops any path segment on the base URL.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.MyCollectRadioRequest
import com.bz.v2.android.Models.MyRadioResponse
import com.bz.v2.android.Models.RadioApplyYzmRequest
import com.bz.v2.android.Models.RadioCheckCodeRequest
import com.bz.v2.android.Models.RadioCollectRequest
import com.bz.v2.android.Models.RadioDetailModel
import com.bz.v2.android.Models.RadioDetailRequest
import com.bz.v2.android.Models.RadioListResponse
import com.bz.v2.android.Models.RadioPreviewModel
import com.bz.v2.android.Models.RadioPreviewRequest
import com.bz.v2.android.Models.UserIdRequest
import com.bz.v2.android.Network.ResponseEnvelope
import kotlinx.serialization.json.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

/**
 * Retrofit implements this interface at runtime, and each method suspends, so calls must run
 * inside a coroutine.
 */
interface RadioApi {

    // Home-page categories
    @POST("/api/homepage/active_radio_v210801")
    suspend fun activeRadio(@Body req: RadioPageRequest): ResponseEnvelope<RadioListResponse>

    /**
     * Takes the same RadioPageRequest body as activeRadio; for example, RadioPageRequest(20) sends
     * page 1, limit 20 and a null user_id.
     */
    @POST("/api/homepage/hot_radio")
    suspend fun hotRadio(@Body req: RadioPageRequest): ResponseEnvelope<RadioListResponse>

    @POST("/api/homepage/new_radio_enter_v210801")
    suspend fun newRadioEnter(@Body req: RadioPageRequest): ResponseEnvelope<RadioListResponse>

    @POST("/api/homepage/popularity_radio")
    suspend fun popularityRadio(@Body req: RadioPageRequest): ResponseEnvelope<RadioListResponse>

    // Detail / preview / collect
    @POST("/api/radio/detail")
    suspend fun detail(@Body req: RadioDetailRequest): ResponseEnvelope<RadioDetailModel>

    @POST("/api/radio/preview")
    suspend fun preview(@Body req: RadioPreviewRequest): ResponseEnvelope<RadioPreviewModel>

    /**
     * The result is a bare Boolean inside the envelope rather than a model.
     */
    @POST("/api/radio/collect")
    suspend fun collect(@Body req: RadioCollectRequest): ResponseEnvelope<Boolean>

    // Apply flow
    @POST("/api/radio/apply_yzm")
    suspend fun applyYzm(@Body req: RadioApplyYzmRequest): ResponseEnvelope<String>

    /**
     * Like applyYzm, this yields a String payload; both are grouped ahead of apply under the apply
     * flow.
     */
    @POST("/api/radio/check_code")
    suspend fun checkCode(@Body req: RadioCheckCodeRequest): ResponseEnvelope<String>

    /** Multipart upload: text form fields plus the head and cover image parts. */
    @Multipart
    @POST("/api/radio/apply")
    suspend fun apply(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part head: MultipartBody.Part,
        @Part cover: MultipartBody.Part,
    ): ResponseEnvelope<JsonElement>

    @POST("/api/radio/myradio")
    suspend fun myRadio(@Body req: UserIdRequest): ResponseEnvelope<MyRadioResponse>

    /**
     * Takes MyCollectRadioRequest rather than UserIdRequest, yet decodes into the same
     * RadioListResponse as the home-page lists.
     */
    @POST("/api/radio/collectradio")
    suspend fun myCollectRadio(@Body req: MyCollectRadioRequest): ResponseEnvelope<RadioListResponse>

    /**
     * Posts to /api/radio/hotradio, a different path from hotRadio's /api/homepage/hot_radio,
     * though both take a RadioPageRequest.
     */
    @POST("/api/radio/hotradio")
    suspend fun collectRankRadio(@Body req: RadioPageRequest): ResponseEnvelope<RadioListResponse>
}
