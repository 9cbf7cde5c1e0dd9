/*
 * Declares the Retrofit endpoints for account, balance, phone, follow and download calls. Retrofit
 * generates the implementation, and each suspend method sends one HTTP request and returns the
 * decoded body. Every method except version wraps its payload in a ResponseEnvelope, which the
 * caller unwraps. Every path starts with a slash, so Retrofit resolves it against the host of the
 * base URL and drops any path the base URL has.
 */
package com.bz.v2.android.Network.routes

import com.bz.v2.android.Models.AddDownloadRequest
import com.bz.v2.android.Models.BillListResponse
import com.bz.v2.android.Models.CollectSongsRequest
import com.bz.v2.android.Models.CommentPrivyRequest
import com.bz.v2.android.Models.DelDownloadRequest
import com.bz.v2.android.Models.FollowListRequest
import com.bz.v2.android.Models.ListDownloadRequest
import com.bz.v2.android.Models.ModifyPwdRequest
import com.bz.v2.android.Models.NewPhoneBindRequest
import com.bz.v2.android.Models.NewPhoneYzmRequest
import com.bz.v2.android.Models.OldPhoneCheckRequest
import com.bz.v2.android.Models.OldPhoneYzmRequest
import com.bz.v2.android.Models.SongsListResponse
import com.bz.v2.android.Models.ToggleFollowRequest
import com.bz.v2.android.Models.UploadUrlModel
import com.bz.v2.android.Models.UserIdRequest
import com.bz.v2.android.Models.UserInfoRequest
import com.bz.v2.android.Models.UserListResponse
import com.bz.v2.android.Models.UserModel
import com.bz.v2.android.Models.UserModifyRequest
import com.bz.v2.android.Models.UserModifyResultModel
import com.bz.v2.android.Models.VersionModel
import com.bz.v2.android.Models.WithdrawRequest
import com.bz.v2.android.Network.ResponseEnvelope
import kotlinx.serialization.json.JsonElement
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UserApi {
  /**
   * Takes no arguments and sends a POST with no request body, as withdrawCode does.
   */
  @POST("/api/login/del_user")
  suspend fun delUser(): ResponseEnvelope<Boolean>

  @POST("/api/v2/user/balance/withdraw/code")
  suspend fun withdrawCode(): ResponseEnvelope<String>

  @GET("/api/v2/user/balance")
  suspend fun balance(): ResponseEnvelope<String>

  /**
   * page and limit are appended to the query string: page=2, limit=20 requests
   * /api/v2/user/balance/record?page=2&limit=20.
   */
  @GET("/api/v2/user/balance/record")
  suspend fun balanceRecord(@Query("page") page: Int, @Query("limit") limit: Int): ResponseEnvelope<BillListResponse>

  @POST("/api/v2/user/balance/withdraw")
  suspend fun balanceWithdraw(@Body req: WithdrawRequest): ResponseEnvelope<Boolean>

  /**
   * Unlike the other methods, this one decodes the body straight into VersionModel with no
   * envelope, and platform is sent as a per-call request header, not in the body.
   */
  @GET("/api/version/index")
  suspend fun version(@Header("platform") platform: String): VersionModel

  @POST("/api/mine")
  suspend fun mine(@Body req: UserIdRequest): ResponseEnvelope<UserModel>

  @POST("/api/mine/comment_privy")
  suspend fun commentPrivy(@Body req: CommentPrivyRequest): ResponseEnvelope<Boolean>

  @POST("/api/mine/new_pwd")
  suspend fun modifyPwd(@Body req: ModifyPwdRequest): ResponseEnvelope<Boolean>

  /** Multipart 上传文件。 */
  @Multipart
  @POST("/api/v2/file")
  suspend fun uploadFile(@Part file: MultipartBody.Part): ResponseEnvelope<UploadUrlModel>

  @POST("/api/user/collectsong")
  suspend fun collectSongs(@Body req: CollectSongsRequest): ResponseEnvelope<SongsListResponse>

  @POST("/api/user")
  suspend fun userInfo(@Body req: UserInfoRequest): ResponseEnvelope<UserModel>

  /**
   * The follow and fans endpoints take the same FollowListRequest body and both return a
   * UserListResponse, so they differ only by path.
   */
  @POST("/api/user/follow_list")
  suspend fun followListPage(@Body req: FollowListRequest): ResponseEnvelope<UserListResponse>

  @POST("/api/user/fans_user")
  suspend fun fansListPage(@Body req: FollowListRequest): ResponseEnvelope<UserListResponse>

  @POST("/api/user/follow")
  suspend fun toggleFollow(@Body req: ToggleFollowRequest): ResponseEnvelope<Boolean>

  @POST("/api/song/list_download")
  suspend fun listDownload(@Body req: ListDownloadRequest): ResponseEnvelope<SongsListResponse>

  /**
   * The payload is decoded as a raw JsonElement, so add and delete hand callers an untyped JSON
   * tree, not a model.
   */
  @POST("/api/song/add_download")
  suspend fun addDownload(@Body req: AddDownloadRequest): ResponseEnvelope<JsonElement>

  @POST("/api/song/del_download")
  suspend fun delDownload(@Body req: DelDownloadRequest): ResponseEnvelope<JsonElement>

  /**
   * Of the four phone calls, the two Yzm methods return a String payload, oldPhoneCheck returns a
   * Boolean and newPhoneBind returns the updated UserModel.
   */
  @POST("/api/mine/old_phone_yzm")
  suspend fun oldPhoneYzm(@Body req: OldPhoneYzmRequest): ResponseEnvelope<String>

  @POST("/api/mine/old_phone")
  suspend fun oldPhoneCheck(@Body req: OldPhoneCheckRequest): ResponseEnvelope<Boolean>

  @POST("/api/mine/new_phone_yzm")
  suspend fun newPhoneYzm(@Body req: NewPhoneYzmRequest): ResponseEnvelope<String>

  @POST("/api/mine/new_phone")
  suspend fun newPhoneBind(@Body req: NewPhoneBindRequest): ResponseEnvelope<UserModel>

  /**
   * The result is a UserModifyResultModel, not the UserModel that mine, userInfo and newPhoneBind
   * return.
   */
  @POST("/api/user/modify")
  suspend fun modifyJson(@Body req: UserModifyRequest): ResponseEnvelope<UserModifyResultModel>
}
