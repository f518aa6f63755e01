package me.lanleza.internal.services.dataModel.navigation

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Tells the state of navigation. */
@Keep
interface NavigationMetadataProvider : DiProvidable
