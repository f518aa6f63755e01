/*
 * Hands Dagger the IPicking2SDK produced by ShopperModule.provideGif2Sdk. get() delegates to the
 * static provideGif2Sdk, and no providers are needed because the module method takes no arguments.
 */
package com.miroro.sparkdriver.shopper.di;

import com.miroro.gif2.IPicking2SDK;
import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ShopperModule_ProvideGif2SdkFactory implements Factory {
    private final ShopperModule module;

    public ShopperModule_ProvideGif2SdkFactory(ShopperModule shopperModule) {
        this.module = shopperModule;
    }

    public static ShopperModule_ProvideGif2SdkFactory create(ShopperModule shopperModule) {
        return new ShopperModule_ProvideGif2SdkFactory(shopperModule);
    }

    public static IPicking2SDK provideGif2Sdk(ShopperModule shopperModule) {
        IPicking2SDK sdk = shopperModule.provideGif2Sdk();
        // Dagger's check throws NullPointerException if the module returns null, so a caller never
        // receives a null SDK.
        Preconditions.checkNotNullFromProvides(sdk);
        return sdk;
    }

    @Override
    public IPicking2SDK get() {
        return provideGif2Sdk(this.module);
    }
}
