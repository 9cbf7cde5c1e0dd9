/*
 * Tests the kotlinx.serialization form of the sealed NavRoute type, whose JSON names the subclass
 * under "route" by its fully qualified AppRoute name. A hand-kept table holds one sample per
 * route. Every sample is round-tripped, and the table's names are compared with the subclasses the
 * serializer knows, so adding a route without a table entry fails. Further tests pin the defaults
 * taken for missing fields, which fields are required, and two constructors whose output differs
 * from plain decoding.
 */
package com.bz.v2.android.navigation

import com.bz.v2.android.navigation.AppRoute.*
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class NavRouteTest {
    private val prefix = "com.bz.v2.android.navigation.AppRoute."
    private fun encode(r: NavRoute) = Json.encodeToString(NavRoute.serializer(), r)
    /**
     * fields, when given, must start with a comma, since it is appended after the route name
     * inside the object.
     */
    private fun decode(name: String, fields: String = "") =
        Json.decodeFromString(NavRoute.serializer(), """{"route":"$prefix$name"$fields}""")

    /**
     * Keys are simple names and values are sample instances, with non-default arguments where a
     * route has any.
     */
    private val routes: Map<String, NavRoute> = mapOf(
        "ChatList" to ChatList, "Downloads" to Downloads, "Back" to Back,
        "Balance" to Balance, "ChangePassword" to ChangePassword, "AboutUs" to AboutUs,
        "DelUser" to DelUser, "CommentList" to CommentList(1, 2),
        "CreateSongList" to CreateSongList(3, "n", "c", 1), "EditUser" to EditUser,
        "ChatDetail" to ChatDetail(4, "p", "h"), "ForgetPwd" to ForgetPwd,
        "MenuListPage" to MenuListPage("t"), "HotList" to HotList(2),
        "MessageDetail" to MessageDetail(5), "HtmlContent" to HtmlContent("t", "d"),
        "FollowList" to FollowList(6, 1), "MemberPay" to MemberPay, "FundList" to FundList,
        "JoinWelcome" to JoinWelcome, "JoinProtocol" to JoinProtocol,
        "JoinApplyOne" to JoinApplyOne, "JoinApplyTwo" to JoinApplyTwo,
        "JoinApplySingle" to JoinApplySingle, "Main" to Main, "Square" to Square,
        "SquarePostDetail" to SquarePostDetail(7), "UserPage" to UserPage(8),
        "Subscriptions" to Subscriptions, "SongListView" to SongListView("hot", "t"),
        "Withdraw" to Withdraw, "WebView" to WebView("t", "u"),
        "Success" to Success("a", "b"), "WxBind" to WxBind,
        "MusicPage" to MusicPage, "MyComment" to MyComment, "NoticeDetail" to NoticeDetail(9),
        "PhoneLogin" to PhoneLogin, "RadioDetail" to RadioDetail(10, 11),
        "RadioListCategory" to RadioListCategory(3), "RecentPlay" to RecentPlay, "Register" to Register,
            "ResetPhone" to ResetPhone, "Search" to Search, "Setting" to Setting,
            "SongListCategory" to SongListCategory(4), "SongListDetail" to SongListDetail(12),
    )

    // ===== All routes =====
    @Test fun everyRouteRoundTripsUnderItsPinnedName() {
        // runCatching collects every route whose encode, name check or decode fails, so a single
        // run lists all broken routes instead of stopping at the first.
        val broken = routes.filter { (name, route) ->
            runCatching {
                val json = encode(route)
                // check throws IllegalStateException on a wrong name, which runCatching counts as
                // a failure.
                check(Json.parseToJsonElement(json).jsonObject["route"]!!.jsonPrimitive.content == prefix + name)
                check(Json.decodeFromString(NavRoute.serializer(), json) == route)
            }.isFailure
        }
        assertEquals(emptySet<String>(), broken.keys)
    }

    @Test fun tableCoversEveryRoute() {
        // A sealed-class descriptor has two elements, the type and the value. Element 1's element
        // names are the serial names of all subclasses.
        val names = NavRoute.serializer().descriptor.getElementDescriptor(1).elementNames.toSet()
        assertEquals(names, routes.keys.map { prefix + it }.toSet())
    }

    // ===== Defaults =====
    @Test fun missingOptionalFieldsTakeDefaults() {
        assertEquals(RadioListCategory(0), decode("RadioListCategory"))
        assertEquals(SongListCategory(0), decode("SongListCategory"))
        // Each route decoded with no fields takes its declared defaults, such as 0 for the
        // category routes and this title for MenuListPage.
        assertEquals(MenuListPage("最新mix单"), decode("MenuListPage"))
        // Given only category, SongListView gets an empty title; RadioDetail given only radioId
        // gets a null second field.
        assertEquals(SongListView("c", ""), decode("SongListView", ""","category":"c""""))
        assertEquals(RadioDetail(1, null), decode("RadioDetail", ""","radioId":1"""))
        assertEquals(CreateSongList(null, null, null, null), decode("CreateSongList"))
        assertEquals(HotList(0), decode("HotList"))
    }

    @Test fun missingRequiredFieldFails() {
        // Each of these routes has a field without a default, so decoding with only "route" must
        // throw SerializationException.
        listOf("NoticeDetail", "SongListDetail", "RadioDetail", "ChatDetail", "SongListView", "CommentList").forEach {
            try {
                decode(it)
                // fail throws AssertionError, which the SerializationException catch does not
                // swallow, so a route that decodes fails the test.
                fail("$it decoded without its required field")
            } catch (_: SerializationException) {
            }
        }
    }

    // ===== Constructors =====
    @Test fun successNoArgConstructorDiffersFromDecodedDefaults() {
        // The no-argument constructor gives one pair of texts; decoding with the fields missing
        // gives another, so the two must not be assumed equal.
        assertEquals(Success("开通成功", "感谢您的支持"), Success())
        assertEquals(Success("成功", "感谢"), decode("Success"))
        // A decoded title alone keeps the decoding default for the second text.
        assertEquals(Success("x", "感谢"), decode("Success", ""","title":"x""""))
    }

    @Test fun commentListShorthandEncodesBothFields() {
        // The one-argument form puts its id in targetId and sets targetType 0, and both appear in
        // the JSON.
        assertEquals("""{"route":"${prefix}CommentList","targetType":0,"targetId":7}""", encode(CommentList(7)))
    }
}
