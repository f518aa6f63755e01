package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonClass
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/** The document steps' API: a document is created for the inquiry, its files sent, then it is submitted. */
internal interface DocumentService {
    @POST("/api/internal/verify/v1/documents")
    suspend fun createDocument(
        @Header("Authorization") sessionToken: String,
        @Body request: CreateDocumentRequest,
    ): Response<CreateDocumentResponse>

    @Multipart
    @POST("/api/internal/verify/v1/documents/{documentId}/files")
    suspend fun uploadFile(
        @Header("Authorization") sessionToken: String,
        @Path("documentId") documentId: String,
        @Part file: MultipartBody.Part,
    ): Response<DocumentFileResponse>

    @POST("/api/internal/verify/v1/documents/{documentId}/submit")
    suspend fun submitDocument(
        @Header("Authorization") sessionToken: String,
        @Path("documentId") documentId: String,
        @Body request: SubmitDocumentRequest,
    ): Response<ResponseBody>
}

internal data class CreateDocumentRequest(val data: Data) {
    data class Data(val attributes: Attributes)
    data class Attributes(val inquiryId: String, val kind: String, val fieldKey: String)
}

/** The created document: its id. */
data class CreateDocumentResponse(val data: Data) {
    @JsonClass(generateAdapter = true)
    data class Data(val id: String)
}

/** A file the server took for a document. */
internal data class DocumentFileResponse(val data: DocumentFileData)

@JsonClass(generateAdapter = true)
data class DocumentFileData(val id: String, val attributes: Attributes?) {
    data class Attributes(val filename: String? = null, val fileUrl: String? = null)
}

/** Submits the document for the step (fromStep) and the component that asked for it. */
internal data class SubmitDocumentRequest(val meta: Meta) {
    data class Meta(val fromStep: String, val fromComponent: String)
}
