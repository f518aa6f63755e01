/*
 * Declares how a RemoteConfigAppData record is built from a User and an SDK type string.
 */
package me.lanleza.ipssdk.base.remoteconfig

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User

@Keep
interface RemoteConfigDataGenerator : DiProvidable {
    fun generate(user: User, sdkType: String): RemoteConfigAppData
}
