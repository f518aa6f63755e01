/*
 * HomeScreenError subtype that passes a fixed code to its parent constructor.
 */
package com.miroro.sparkdriver.chaining.home

class IdVerificationInProgressException: HomeScreenError("WE-1989")
