/*
 * Plain record identifying a floor by id and numeric order.
 */
package me.lanleza.navigation.common.models

import androidx.annotation.Keep

@Keep
data class NavigationFloor(
    val id: String,
    val order: Int
)
