/*
 * Declares an empty marker interface with no members, and @Keep stops code shrinkers from removing
 * it.
 */
package me.lanleza.ipssdk.common.utils.models

import androidx.annotation.Keep

@Keep
internal interface PostProcessable
