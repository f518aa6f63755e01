package me.lanleza.internal.services.dataManager.utils

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** A MATLAB matrix as a list of rows. */
@Keep
@Serializable
data class MatlabTwoLevelArray<T>(val rows: List<List<T>> = emptyList()) : java.io.Serializable
