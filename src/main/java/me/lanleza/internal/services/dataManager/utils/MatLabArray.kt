package me.lanleza.internal.services.dataManager.utils

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/** An array in MATLAB's form: its dimensions, and its values in one flat list. */
@Keep
@Serializable
data class MatLabArray<T>(val dimensions: List<Int>, val values: List<T>) : java.io.Serializable
