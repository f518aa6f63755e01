/*
 * Combines progress, camera, scan, scan-info and bottom-sheet view contracts into one interface,
 * adding no members of its own.
 */
package com.miroro.sparkdriver.features.trips.baseScan

import com.miroro.sparkdriver.features.IProgressView
import com.miroro.sparkdriver.features.trips.IScanInfoView
import com.miroro.sparkdriver.features.trips.scanLoad.IBottomSheetView
import com.miroro.sparkdriver.features.trips.scanLoad.ICameraView
import com.miroro.sparkdriver.features.trips.scanLoad.IScanView

interface IBaseScanItemsView : IProgressView,
    ICameraView,
    IScanView,
    IScanInfoView,
    IBottomSheetView
