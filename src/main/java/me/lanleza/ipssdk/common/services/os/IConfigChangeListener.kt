/*
 * Declares a generic callback that receives a configuration value whenever it changes.
 */
package me.lanleza.ipssdk.common.services.os

import androidx.annotation.Keep

@Keep
interface IConfigChangeListener<T> {
    fun onConfigChanged(config: T)
}
