package com.jalrador.sdk2.inquiry

import android.os.Parcelable
import androidx.annotation.StyleRes
import kotlinx.parcelize.Parcelize

/**
 * The inquiry's look: the server's styles over the host app's theme.
 */
@Parcelize
data class ServerThemeSource(@StyleRes val theme: Int) : Parcelable
