/*
 * Declares how a screen receives the scan-instruction template items it should display.
 */
package com.miroro.sparkdriver.features.trips

import eu.davidea.flexibleadapter.items.IFlexible

interface IScanInstructionView {
    fun showTemplateList(templates: List<IFlexible<*>>)
}
