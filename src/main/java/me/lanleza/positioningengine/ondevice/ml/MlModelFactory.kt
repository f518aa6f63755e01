/*
 * Creates MlModel instances by logging each call and returning a new MlModelImpl, with the logger
 * taken from the di container.
 */
package me.lanleza.positioningengine.ondevice.ml

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.positioningengine.common.di
import me.lanleza.positioningengine.ofs.MlModelImpl

@Keep
class MlModelFactory : DiProvidable {

    private companion object {
        @Deprecated("")
        private const val TAG = "MlModelFactory"
    }

    private val logger: Logger by di.inject()

    /**
     * Each call builds a separate MlModelImpl, so one returned model is never shared with another
     * caller.
     */
    fun createModel(): MlModel {
        logger.d(TAG, "createModel() called")
        return MlModelImpl()
    }
}
