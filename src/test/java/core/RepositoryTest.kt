/*
 * Robolectric tests that send one or more calls per route group through the app's Repository and
 * its API objects. The Repository is pointed at a MockWebServer by saving the server's URL in the
 * settings before the Repository is fetched. The call helper queues one reply, runs the suspend
 * call blocking and takes the recorded request, so a test sees method, path, query, body and
 * headers as the server got them. It can then decode the envelope's data with Repository.json.
 * Together the tests pin the wire form: JSON bodies holding only the given fields apart from a few
 * fixed ones, form and multipart encodings, and header parameters. They also pin envelope code and
 * message fallbacks, ignored unknown keys, and an error status surfacing as HttpException.
 */
package core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.AppComponent
import com.bz.v2.android.Models.*
import com.bz.v2.android.Network.ResponseEnvelope
import com.bz.v2.android.Network.routes.*
import com.bz.v2.android.V2DJApplication
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

/** Every route group through the app's Repository against a MockWebServer base URL. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private val server = MockWebServer()
    private lateinit var repo: Repository

    @Before fun setUp() {
        server.start()
        val app = ApplicationProvider.getApplicationContext<V2DJApplication>()
        app.getSharedPreferences(Repository.SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(Repository.KEY_API_BASE_URL, server.url("/").toString()).commit()
        // The Repository is taken from the Hilt component only after the URL is committed.
        repo = (app.generatedComponent() as AppComponent).repositoryProvider.get()
    }

    @After fun tearDown() = server.shutdown()

    /** Answers the next call with [body] (by default an envelope around [data]); returns the result and the request. */
    private fun <T> call(data: String, body: String = """{"code":200,"msg":"ok","data":$data}""", block: suspend Repository.() -> T): Pair<T, RecordedRequest> {
        // The reply is queued before the call, so the request finds it waiting.
        server.enqueue(MockResponse().setBody(body))
        // runBlocking finishes the call first. takeRequest then waits up to 5 s, and the !! fails
        // the test if no request arrived.
        return runBlocking { repo.block() } to server.takeRequest(5, TimeUnit.SECONDS)!!
    }

    /** "METHOD path body", the body left out when empty. */
    private fun RecordedRequest.sent() = "$method $path ${body.readUtf8()}".trim()

    /**
     * data must be non-null. Decoding uses the Repository's own Json, so its handling of unknown
     * keys applies here too.
     */
    private inline fun <reified T> ResponseEnvelope<*>.decoded(): T = Repository.json.decodeFromJsonElement(data!!)

    @Test fun authSendsJsonBodiesWithoutDefaults() {
        val (user, login) = call("""{"user_id":7,"token":"t"}""") { authApi.login(LoginRequest("138", "pw")) }
        // The body holds just the two given fields, in declaration order.
        assertEquals("""POST /api/login {"phone":"138","pwd":"pw"}""", login.sent())
        assertEquals("application/json; charset=utf-8", login.getHeader("Content-Type"))
        assertEquals(UserModel(user_id = 7, token = "t"), user.decoded<UserModel>())
        val (_, sms) = call("{}") { authApi.smsLogin(SmsLoginRequest("138", "1234")) }
        assertEquals("""POST /api/login/sms_login {"phone":"138","code":"1234"}""", sms.sent())
        val (url, center) = call("{}") { authApi.creatorCenterUrl() }
        assertEquals("GET /api/login/creator_center_url", center.sent())
        // An empty data object decodes to a null url.
        assertNull(url.decoded<CreatorCenterUrlResponse>().url)
        // A bare number as data decodes straight to Int.
        assertEquals(5, call("5") { authApi.wxBind(WxBindRequest("138", "1", "o", "n", "h", 1)) }.first.decoded<Int>())
    }

    @Test fun userRoutesUseHeaderQueryAndMultipart() {
        // This reply has no envelope and decodes straight into VersionModel, with "UpdateStatus"
        // mapping to updateStatus. The platform argument travels as a "platform" header, not in
        // the query.
        val (version, v) = call("", """{"version":"4.2","UpdateStatus":1}""") { userApi.version("android") }
        assertEquals("GET /api/version/index android", "${v.sent()} ${v.getHeader("platform")}")
        assertEquals(VersionModel(version = "4.2", updateStatus = 1), version)
        val (bills, record) = call("""{"items":[{"bill_sn":"b"}]}""") { userApi.balanceRecord(2, 10) }
        // Page and limit go in the query string of a GET.
        assertEquals("GET /api/v2/user/balance/record?page=2&limit=10", record.sent())
        // The items are raw JSON elements, each decoded into BillModel separately.
        assertEquals("b", Repository.json.decodeFromJsonElement<BillModel>(bills.decoded<BillListResponse>().items[0]).bill_sn)
        val (_, w) = call("true") { userApi.balanceWithdraw(WithdrawRequest("a@b", "9.5", "c", "n")) }
        // The amount stays the string "9.5", not a number.
        assertEquals("""POST /api/v2/user/balance/withdraw {"alipay_account":"a@b","amount":"9.5","code":"c","name":"n"}""", w.sent())
        val file = MultipartBody.Part.createFormData("file", "a.jpg", "img".toRequestBody("image/jpeg".toMediaType()))
        val (upload, u) = call("""{"url":"u"}""") { userApi.uploadFile(file) }
        val part = u.sent()
        // The multipart body carries the part name, the file name and the content "img".
        assertTrue(part, part.startsWith("POST /api/v2/file ") && "name=\"file\"; filename=\"a.jpg\"" in part && "img" in part)
        assertTrue(u.getHeader("Content-Type")!!.startsWith("multipart/form-data"))
        assertEquals("u", upload.decoded<UploadUrlModel>().url)
    }

    @Test fun homeSendsCacheControlAndBatchBodies() {
        val (_, home) = call("{}") { homeApi.homepageSkipCache(3, "no-cache") }
        // user_id goes in the query, and the cache directive is passed as a Cache-Control header.
        assertEquals("GET /api/homepage/v210801?user_id=3 no-cache", "${home.sent()} ${home.getHeader("Cache-Control")}")
        // A null user id drops the query entirely.
        assertEquals("GET /api/homepage/v210801", call("{}") { homeApi.homepage(null) }.second.sent())
        val (batch, b) = call("""{"list":[{"id":1}]}""") { homeApi.songBatch(SongBatchRequest(listOf(1, 2))) }
        assertEquals("""POST /api/homepage/song_batch {"song_ids":[1,2]}""", b.sent())
        assertEquals(1, batch.decoded<SongBatchResponse>().list.size)
        val (map, l) = call("""{"map":{"1":[{"song_id":1,"listening_count":3}]}}""") { homeApi.listeningBatch(ListeningBatchRequest()) }
        // ListeningBatchRequest() with nothing set sends an empty object.
        assertEquals("POST /api/homepage/listening_batch {}", l.sent())
        // The map is keyed by string ids, and each entry is a list.
        assertEquals(3, map.decoded<ListeningBatchMapResponse>().map["1"]!![0].listening_count)
    }

    @Test fun songDetailAndRankings() {
        val (song, d) = call("""{"song_id":2,"name":"s"}""") { songApi.songDetail(SongDetailRequest(1, 2)) }
        assertEquals("""POST /api/song/detail {"user_id":1,"song_id":2}""", d.sent())
        assertEquals("s", song.decoded<SongItemModel>().name)
        val (list, r) = call("""{"list":["a"],"count":1}""") { songApi.dayMostPlayRadioSong(SongCategoryPageRequest(page = 2)) }
        // Only the page that was set is sent.
        assertEquals("""POST /api/homepage/day_most_play_radio_song {"page":2}""", r.sent())
        assertEquals(SongsListResponse(listOf("a"), 1), list.decoded<SongsListResponse>())
    }

    @Test fun songListPagesMultipartAndStringIds() {
        val (lists, hot) = call("""{"list":[{"songlist_id":4}]}""") { songListApi.hotSongList(SongListPageRequest()) }
        assertEquals("POST /api/homepage/hot_songlist {}", hot.sent())
        // The item's songlist_id is what getListId returns, 4.
        assertEquals(4, lists.decoded<PlayListsResponse>().playLists[0].getListId())
        val (_, c) = call("{}") { songListApi.create(mapOf("name" to "L".toRequestBody()), emptyList()) }
        val create = c.sent()
        // With an empty image list, no part carries a filename.
        assertTrue(create, create.startsWith("POST /api/songlist/create ") && "name=\"name\"" in create && "filename" !in create)
        val (_, rank) = call("{}") { songListApi.interactionRank(InteractionRankRequest("day")) }
        // limit 200 is sent although only the type was given.
        assertEquals("""POST /api/homepage/interaction_rank {"type":"day","limit":200}""", rank.sent())
        val (_, rm) = call("true") { songListApi.removeSong(SongListRemoveSongRequest(4, "9")) }
        // song_id goes as the string "9" while songlist_id stays a number.
        assertEquals("""POST /api/songlist/remove_song {"songlist_id":4,"song_id":"9"}""", rm.sent())
    }

    @Test fun radioListsDetailAndApply() {
        val (radios, hot) = call("""{"list":[{"radio_id":1}],"count":1}""") { radioApi.hotRadio(RadioPageRequest(50)) }
        assertEquals("""POST /api/homepage/hot_radio {"limit":50}""", hot.sent())
        assertEquals(1, radios.decoded<RadioListResponse>().list[0].radioId)
        val (detail, d) = call("""{"radio_id":5,"song_list":[{"id":1}]}""") { radioApi.detail(RadioDetailRequest(radioId = 5)) }
        assertEquals("""POST /api/radio/detail {"radio_id":5}""", d.sent())
        assertEquals(1, detail.decoded<RadioDetailModel>().songList!!.size)
        val img = "i".toRequestBody("image/png".toMediaType())
        val (_, a) = call("{}") {
            radioApi.apply(mapOf("name" to "R".toRequestBody()), MultipartBody.Part.createFormData("head", "h.png", img),
                MultipartBody.Part.createFormData("cover", "c.png", img))
        }
        val apply = a.sent()
        // Both image parts and the text field are present in the one request.
        assertTrue(apply, "filename=\"h.png\"" in apply && "filename=\"c.png\"" in apply && "name=\"name\"" in apply)
    }

    @Test fun searchSendsFormFields() {
        val (_, s) = call("""{"list":[]}""") { searchApi.searchSongs("舞曲", 1, 1, 20) }
        // The search is sent as form fields, and the non-ASCII term is percent-encoded.
        assertEquals("POST /api/index/search search=%E8%88%9E%E6%9B%B2&type=1&page=1&limit=20", s.sent())
        assertEquals("application/x-www-form-urlencoded", s.getHeader("Content-Type"))
        val (radios, r) = call("""{"list":[{"radio_id":3}]}""") { searchApi.searchRadios("dj", null, 2, 10) }
        // A null type leaves the type field out of the form.
        assertEquals("POST /api/index/search_radio search=dj&page=2&limit=10", r.sent())
        assertEquals(3, radios.decoded<RadiosListResponse>().list[0].radioId)
    }

    @Test fun commentListsSendAndReceived() {
        val (list, l) = call("""{"list":[{"comment_id":1,"user":{"nick":"n"},"replies":[{"comment_id":2}]}],"count":1}""") {
            commentApi.songCommentList(CommentListRequest(song_id = 3))
        }
        assertEquals("""POST /api/song/comment_list {"song_id":3}""", l.sent())
        val first = list.decoded<CommentListResponse>().list[0]
        // The nested user and replies decode along with the comment.
        assertEquals("n 2", "${first.user!!.nick} ${first.replies!![0].commentId}")
        val (sent, s) = call("""{"comment_id":8}""") { commentApi.radioComment(CommentSendRequest(content = "hi", radio_id = 4)) }
        assertEquals("""POST /api/radio/comment {"content":"hi","radio_id":4}""", s.sent())
        assertEquals(8, sent.decoded<CommentSendResponse>().comment_id)
        val (_, r) = call("""{"list":[]}""") { commentApi.myCommentReceived(MyCommentReceivedRequest(5)) }
        // limit 100 is sent although only the user id was given.
        assertEquals("""POST /api/mine/comment_received {"user_id":5,"limit":100}""", r.sent())
    }

    @Test fun messagesKeepRawItemsAndQueryUnreadCounts() {
        val (msgs, m) = call("""{"list":[{"message_id":1},"x"],"total":2}""") { messageApi.messages(MessageListRequest(user_id = 1)) }
        assertEquals("""POST /api/index/message_new {"user_id":1}""", m.sent())
        val list = msgs.decoded<MessageListResponse>()
        // The list keeps items as raw JSON elements, so the string "x" beside an object does not
        // break decoding.
        assertTrue(list.list[0] is JsonObject && list.total == 2)
        val (counts, c) = call("""{"message":1,"total":3}""") { messageApi.unreadCounts(1) }
        assertEquals("GET /api/unread/counts?user_id=1", c.sent())
        assertEquals(UnreadCountsModel(message = 1, total = 3), counts.decoded<UnreadCountsModel>())
        assertEquals("""POST /api/index/notice_del {"notice_id":3}""", call("true") { messageApi.deleteNotice(NoticeDelRequest(3)) }.second.sent())
    }

    @Test fun chatSendsBodiesAndUnreadQuery() {
        val (msg, s) = call("""{"id":9,"create_time":1700000000000}""") { chatApi.send(ChatSendRequest(1, 2, "hi")) }
        assertEquals("""POST /api/chat/send {"user_id":1,"peer_id":2,"content":"hi"}""", s.sent())
        // 1700000000000 is far above the Int maximum of 2147483647, so create_time has to decode
        // as a Long.
        assertEquals(1700000000000L, msg.decoded<ChatSendMessageModel>().create_time)
        val (count, u) = call("""{"count":4}""") { chatApi.unreadCount(1) }
        assertEquals("GET /api/chat/unread_count?user_id=1", u.sent())
        assertEquals(4, count.decoded<ChatUnreadCountModel>().count)
        val (_, c) = call("{}") { chatApi.conversations(ChatConversationsRequest(1, page = 2)) }
        assertEquals("""POST /api/chat/conversations {"user_id":1,"page":2}""", c.sent())
    }

    @Test fun squareQueriesPathsAndMultipart() {
        val (posts, l) = call("""{"list":[{"id":1,"images":"a.jpg,b.jpg"}],"total":1}""") { squareApi.listPosts(1, 20, null, "t", null) }
        // The null arguments leave out their query parameters, so only page, limit and topic are
        // sent.
        assertEquals("GET /api/square/posts?page=1&limit=20&topic=t", l.sent())
        assertEquals(listOf("a.jpg", "b.jpg"), posts.decoded<SquarePostsResponse>().list[0].splitImages())
        // The post id goes in the path of a DELETE.
        assertEquals("DELETE /api/square/posts/5/like", call("true") { squareApi.unlike(5) }.second.sent())
        val image = MultipartBody.Part.createFormData("images[]", "p.jpg", "p".toRequestBody())
        val (post, p) = call("""{"id":6}""") { squareApi.createPost(mapOf("content" to "c".toRequestBody()), listOf(image)) }
        val create = p.sent()
        // The part name "images[]" is kept exactly as given.
        assertTrue(create, create.startsWith("POST /api/square/posts ") && "name=\"images[]\"; filename=\"p.jpg\"" in create)
        assertEquals(6, post.decoded<SquarePostModel>().id)
    }

    @Test fun memberFormFieldsAndEncodedQuery() {
        val (order, c) = call("""{"order_no":"o1","pay_data":{"package":"Sign=WXPay"}}""") { memberApi.create(3, 1) }
        assertEquals("POST /api/v2/member/create member_package_id=3&pay_type=1", c.sent())
        // The JSON key "package" maps to packageStr.
        assertEquals("Sign=WXPay", order.decoded<MemberCreateResponse>().payData!!.packageStr)
        val (status, s) = call("""{"order_no":"A B&1","status":1}""") { memberApi.orderStatus("A B&1") }
        // The space and & in the order number are percent-encoded in the query, and the decoded
        // reply gives the raw value back.
        assertEquals("GET /api/v2/order/status?order_no=A%20B%261", s.sent())
        assertEquals(OrderStatusResponse("A B&1", 1), status.decoded<OrderStatusResponse>())
    }

    @Test fun pushSendsAuthorizationAsGiven() {
        val stats = """{"enabled":true,"total_sent":3,"total_failed":0,"last_sent_at":1}"""
        val (reg, r) = call(stats) { pushApi.register(PushRegisterRequest("tok", 1, "android", "dev"), "Bearer x") }
        // app_version is sent although it was not passed in.
        assertEquals("""POST /api/push/register {"user_id":1,"device_token":"tok","platform":"android","app_version":"4.1.11","device_id":"dev"}""", r.sent())
        assertEquals("Bearer x", r.getHeader("Authorization"))
        assertEquals(PushStatsResponse(true, 3, 0, 1), reg.decoded<PushStatsResponse>())
        val (_, u) = call(stats) { pushApi.unregister(PushUnregisterRequest("tok"), "t") }
        // The Authorization header is sent exactly as passed, with no prefix added to "t".
        assertEquals("""POST /api/push/unregister {"device_token":"tok"} t""", "${u.sent()} ${u.getHeader("Authorization")}")
    }

    @Test fun reportLeavesOutMissingDescription() {
        val (ok, r) = call("true") { reportApi.report(ReportRequest("song", 5, "spam")) }
        // The description, not given, is left out of the body.
        assertEquals("""POST /api/report {"target_type":"song","target_id":5,"reason":"spam"}""", r.sent())
        assertTrue(ok.decoded<Boolean>())
    }

    @Test fun htmlPostsWithoutBodyAndKeepsRawData() {
        val (html, h) = call("""{"content":"<p>x</p>"}""") { htmlApi.userAgreement() }
        // The POST carries no body, so sent() is just the method and path.
        assertEquals("POST /api/index/user_agreement", h.sent())
        assertEquals("<p>x</p>", html.decoded<Map<String, String>>()["content"])
        // data can also be a bare JSON string.
        assertEquals("text", call("\"text\"") { htmlApi.creatorAgreement() }.first.decoded<String>())
    }

    @Test fun healthDecodesStatus() {
        val (health, h) = call("""{"status":"ok"}""") { healthApi.health() }
        assertEquals("GET /api/health", h.sent())
        assertEquals("ok", health.decoded<HealthModel>().status)
    }

    @Test fun envelopeCodeAndMsgPrecedence() {
        fun envelope(body: String) = call("", body) { healthApi.health() }.first.let { "${it.actualCode} ${it.actualMsg}" }
        // Lowercase code and msg win over the capitalised ones, which are used only when the
        // lowercase keys are absent. With neither present, the code is -1 and a fixed default
        // message is used.
        assertEquals("1 a", envelope("""{"code":1,"Code":2,"msg":"a","Msg":"b"}"""))
        assertEquals("2 b", envelope("""{"Code":2,"Msg":"b"}"""))
        assertEquals("-1 操作成功", envelope("{}"))
    }

    @Test fun unknownKeysAreIgnoredAndNullDataStaysNull() {
        // The unknown "extra" key is ignored, and a JSON null data stays null.
        assertNull(call("", """{"code":0,"extra":{"x":[1]},"data":null}""") { healthApi.health() }.first.data)
        val (health, _) = call("""{"status":"ok","uptime":5}""") { healthApi.health() }
        // Unknown keys inside data are ignored too, so the extra "uptime" does not break
        // HealthModel.
        assertEquals(HealthModel("ok"), health.decoded<HealthModel>())
    }

    @Test fun httpErrorThrowsHttpException() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":500}"""))
        // A 500 status throws HttpException from the suspend call, and the error body is not
        // decoded.
        val error = assertThrows(HttpException::class.java) { runBlocking { repo.healthApi.health() } }
        assertEquals(500, error.code())
    }
}
