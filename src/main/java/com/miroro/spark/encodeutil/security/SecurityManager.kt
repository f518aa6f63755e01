package com.miroro.spark.encodeutil.security

/** Runs the native device check on [data]. */
fun checkBlueMoon(data: String): Boolean = isBlueMoon(data)

/** Native device check backing [checkBlueMoon]. */
private external fun isBlueMoon(data: String): Boolean
