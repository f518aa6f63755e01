package me.lanleza.ipssdk.common

import me.lanleza.internal.infra.utils.core.BuildData

/**
 * Keeps at most three parts, e.g. "1.2.3-beta" gives "1.2.3", while "1.2" stays "1.2".
 */
internal val BuildData.versionNameSemantic: String
    get() = me.lanleza.ipssdk.common.BuildConfig.VERSION_NAME
        .split('.', '-')
        .take(3)
        .joinToString(".")
