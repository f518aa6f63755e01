/*
 * Three states: camera and text field shown enabled, shown disabled, or hidden.
 */
package com.miroro.voice.utils

enum class InputFieldState {
    SHOW_CAMERA_AND_EDITTEXT_WITH_ENABLED,
    SHOW_CAMERA_AND_EDITTEXT_WITH_DISABLED,
    HIDE_CAMERA_AND_EDITTEXT
}
