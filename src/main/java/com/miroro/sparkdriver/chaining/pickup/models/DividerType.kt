/*
 * Enumerates three divider styles as named constants: dotted, lines and single line.
 */
package com.miroro.sparkdriver.chaining.pickup.models

enum class DividerType {
    DOTTED,
    LINES,
    SINGLE_LINE
}
