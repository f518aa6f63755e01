/*
 * Lists three scan source values: AUTO, MANUAL and NONE.
 */
package com.miroro.sparkdriver.data.model.tote

enum class ScanSourceType {
    AUTO, MANUAL, NONE;
}
