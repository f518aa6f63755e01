/*
 * Defines three template kinds with no attached data.
 */
package com.miroro.sparkdriver.analytics

enum class Template {
    TEMPLATE,
    CUSTOM,
    NONE
}
