package com.miroro.compass.viewModel

/**
 * Enum which represents the state of Auto zoom
 */
enum class AutoZoomState {

    /**
     * None of the auto zoom actions are running
     */
    NOT_ZOOMING,

    /**
     * Auto zoom to increase the map zoom is running
     */
    ZOOMING_IN,
    /**
     * Auto zoom to decrease the map zoom is running
     */
    ZOOMING_OUT,
}
