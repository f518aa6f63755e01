package com.jalrador.sdk2.inquiry.document

import com.jalrador.sdk2.inquiry.document.network.CreateDocumentRequest
import com.jalrador.sdk2.inquiry.document.network.DocumentService
import com.jalrador.sdk2.inquiry.document.network.FileRequestBody
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import java.io.File
import java.io.IOException

/** Uploads one picked file, creating the step's document first when the server has none yet. */
internal class UploadDocumentWorker(
    private val props: DocumentWorkflow.Input,
    private val documentId: String?,
    private val item: DocumentItem.LocalDocumentItem,
    private val service: DocumentService,
) : Worker<UploadDocumentWorker.Result> {

    sealed class Result {
        class Uploaded(val documentId: String, val item: DocumentItem.RemoteDocumentItem) : Result()
        class Failed(val error: InternalErrorInfo) : Result()
    }

    override fun run(): Flow<Result> = flow {
        emit(
            try {
                upload()
            } catch (e: IOException) {
                Result.Failed(InternalErrorInfo.NetworkErrorInfo(0, message = e.message))
            },
        )
    }

    private suspend fun upload(): Result {
        val id = documentId ?: run {
            val created = service.createDocument(
                props.sessionToken,
                CreateDocumentRequest(CreateDocumentRequest.Data(CreateDocumentRequest.Attributes(props.inquiryId, props.kind, props.fieldKeyDocument))),
            )
            created.body()?.data?.id ?: return Result.Failed(created.toErrorInfo())
        }
        val file = File(item.path)
        val body = FileRequestBody(file, "application/octet-stream".toMediaTypeOrNull())
        val response = service.uploadFile(props.sessionToken, id, MultipartBody.Part.createFormData("file", file.name, body))
        val data = response.body()?.data ?: return Result.Failed(response.toErrorInfo())
        return Result.Uploaded(id, DocumentItem.RemoteDocumentItem(data.id, data.attributes?.filename, item.uploadMethod))
    }

    override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
        otherWorker is UploadDocumentWorker && otherWorker.item == item
}
