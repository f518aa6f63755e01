/*
 * Sealed root for messages decoded polymorphically, with subclasses chosen by their SerialName.
 */
package me.lanleza.internal.services.eventManager.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
sealed class IncomingMessage
