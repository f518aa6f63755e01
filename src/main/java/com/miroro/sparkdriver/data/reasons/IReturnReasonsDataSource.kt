/*
 * Declares RxJava reads of return reason codes, general and for partial rejection.
 */
package com.miroro.sparkdriver.data.reasons

import com.miroro.sparkdriver.data.model.reason.ReturnReason
import io.reactivex.Single

interface IReturnReasonsDataSource {
    fun getReasonCodes(): Single<List<ReturnReason>>
    fun getReasonCodesForPartialReject(): Single<List<ReturnReason>>
}
