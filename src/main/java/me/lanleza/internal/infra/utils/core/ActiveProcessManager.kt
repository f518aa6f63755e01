package me.lanleza.internal.infra.utils.core

/** Marks a manager that watches a process of the system while the SDK runs. */
internal interface ActiveProcessManager
