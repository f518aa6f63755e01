package me.lanleza.ipssdk.base.di.java

import me.lanleza.ipssdk.base.di.di

/** The global container for Java callers. */
object JavaDi {
    @JvmStatic
    fun <T : Any> get(type: Class<T>): T = di.get(type.kotlin)
}
