package com.dalnelio.khaleej

/**
 * One profile. ListViewActivity gives all nine values by position; MainActivity names seven of
 * them (profile = imgId, online = flagId, time = city, desc = message, fav = onlineStatus,
 * videoCall = genderStatus) and each such spot gets an id of its own.
 */
data class Spot(
    val id: Long,
    val name: String,
    val city: String,
    val imgId: Int,
    val flagId: Int,
    val message: String,
    val onlineStatus: Boolean,
    val genderStatus: Boolean,
    val count: Int
) {
    constructor(name: String, profile: Int, online: Int, time: String, desc: String, fav: Boolean, videoCall: Boolean) :
            this(nextId++, name, time, profile, online, desc, fav, videoCall, 1)

    companion object {
        private var nextId = 1L
    }
}
