/*
 * Holds the home feed payload decoded with kotlinx.serialization, where each property is an
 * optional list of raw JSON elements, so entries of any shape stay undecoded until later parsing.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so a key missing from the payload gives null instead of a decoding
 * error, while an empty array gives an empty list, letting callers tell absent from empty.
 */
@Serializable
data class HomeModel(
    val new_song: List<JsonElement>? = null,
    
    val new_radio_song: List<JsonElement>? = null,
    
    val active_radio: List<JsonElement>? = null,
    
    val new_radio_enter: List<JsonElement>? = null,
    
    val day_most_play_radio_song: List<JsonElement>? = null,
    
    val week_most_play_radio_song: List<JsonElement>? = null,
    
    val month_most_play_radio_song: List<JsonElement>? = null,
    
    val new_comment: List<JsonElement>? = null,
    
    val new_like: List<JsonElement>? = null,
    
    val new_share_radio_song: List<JsonElement>? = null,
    
    val new_songlist: List<JsonElement>? = null,
    
    val season_most_play_radio_song: List<JsonElement>? = null,
    
    val hot_songlist: List<JsonElement>? = null,
    
    val year_most_play_radio_song: List<JsonElement>? = null,
    
    val new_package_radio_song: List<JsonElement>? = null,
    
    val most_package_radio_song: List<JsonElement>? = null,
    
    val random_radio_song: List<JsonElement>? = null
)
