package me.lanleza.internal.services.dataModel.positioning

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Tells the state of positioning. */
@Keep
internal interface PositioningMetadataProvider : DiProvidable
