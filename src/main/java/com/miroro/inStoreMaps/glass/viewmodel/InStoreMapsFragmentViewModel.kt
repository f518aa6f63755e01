package com.miroro.inStoreMaps.glass.viewmodel

/**
 * Declares a class with no members or behaviour.
 */
class InStoreMapsFragmentViewModel
