/*
 * Pin actions, each carrying its lowercase text name in msg.
 */
package com.miroro.compassSDK.events.models

enum class PinActions(val msg: String) {
    Create("create"),
    Delete("delete"),
    Update("update"),
    Get("get")
}
