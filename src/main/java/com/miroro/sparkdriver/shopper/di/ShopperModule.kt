/*
 * Supplies the shopper-scoped bindings: Shopper resolves to GifShopper through the included
 * Declarations interface. The picking SDK and a private SharedPreferences file are each created
 * once per component. Context is not provided here, so it must come from the component's graph.
 */
package com.miroro.sparkdriver.shopper.di

import android.content.Context
import android.content.SharedPreferences
import com.miroro.gif2.IPicking2SDK
import com.miroro.gif2.Picking2SDK
import com.miroro.sparkdriver.shopper.GifShopper
import com.miroro.sparkdriver.shopper.Shopper
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module(includes = [ShopperModule.Declarations::class])
class ShopperModule {

    @Module
    interface Declarations {
        @ShopperScope
        @Binds
        fun bindGifShopper(gifShopper: GifShopper): Shopper
    }

    @ShopperScope
    @Provides
    fun provideGif2Sdk(): IPicking2SDK = Picking2SDK()

    @ShopperScope
    @Provides
    fun provideSharedPreference(context: Context): SharedPreferences =
        context.getSharedPreferences("com.miroro.sparkdriver.shopper.SHOPPER_REPOSITORY", Context.MODE_PRIVATE)

}
