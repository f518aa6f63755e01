/*
 * Abstract base that leaves every Coordinate member to subclasses such as AisleLocation.
 */
package com.miroro.compassSDK.models

abstract class Location : Coordinate
