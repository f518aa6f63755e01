/*
 * Names the two map kinds, each description equal to its constant name.
 */
package com.miroro.compass.api.types

enum class MapTypes(val description: String) {
    LanlezaMap ("LanlezaMap"),
    WalmartMap ("WalmartMap");
}
