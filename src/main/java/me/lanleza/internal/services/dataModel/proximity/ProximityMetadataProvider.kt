package me.lanleza.internal.services.dataModel.proximity

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Tells the state of proximity. */
@Keep
internal interface ProximityMetadataProvider : DiProvidable
