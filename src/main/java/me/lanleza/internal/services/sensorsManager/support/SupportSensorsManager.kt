package me.lanleza.internal.services.sensorsManager.support

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Describes the sensor sessions for the support engine; one object serves both interfaces. */
@Keep
interface SensorsManagerMetadataProvider : DiProvidable

@Keep
interface SupportSensorsManager : SensorsManagerMetadataProvider

@Keep
interface SensorsDataProviderFactory : DiProvidable
