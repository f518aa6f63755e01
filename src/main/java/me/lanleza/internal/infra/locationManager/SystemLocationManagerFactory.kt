package me.lanleza.internal.infra.locationManager

import me.lanleza.internal.infra.utils.core.DiProvidable

/** Makes the managers that ask the device for location fixes. */
internal interface SystemLocationManagerFactory : DiProvidable

internal class SystemLocationManagerFactoryImpl : SystemLocationManagerFactory
