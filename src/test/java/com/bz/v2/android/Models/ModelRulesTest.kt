/*
 * Plain JUnit tests of the models' derived values. They check which field wins when several can
 * supply a value, how blanks and nulls fall back, and that the copy helpers change only the named
 * fields. The time-ago tests depend on the wall clock, so they go through ago. That helper pins
 * the post's timestamp to a whole second before now and repeats the call if the clock ticked while
 * it ran, so the age seen is exactly the one asked for.
 */
package com.bz.v2.android.Models

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    /** formatTimeAgo of a post [sec] s old, retried if the second changed meanwhile. */
    private fun ago(sec: Long, post: (Long) -> SquarePostModel = { SquarePostModel(create_time = it) }): Pair<Long, String> {
        // If formatTimeAgo ran as the second changed, a post made 59 s old could be read as 60 s
        // old and land in the next band; looping until the second is stable removes that race.
        while (true) {
            val now = System.currentTimeMillis() / 1000
            val text = post(now - sec).formatTimeAgo()
            // The timestamp is returned too, so the date case can format the very instant the post
            // carried.
            if (System.currentTimeMillis() / 1000 == now) return (now - sec) to text
        }
    }

    // ===== SquarePostModel =====
    @Test fun splitImagesTrimsAndDropsBlanks() {
        // A null images string and a whitespace-only one both yield an empty list.
        assertTrue(SquarePostModel().splitImages().isEmpty())
        assertTrue(SquarePostModel(images = "  ").splitImages().isEmpty())
        // Entries are trimmed, and blank ones (the lone space and the trailing comma) are dropped.
        assertEquals(listOf("a.jpg", "b.jpg"), SquarePostModel(images = " a.jpg, ,b.jpg,").splitImages())
    }

    @Test fun formatTimeAgoBands() {
        val day = 86400L
        // The band edges are checked on both sides. A negative age, meaning a timestamp in the
        // future, falls in the first band. 3599 s shows 59 minutes, so the minute count rounds
        // down, and 30 days minus one second is still 29 days.
        mapOf(-100L to "刚刚", 59L to "刚刚", 60L to "1 分钟前", 3599L to "59 分钟前",
            3600L to "1 小时前", day - 1 to "23 小时前", day to "1 天前", 30 * day - 1 to "29 天前")
            .forEach { (sec, text) -> assertEquals("age $sec", text, ago(sec).second) }
        // From 30 days on, the text is a yyyy-MM-dd date in the default locale; the timestamp is
        // in seconds, hence ×1000 for Date.
        val (ts, date) = ago(30 * day)
        assertEquals(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(ts * 1000)), date)
    }

    @Test fun formatTimeAgoPicksTimestamp() {
        // created_at_ts is used when create_time is absent; the next case shows create_time wins
        // when both are set.
        assertEquals("2 分钟前", ago(120) { SquarePostModel(created_at_ts = it) }.second)
        assertEquals("2 分钟前", ago(120) { SquarePostModel(create_time = it, created_at_ts = 1) }.second)
        // create_time 0 still wins over created_at_ts and counts as no timestamp.
        assertEquals("x", ago(120) { SquarePostModel(create_time = 0, created_at_ts = it, created_at = "x") }.second)
        // With no timestamp at all, created_at is returned as is; with nothing set, the result is
        // an empty string.
        assertEquals("x", SquarePostModel(created_at = "x").formatTimeAgo())
        assertEquals("", SquarePostModel().formatTimeAgo())
    }

    @Test fun copyWithLikeStateReplacesOnlyLikeFields() {
        val post = SquarePostModel(id = 1, content = "c", like_num = 3, is_liked = 0)
        // Both like fields are replaced, including with nulls, and every other field stays equal.
        assertEquals(post.copy(like_num = 4, is_liked = 1), SquarePostModel.copyWithLikeState(post, 4, 1))
        assertEquals(post.copy(like_num = null, is_liked = null), SquarePostModel.copyWithLikeState(post, null, null))
    }

    // ===== SongListDetailModel =====
    @Test fun userHeadAndNickPreferNestedUserAndSkipBlanks() {
        val user = UserModel(nick = "un", head = "uh")
        // The nested user's head and nick win over the top-level ones when non-blank.
        assertEquals("uh", SongListDetailModel(head = "h", user = user).getUserHead())
        assertEquals("un", SongListDetailModel(nick = "n", user = user).getUserNick())
        // A blank or missing nested value falls back to the top-level one; if that is blank too,
        // the result is null.
        assertEquals("h", SongListDetailModel(head = "h", user = UserModel(head = " ")).getUserHead())
        assertEquals("n", SongListDetailModel(nick = "n", user = UserModel()).getUserNick())
        assertNull(SongListDetailModel(head = "", nick = " ").getUserHead())
        assertNull(SongListDetailModel(head = "", nick = " ").getUserNick())
    }

    @Test fun displayCoverFallbacks() {
        val songs = listOf(SongItemModel(cover = "s"))
        val programs = listOf(SongItemModel(cover = "p"))
        // The fallback order is cover, then firstSongCover, then the first song's cover, then the
        // first program's cover, with blank values skipped at each step.
        assertEquals("c", SongListDetailModel(cover = "c", firstSongCover = "f").getDisplayCover())
        assertEquals("f", SongListDetailModel(cover = " ", firstSongCover = "f", songList = songs).getDisplayCover())
        assertEquals("s", SongListDetailModel(firstSongCover = "", songList = songs, programList = programs).getDisplayCover())
        assertEquals("p", SongListDetailModel(programList = programs).getDisplayCover())
        // An empty but non-null songList hides programList.
        assertNull(SongListDetailModel(songList = emptyList(), programList = programs).getDisplayCover())
        // A blank cover on the first song gives null; later songs are not searched.
        assertNull(SongListDetailModel(songList = listOf(SongItemModel(cover = " "))).getDisplayCover())
        assertNull(SongListDetailModel().getDisplayCover())
    }

    @Test fun isCollectedUsesCollectOnlyWhenIsCollectNull() {
        // isCollect 2 counts as collected. isCollect 0 wins over collect 1. collect is read only
        // when isCollect is null, where 1 counts and -1 does not.
        assertTrue(SongListDetailModel(isCollect = 2).isCollected())
        assertFalse(SongListDetailModel(isCollect = 0, collect = 1).isCollected())
        assertTrue(SongListDetailModel(collect = 1).isCollected())
        assertFalse(SongListDetailModel(collect = -1).isCollected())
        assertFalse(SongListDetailModel().isCollected())
    }

    @Test fun isPrivateOnlyForOne() {
        assertTrue(SongListDetailModel(privy = 1).isPrivate())
        // Only exactly 1 is private; null, 0 and 2 are not.
        listOf(null, 0, 2).forEach { assertFalse("$it", SongListDetailModel(privy = it).isPrivate()) }
    }

    // ===== Ids and flags =====
    @Test fun playListIdFallbacksAndPlayTotal() {
        // The priority is songlistId, then mixId, then id, and 0 when all are missing;
        // getPlayTotal is also 0 on an empty model.
        assertEquals(1, PlayListModel(id = 3, songlistId = 1, mixId = 2).getListId())
        assertEquals(2, PlayListModel(id = 3, mixId = 2).getListId())
        assertEquals(3, PlayListModel(id = 3).getListId())
        assertEquals(0, PlayListModel().getListId())
        assertEquals(0, PlayListModel().getPlayTotal())
    }

    @Test fun songIdOrId() {
        // songId wins over id; with both missing the result is 0.
        assertEquals(5, SongItemModel(songId = 5, id = 12).getSongIdOrId())
        assertEquals(12, SongItemModel(id = 12).getSongIdOrId())
        assertEquals(0, SongItemModel().getSongIdOrId())
    }

    @Test fun isMemberFromMemberType() {
        // A null or 0 member_type is not a member; 1 is.
        assertFalse(UserModel().isMember)
        assertFalse(UserModel(member_type = 0).isMember)
        assertTrue(UserModel(member_type = 1).isMember)
    }

    // ===== Read state =====
    @Test fun messageUnreadAndWithIsRead() {
        val msg = MessageItemModel(message_id = 1, content = "c")
        // A message with no is_read is unread; withIsRead(null) keeps it unread, while 2 marks it
        // read.
        assertTrue(msg.isUnread)
        assertTrue(msg.withIsRead(null).isUnread)
        assertFalse(msg.withIsRead(2).isUnread)
        // withIsRead changes only is_read.
        assertEquals(msg.copy(is_read = 2), msg.withIsRead(2))
    }

    @Test fun noticeUnreadOnlyForNullOrZero() {
        // The default and an explicit null are unread; both 1 and -1 count as read.
        assertTrue(NoticeItemModel().isUnread)
        assertTrue(NoticeItemModel(isRead = null).isUnread)
        listOf(1, -1).forEach { assertFalse("$it", NoticeItemModel(isRead = it).isUnread) }
    }

    // ===== Copy helpers =====
    @Test fun commentWithLikeStateKeepsEveryOtherField() {
        val replies = listOf(CommentItemModel(commentId = 9, isLike = 1))
        // All sixteen constructor arguments are set to distinct values, so any field withLikeState
        // failed to carry over would break the equality below.
        val c = CommentItemModel(1, "c", "t", 2, "n", "h", 3, 0, CommentUserModel(2, "n"), 1, true, 4, 5, 6, 7, replies)
        val liked = CommentItemModel.withLikeState(c, 4, 1)
        assertEquals(c.copy(likeNum = 4, isLike = 1), liked)
        // The replies list is passed through by reference, not rebuilt.
        assertSame(replies, liked.replies)
        assertEquals(c.copy(likeNum = null, isLike = null), CommentItemModel.withLikeState(c, null, null))
    }

    @Test fun sliderWithStableIdKeepsEveryOtherField() {
        val s = HomeSliderModel(1, "sl", "img", "url", 2, "old")
        // withStableId replaces only stableId, including with null.
        assertEquals(s.copy(stableId = "new"), HomeSliderModel.withStableId(s, "new"))
        assertEquals(s.copy(stableId = null), HomeSliderModel.withStableId(s, null))
    }

    @Test fun radioDetailToRadioItemMapsByName() {
        val d = RadioDetailModel(1, 2, "name", "nick", "head", "cover", "desc", 3, songNum = 4,
            programNum = 8, playNum = 5, collectNum = 6)
        // The positional arguments show which detail field lands where; programNum 8 appears
        // nowhere in the result, and two slots stay null.
        assertEquals(RadioItemModel(1, "name", "cover", 2, "nick", "head", 4, 5, null, "desc", 6, 3, null), d.toRadioItemModel())
    }
}
