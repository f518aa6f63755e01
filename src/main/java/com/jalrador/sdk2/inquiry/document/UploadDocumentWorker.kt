/*
 * Sends one picked file to the server as a multipart part named file. While the body is written it
 * emits progress percents, and then exactly one Uploaded or Failed result. When no document id is
 * known, it first creates the step's document from the inquiry id, kind and field key. That id is
 * handed back in Uploaded, so the workflow stores it for later files and for submit.
 */
package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.network.CreateDocumentRequest
import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.document.network.FileRequestBody
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import java.io.File
import java.io.IOException

/**
 * Uploads one picked file, creating the step's document first when the server has none yet; the
 * percent of the file sent is reported as it goes.
 */
internal class UploadDocumentWorker(
    private val props: DocumentWorkflow.Input,
    private val documentId: String?,
    private val item: DocumentItem.LocalDocumentItem,
    private val service: DocumentService,
) : Worker<UploadDocumentWorker.Result> {

    sealed class Result {
        class Progress(val percent: Int) : Result()
        class Uploaded(val documentId: String, val item: DocumentItem.RemoteDocumentItem) : Result()
        class Failed(val error: InternalErrorInfo) : Result()
    }

    override fun run(): Flow<Result> = channelFlow {
        val body = FileRequestBody(File(item.absoluteFilePath), "application/octet-stream".toMediaTypeOrNull())
        // Progress is collected in a child coroutine so it can be sent while the upload call
        // suspends; that coroutine is cancelled before the final result is sent.
        val progress = launch { body.progress.collect { send(Result.Progress(it)) } }
        val result = try {
            upload(body)
        } catch (e: IOException) {
            Result.Failed(InternalErrorInfo.NetworkErrorInfo(0, message = e.message))
        }
        progress.cancel()
        send(result)
    }

    private suspend fun upload(body: FileRequestBody): Result {
        val id = documentId ?: run {
            val created = service.createDocument(
                props.sessionToken,
                CreateDocumentRequest(CreateDocumentRequest.Data(CreateDocumentRequest.Attributes(props.inquiryId, props.kind, props.fieldKeyDocument))),
            )
            // A missing body or id turns the create response into Failed, and no upload is tried.
            created.body()?.data?.id ?: return Result.Failed(created.toErrorInfo())
        }
        val response = service.uploadFile(props.sessionToken, id, MultipartBody.Part.createFormData("file", body.file.name, body))
        val data = response.body()?.data ?: return Result.Failed(response.toErrorInfo())
        return Result.Uploaded(id, DocumentItem.RemoteDocumentItem(data.id, data.attributes?.filename, item.uploadMethod, data.attributes?.fileUrl))
    }

    /**
     * Matched by path only; the workflow's key also carries the list position, so the same file
     * picked twice still gets its own worker.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is UploadDocumentWorker && otherWorker.item.absoluteFilePath == item.absoluteFilePath
}
