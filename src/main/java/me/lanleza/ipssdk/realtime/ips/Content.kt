package me.lanleza.ipssdk.realtime.ips

import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.services.buildings.BuildingsManager

/** The SDK core's content side: the buildings held for the logged-in user's space. */
internal object Content {
    @Volatile
    private var spaceId: String? = null

    /** A login into another space drops the buildings held for the previous one. */
    fun onUserUpdated(user: User) {
        val previous = spaceId
        spaceId = user.space.id
        if (previous != null && previous != user.space.id) {
            di.get(BuildingsManager::class).clearBuildings()
        }
    }
}
