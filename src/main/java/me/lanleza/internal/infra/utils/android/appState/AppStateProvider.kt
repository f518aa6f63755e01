package me.lanleza.internal.infra.utils.android.appState

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** The host app's state (foreground or background); the SDK reads none of it yet. */
@Keep
interface AppStateProvider : DiProvidable
