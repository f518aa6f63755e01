/*
 * A HomeScreenError subclass that always carries the fixed code WE-6783 and null.
 */
package com.miroro.sparkdriver.chaining.home

class DriverDeactivatedException : HomeScreenError("WE-6783", null)
