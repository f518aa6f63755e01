/*
 * Lists three credential resolution kinds, READ, HINT and STORE, with no behaviour attached.
 */
package com.miroro.sparkdriver.common.manager

enum class SparkCredentialsResolutionEnum {
    READ,
    HINT,
    STORE
}
