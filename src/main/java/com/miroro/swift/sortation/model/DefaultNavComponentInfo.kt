/*
 * Groups an app name with a package name and a class name.
 */
package com.miroro.swift.sortation.model

data class DefaultNavComponentInfo(
    val appName: String,
    val packageName: String,
    val className: String
)
