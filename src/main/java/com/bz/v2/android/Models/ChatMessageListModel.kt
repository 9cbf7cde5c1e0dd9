/*
 * Serializable wrapper for a list of ChatMessageModel; a missing list decodes as empty.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageListModel(
    val list: List<ChatMessageModel> = emptyList()
)
