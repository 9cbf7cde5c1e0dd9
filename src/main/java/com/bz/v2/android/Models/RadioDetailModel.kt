/*
 * Holds a radio's detail decoded from JSON by kotlinx.serialization, mapping snake_case keys onto
 * properties. Every field defaults to null, so keys missing from the payload decode without error.
 * The list fields stay raw JsonElement values rather than typed models.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RadioDetailModel (
    @SerialName("radio_id") val radioId: Int?=null,
    @SerialName("user_id") val userId: Int?=null,
    @SerialName("name") val name: String?=null,
    @SerialName("nick") val nick: String?=null,
    @SerialName("head") val head: String?=null,
    @SerialName("cover") val cover: String?=null,
    @SerialName("desc") val desc: String?=null,
    @SerialName("collect") val collect: Int?=null,
    @SerialName("song_list") val songList: List<JsonElement>?=null,
    @SerialName("program_list") val programList: List<JsonElement>?=null,
    @SerialName("song_list0") val songList0: List<JsonElement>?=null,
    @SerialName("song_num") val songNum: Int?=null,
    @SerialName("program_num") val programNum: Int?=null,
    @SerialName("play_num") val playNum: Int?=null,
    @SerialName("collect_num") val collectNum: Int?=null,
    @SerialName("comment_list") val commentList: List<JsonElement>?=null
) {
    /**
     * Copies a subset of fields into RadioItemModel by position, so the argument order must match
     * that constructor; several are same-typed Ints and Strings that would swap silently.
     */
    fun toRadioItemModel()=RadioItemModel(radioId, name, cover, userId, nick, head, songNum, playNum, desc, collectNum, collect)

    /**
     * Prints the JSON key names rather than the property names, with each list shown in full.
     */
    override fun toString(): String =
        "RadioDetailModel(radio_id=$radioId, user_id=$userId, name=$name, nick=$nick, head=$head, cover=$cover, desc=$desc, collect=$collect, song_list=$songList, program_list=$programList, song_list0=$songList0, song_num=$songNum, program_num=$programNum, play_num=$playNum, collect_num=$collectNum, comment_list=$commentList)"
}
