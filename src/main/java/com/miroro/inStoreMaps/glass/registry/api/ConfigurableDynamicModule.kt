/*
 * A Module that can be handed a nullable configuration object of CONFIG_TYPE.
 */
package com.miroro.inStoreMaps.glass.registry.api

interface ConfigurableDynamicModule<CONFIG_TYPE> : Module {
    var config: CONFIG_TYPE?
}
