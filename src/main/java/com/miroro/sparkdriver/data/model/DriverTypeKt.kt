@file:JvmName("DriverTypeKt")

package com.miroro.sparkdriver.data.model

/**
 * DEDICATED_DELIVERY is reported as "REGULAR"; every other value keeps its enum name.
 *
 * @return name of enum for presentation of the value
 */
fun DriverType.name(): String {
    return if (this == DriverType.DEDICATED_DELIVERY) {
        "REGULAR"
    } else {
        // Refers to the enum's name property, not this function, so there is no recursion.
        name
    }

}
