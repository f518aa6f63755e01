package com.evreren.mobile_sdk

/**
 * The host app's listener, handed to [EvreRen.start]; the driver app passes none.
 */
interface EvreRenDelegate
