package me.lanleza.ipssdk.api.models

import androidx.annotation.Keep

/** A space (a group of buildings) the logged-in user may use. */
@Keep
data class IPSSpace(val id: String, val name: String)
