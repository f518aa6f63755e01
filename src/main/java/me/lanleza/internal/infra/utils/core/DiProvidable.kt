package me.lanleza.internal.infra.utils.core

/** Marks a type that the SDK's dependency injection container hands out. */
interface DiProvidable
