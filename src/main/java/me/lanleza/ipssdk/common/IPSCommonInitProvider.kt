/*
 * An androidx.startup Initializer that stores the app context in globalContext and registers the
 * common and realtime DI module initializers.
 */
package me.lanleza.ipssdk.common

import android.content.Context
import androidx.annotation.Keep
import androidx.startup.Initializer
import me.lanleza.ipssdk.base.di.addDiModuleInitializer
import me.lanleza.ipssdk.base.globalContext
import me.lanleza.ipssdk.common.di.CommonDiModuleInitializer
import me.lanleza.ipssdk.realtime.di.RealtimeDiModuleInitializer

@Keep
class IPSCommonInitProvider : Initializer<Unit> {

    override fun create(context: Context) {
        setUpDependencies(context)
    }

    internal fun setUpDependencies(context: Context) {
        globalContext = context
        addDiModuleInitializer(CommonDiModuleInitializer())
        addDiModuleInitializer(RealtimeDiModuleInitializer())
    }

    /**
     * Empty list: no other Initializer has to run before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    companion object {
        private const val TAG = "IPSCommonInitProvider"
    }
}
