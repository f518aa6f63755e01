/*
 * Gives access to a Braze instance behind an interface, possibly null.
 */
package com.miroro.sparkdriver.comms.wrapper

import com.braze.Braze

interface BrazeWrapper {
    fun getInstance(): Braze?
}
