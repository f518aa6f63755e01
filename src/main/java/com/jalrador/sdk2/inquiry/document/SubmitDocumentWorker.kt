/*
 * Sends the step's document for submission once and emits a single value. That value is null on a
 * successful HTTP response, or the error built from the response otherwise. When the call throws
 * an IOException, it is a network error with code 0.
 */
package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.document.network.SubmitDocumentRequest
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.IOException

/** Submits the step's document; emits null when the server took it, else the error. */
internal class SubmitDocumentWorker(
    private val props: DocumentWorkflow.Input,
    private val documentId: String,
    private val service: DocumentService,
) : Worker<InternalErrorInfo?> {
    override fun run(): Flow<InternalErrorInfo?> = flow {
        emit(
            try {
                val response = service.submitDocument(
                    props.sessionToken,
                    documentId,
                    SubmitDocumentRequest(SubmitDocumentRequest.Meta(props.fromStep, props.fromComponent)),
                )
                // Any response outside the successful range is turned into an error from its own
                // contents.
                if (response.isSuccessful) null else response.toErrorInfo()
            } catch (e: IOException) {
                InternalErrorInfo.NetworkErrorInfo(0, message = e.message)
            },
        )
    }

    /**
     * Matched on the document id only, so the workflow keeps one submission running per document
     * across renders.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is SubmitDocumentWorker && otherWorker.documentId == documentId
}
