/*
 * Wraps conversations under a list key; an absent key decodes as an empty list.
 */
package com.bz.v2.android.Models

import kotlinx.serialization.Serializable

@Serializable
data class ChatConversationListModel(val list: List<ChatConversationModel> = emptyList())
