/*
 * Supplies Braze by calling Braze.getInstance with the Context given at construction.
 */
package com.miroro.sparkdriver.comms.wrapper

import android.content.Context
import com.braze.Braze

class BrazeWrapperImpl(private val context: Context) : BrazeWrapper {

    override fun getInstance() = Braze.getInstance(context)
}
