package com.app.beenoor.data.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Состояние совместного музыкального плеера сообщества.
 *
 * [track] — текущий трек, [upNext] — следующий трек. [positionMs] — позиция
 * воспроизведения, [seq] — порядковый номер состояния плеера.
 * [votes]/[votesNeeded]/[hasVoted]/[canVote] — голосование.
 */
@JsonClass(generateAdapter = true)
data class CommunityMusic(val enabled: Boolean = false, val track: CommunityTrack? = null,
        @Json(name = "position_ms") val positionMs: Long = 0, val seq: Long = 0,
        val votes: Int = 0, @Json(name = "votes_needed") val votesNeeded: Int = 5,
        @Json(name = "has_voted") val hasVoted: Boolean = false, @Json(name = "can_vote") val canVote: Boolean = false,
        @Json(name = "up_next") val upNext: CommunityTrack? = null,
 )
