/*
 * Declares the REST calls for uploading a DataUploaderItem: a start call returns
 * FileUploadDestinationData, a file is sent to a URL with a chosen encoding, and an end call
 * follows, each reporting its outcome as a Result.
 */
package me.lanleza.internal.services.uploadingManager.rest

import androidx.annotation.Keep
import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.lanleza.internal.infra.rest.HttpEncoding
import me.lanleza.internal.services.uploadingManager.models.DataUploaderItem

@Keep
internal interface DataUploaderRest {
    suspend fun sendStartChunk(callerMethod: String, item: DataUploaderItem, useJwtAuthentication: Boolean): Result<FileUploadDestinationData>

    suspend fun sendEndChunk(item: DataUploaderItem): Result<Unit>

    /**
     * The url parameter is a plain String, so the uploadUrl from the start call's result can be
     * passed straight in.
     */
    suspend fun uploadFile(url: String, file: File, contentEncoding: HttpEncoding): Result<Unit>

    @Keep
    @Serializable
    data class FileUploadDestinationData(
        val uploadUrl: String,
        @SerialName("expirationTime")
        val expirationTimeUtc: Long,
        val filename: String
    )
}
