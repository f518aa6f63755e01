package com.miroro.compass.viewModel

import androidx.lifecycle.MutableLiveData
import com.lanleza.data.LanlezaData
import com.lanleza.map.PinContent

/**
 * Returns the mapPosition LiveData held by LanlezaData; constructs nothing itself.
 */
internal object MapPositionInitializer : () -> MutableLiveData<PinContent> {
    override fun invoke(): MutableLiveData<PinContent> = LanlezaData.mapPosition
}
