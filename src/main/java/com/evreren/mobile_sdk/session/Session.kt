package com.evreren.mobile_sdk.session

import com.evreren.mobile_sdk.EvreRenDelegate
import com.evreren.mobile_sdk.block.BlockResponse
import com.evreren.mobile_sdk.main.PXPolicy

/**
 * The SDK's state for one app id: its policy, the instance its collector host is named after, the
 * block response last handled and the headers to add to the app's requests.
 */
class Session(val appId: String, val policy: PXPolicy, val delegate: EvreRenDelegate?) {
    val instance: String = appId.lowercase()
    val customParams = HashMap<String, String>()
    val headers = HashMap<String, String>()
    var blockResponse: BlockResponse? = null
}
