/*
 * Declares an empty class with no members, constructor or supertype.
 */
package com.miroro.inStoreMaps.glass.fragment

class InStoreMapsBaseFragment
