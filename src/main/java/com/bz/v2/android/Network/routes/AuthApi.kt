/*
 * Declares the Retrofit endpoints for password login, the sms_login_yzm and sms_login pair, code
 * requests, registration, password reset, the creator center URL and the wx login, OAuth and bind
 * calls. Retrofit builds the implementation: each suspend call sends its request model as the JSON
 * body and decodes the reply into a ResponseEnvelope. Most login-type calls yield a UserModel.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.ForgetPwdRequest
import com.bz.v2.android.Models.LoginRequest
import com.bz.v2.android.Models.RegisterRequest
import com.bz.v2.android.Models.SmsCodeRequest
import com.bz.v2.android.Models.SmsLoginCodeRequest
import com.bz.v2.android.Models.SmsLoginRequest
import com.bz.v2.android.Models.SmsLoginYzmResponse
import com.bz.v2.android.Models.UserModel
import com.bz.v2.android.Models.WxBindRequest
import com.bz.v2.android.Models.WxLoginRequest
import com.bz.v2.android.Models.WxOAuthRequest
import com.bz.v2.android.Network.ResponseEnvelope
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    /**
     * The path starts with '/', so Retrofit resolves it against the host of the base URL and drops
     * any path segment the base URL has.
     */
    @POST("/api/login")
    suspend fun login(@Body req: LoginRequest): ResponseEnvelope<UserModel>

    @POST("/api/login/sms_login_yzm")
    suspend fun smsLoginYzm(@Body req: SmsLoginCodeRequest): ResponseEnvelope<SmsLoginYzmResponse>

    @POST("/api/login/sms_login")
    suspend fun smsLogin(@Body req: SmsLoginRequest): ResponseEnvelope<UserModel>

    /**
     * registerCode, forgetCode and wxBindCode take the same SmsCodeRequest body and return a
     * String, so only the path decides which code flow the server runs.
     */
    @POST("/api/login/register_yzm")
    suspend fun registerCode(@Body req: SmsCodeRequest): ResponseEnvelope<String>

    @POST("/api/login/forget_yzm")
    suspend fun forgetCode(@Body req: SmsCodeRequest): ResponseEnvelope<String>

    @POST("/api/login/wx_bind_yzm")
    suspend fun wxBindCode(@Body req: SmsCodeRequest): ResponseEnvelope<String>

    @POST("/api/login/register")
    suspend fun register(@Body req: RegisterRequest): ResponseEnvelope<UserModel>

    @POST("/api/login/forget")
    suspend fun forget(@Body req: ForgetPwdRequest): ResponseEnvelope<UserModel>

    /**
     * The only GET here takes no parameters, and the url inside the response may be null.
     */
    @GET("/api/login/creator_center_url")
    suspend fun creatorCenterUrl(): ResponseEnvelope<CreatorCenterUrlResponse>

    @POST("/api/login/wx_login")
    suspend fun wxLogin(@Body req: WxLoginRequest): ResponseEnvelope<UserModel>

    @POST("/api/login/wx_oauth")
    suspend fun wxOAuth(@Body req: WxOAuthRequest): ResponseEnvelope<UserModel>

    /**
     * Unlike wxLogin and wxOAuth, this call's envelope carries an Int, not a UserModel.
     */
    @POST("/api/login/wx_bind")
    suspend fun wxBind(@Body req: WxBindRequest): ResponseEnvelope<Int>
}
