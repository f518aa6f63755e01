/*
 * Closed set of SDK errors: a general one with any message, or missing engine libraries.
 */
package me.lanleza.ipssdk.base.utils

sealed class SdkError(override val message: String) : Exception(message) {
    class General(message: String) : SdkError(message)
    class EngineLibrariesUnavailable : SdkError("Missing engine dependencies")
}
