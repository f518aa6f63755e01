/*
 * A coordinate that also carries a mutable id and type string.
 */
package com.miroro.compassSDK.events.models

import com.miroro.compassSDK.models.Coordinate

interface CacheAble: Coordinate {
    var id:String
    var type:String
}
