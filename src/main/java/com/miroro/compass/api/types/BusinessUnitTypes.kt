/*
 * Enumerates the two business units as bare constants, with no description or lookup attached.
 */
package com.miroro.compass.api.types

enum class BusinessUnitTypes {
    WALMART,
    SAMS_CLUB
}
