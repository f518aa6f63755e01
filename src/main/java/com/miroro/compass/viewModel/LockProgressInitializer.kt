/*
 * Returns PercentProgress's shared lockProgress LiveData of Double values on invoke and builds
 * nothing.
 */
package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.PercentProgress

internal object LockProgressInitializer: () -> MutableLiveData<Double> {
    override fun invoke(): MutableLiveData<Double> = PercentProgress.lockProgress
}
