package com.miroro.sparkdriver.chaining.home

/**
 * A screen whose help menu item is shown or hidden as the trip goes on.
 */
interface IHelpMenu {

    fun showHelpMenu()

    fun hideHelpMenu()
}
