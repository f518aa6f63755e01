/*
 * Wraps any String in a WorkTag; JvmName fixes the Java facade class name.
 */
@file:JvmName("ScheduleOptionsKt")

package me.lanleza.internal.infra.scheduler

internal val String.asWorkTag: WorkTag
    get() = WorkTag(this)
