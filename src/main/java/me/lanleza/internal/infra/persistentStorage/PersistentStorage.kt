package me.lanleza.internal.infra.persistentStorage

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable

/** Storage that outlives the process; the SDK's code reads and writes none of it yet. */
@Keep
interface PersistentStorage : DiProvidable
