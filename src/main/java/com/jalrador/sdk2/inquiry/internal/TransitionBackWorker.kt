/*
 * Sends the transition-back call and turns its answer into one InquiryHandler event through
 * loadStep. Going back therefore yields the same events, with the same error handling, as loading
 * a step.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.internal.network.TransitionBackRequest
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Takes the inquiry back to its previous step on the server and hands that step on. */
internal class TransitionBackWorker(
    private val inquiryId: String,
    private val sessionToken: String,
    private val service: InquiryService,
) : Worker<InquiryHandler.Event> {

    override fun run(): Flow<InquiryHandler.Event> = flow {
        emit(loadStep(sessionToken) {
            service.transitionBack(sessionToken, inquiryId, TransitionBackRequest(TransitionBackRequest.Meta("back")))
        })
    }

    /**
     * Only the inquiry id is compared, so a render with a new session token for the same inquiry
     * keeps the running back call.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is TransitionBackWorker && otherWorker.inquiryId == inquiryId

    class Factory(val fileChunkUploader: InquiryService)
}
