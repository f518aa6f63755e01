/*
 * Picks production or stage servers; RestServiceHelper compares entries, not desc strings.
 */
package com.miroro.data

enum class Environments(val desc: String) {
    PROD("prod"),
    STAGE("stg")
}
