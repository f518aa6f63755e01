/*
 * Runtime-retained scope, so a binding marked with it is kept once per ShopperComponent.
 */
package com.miroro.sparkdriver.shopper.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ShopperScope
