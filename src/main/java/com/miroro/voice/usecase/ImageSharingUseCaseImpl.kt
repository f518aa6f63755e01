/*
 * Uploads and downloads conversation images through blob storage reached with a SAS key and base
 * URL fetched from the chat backend. An upload fetches the key, runs the configured NSFW detector
 * on the locally stored image, and stops with a failure if the image is flagged or the check
 * reports an error; otherwise it reads the file and sends it to the blob URL. A download fetches
 * the key, requests the blob and hands its bytes to the lazily resolved file storage service under
 * the "images" folder. Each suspend method turns exceptions into a failure Result but rethrows
 * CancellationException so coroutine cancellation still propagates.
 */
package com.miroro.voice.usecase

import android.content.Context
import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.api.FileStorageService
import com.miroro.voice.model.SASKeyRequest
import com.miroro.voice.model.SASKeyResponse
import com.miroro.voice.network.AzureStorageClient
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.repository.ChatRestRepository
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import com.miroro.voice.utils.ImageUtils
import com.miroro.voice.utils.NsfwResult
import com.miroro.voice.utils.UIUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException

internal class ImageSharingUseCaseImpl(
    private val context: Context?,
    private val chatRestRepository: ChatRestRepository
) : ImageSharingUseCase {

    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getStorageService() method declared below.
     */
    @get:JvmName("lazyStorageService")
    private val storageService: FileStorageService? by lazy {
        // Runs once, on first access; if Converse.config is null at that moment, null is cached
        // for the life of this object.
        Converse.config?.getFileStorageService(context)
    }

    override suspend fun uploadImage(
        imageName: String,
        convID: String,
        localMessageId: Long
    ): Result<Boolean, Failure> {
        return try {
            // getSASKey turns a failed lookup into null, so key failure does not end the upload
            // here; sasKey and baseUrl are then null.
            val sasKeyResult = getSASKey(convID)
            val sasKey = sasKeyResult?.saskey
            val baseUrl = sasKeyResult?.baseUrl

            // 0.5 is passed to the detector as its threshold. If no config or detector exists, the
            // chain yields null before context is dereferenced.
            val nsfwResult = Converse.config?.getNsfwDetectorService(context?.applicationContext)
                ?.isImageNsfw(imageName, context!!, 0.5, convID)
            // A null result lands in the empty else branch and the upload goes ahead unchecked.
            when (nsfwResult) {
                is NsfwResult.Success -> {
                    val isNsfw = nsfwResult.isNsfw
                    //send analytics event for nsfw image
                    if (isNsfw) {
                        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.NSFW_IMAGE_DETECTED)
                        context?.let { showNsfwAlertDialog(it) }
                        // Returning here means a flagged image is never sent to storage.
                        return Result.failure(ServiceFailure(ConverseErrorCode.NSFW_IMAGE_DETECTED))
                    }
                }

                is NsfwResult.Error -> {
                    return handleNsfwErrors(nsfwResult)
                }

                else -> {
                }
            }

            // Succeeds only when the storage call answers with HTTP 201.
            val uploadResult = getUploadImageResult(sasKey, baseUrl, imageName)
            if (uploadResult.isFailure()) {
                sendAnalyticsErrorEvent(
                    AnalyticsEventType.IMAGE_UPLOAD_ERROR,
                    ConverseErrorCode.ERR_NETWORK_EXCEPTION.code,
                    ConverseErrorCode.ERR_NETWORK_EXCEPTION.message
                )
                return Result.failure(ServiceFailure("upload failed"))
            }
            Result.success(true)
        } catch (e: CancellationException) {
            // Rethrown before the generic catch so cancellation is not reported as an upload
            // failure.
            throw e
        } catch (e: Exception) {
            Result.failure(ServiceFailure("An error occurred: ${e.message}"))
        }
    }

    /**
     * The error code's name is looked up as an AnalyticsEventType constant; a name with no
     * matching constant makes valueOf throw IllegalArgumentException, which uploadImage's catch
     * converts into a generic failure.
     */
    private fun handleNsfwErrors(nsfwResult: NsfwResult.Error): Result<Boolean, Failure> {
        //send analytics event for below cases
        AnalyticsUtils.sendAnalyticsEvent(
            AnalyticsEventType.valueOf(
                nsfwResult.converseErrorCode.toString()
            )
        )
        return Result.failure(ServiceFailure(nsfwResult.converseErrorCode))
    }

    /**
     * Wraps the code and message in a ConverseError so the analytics payload is built the same way
     * as for chat errors.
     */
    private fun sendAnalyticsErrorEvent(
        eventType: AnalyticsEventType,
        errorCode: Int,
        errorMessage: String
    ) {
        AnalyticsUtils.sendAnalyticsEvent(
            eventType,
            AnalyticsErrorEventData(
                AnalyticsErrorPayload().getFromConverseChatError(
                    ConverseError(errorCode, errorMessage)
                )
            )
        )
    }

    override suspend fun downloadImage(imageName: String, convID: String): Result<Boolean, Failure> {
        return try {
            // Unlike upload, download checks the Result form, so a failed key request ends the
            // download before any storage call.
            val sasKeyResult = getSASKeyFromBackend(convID)
            if (sasKeyResult.isFailure()) {
                return Result.failure(ServiceFailure("sasKey failed"))
            }

            val sasKey = sasKeyResult.getOrNull()?.saskey
            val baseURL = sasKeyResult.getOrNull()?.baseUrl
            val downloadImageResult = downloadImageFromServer(sasKey, imageName, baseURL)

            if (downloadImageResult.isFailure()) {
                return Result.failure(ServiceFailure("Image download failed"))
            }

            Result.success(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(ServiceFailure("An error occurred: ${e.message}"))
        }
    }

    suspend fun downloadImageFromServer(
        sasKey: String?,
        imageName: String,
        baseUrl: String?
    ): Result<Boolean, Failure> {
        return try {
            // For base "B", name "a.jpg" and key "K" this gives "B/a.jpg?K"; a null base or key is
            // written as the text "null".
            val downloadBlobURL = "$baseUrl/$imageName?${sasKey.toString()}"
            // The client is built on the base URL with a trailing slash, while the request itself
            // uses the full blob URL.
            val client = AzureStorageClient.getClient("${baseUrl.toString()}/")
            val response = client.downloadImage(url = downloadBlobURL)

            if (response.raw().isSuccessful) {
                // The Elvis operator after the if/else applies only when the response succeeded
                // but had no body, because the else branch already yields a non-null failure.
                response.body()?.let { responseBody ->
                    getStorageService()?.store(
                        responseBody.bytes(), imageName.toString(), "images"
                    )
                    Result.success(true)
                }
            } else {
                sendAnalyticsErrorEvent(
                    AnalyticsEventType.IMAGE_DOWNLOAD_ERROR,
                    ConverseErrorCode.ERR_NETWORK_EXCEPTION.code,
                    ConverseErrorCode.ERR_NETWORK_EXCEPTION.message
                )
                Result.failure(ServiceFailure("Download Image failed with ${response.raw().code}"))
            } ?: Result.failure(ServiceFailure("Downloaded Image response body is null"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Catches Throwable, so errors as well as exceptions become a failure Result.
            Result.failure(ServiceFailure("An error occurred: ${e.message}"))
        }
    }

    private fun getStorageService(): FileStorageService? {
        return storageService
    }

    /**
     * Drops the failure details and gives null for any unsuccessful lookup.
     */
    override suspend fun getSASKey(convID: String): SASKeyResponse? {
        return getSASKeyFromBackend(convID).getOrNull()
    }

    suspend fun getSASKeyFromBackend(convId: String): Result<SASKeyResponse, Failure> {
        // Missing account, channel or vertical ids are sent as empty strings rather than stopping
        // the request.
        val sasKeyRequest = SASKeyRequest(
            companionAccountId = Converse.authParams?.accountID ?: "",
            accountId = Converse.config?.channelID ?: "",
            verticalId = Converse.config?.verticalID ?: "",
            conversationId = convId
        )
        return try {
            val response = chatRestRepository.getSASKey(sasKeyRequest)

            if (response.raw().isSuccessful) {
                // The return inside let leaves the function directly with the body; a null body
                // falls through to the Elvis failure.
                response.body()?.let { responseBody ->
                    return Result.success(responseBody)
                } ?: Result.failure(ServiceFailure("getSASKey response is null"))
            } else {
                sendAnalyticsErrorEvent(
                    AnalyticsEventType.GET_SASKEY_ERROR,
                    ConverseErrorCode.ERR_GET_SAS_KEY.code,
                    ConverseErrorCode.ERR_GET_SAS_KEY.message
                )
                Result.failure(ServiceFailure("getSASKey request failed with ${response.raw().code}"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(ServiceFailure("An error occurred: ${e.message}"))
        }
    }

    /**
     * Same "base/name?key" layout as the download URL.
     */
    fun getUploadBlobUrl(sasKey: String?, baseUrl: String?, imageName: String): String {
        return "$baseUrl/$imageName?${sasKey.toString()}"
    }



    suspend fun getUploadImageResult(
        sasKey: String?,
        baseUrl: String?,
        imageName: String
    ): Result<Boolean, Failure> {
        return try {
            val requestBody = getUploadRequestBody(imageName)
            val client = AzureStorageClient.getClient("${baseUrl.toString()}/")
            val uploadBlobURL = getUploadBlobUrl(sasKey, baseUrl, imageName)
            val result = client.uploadImage(
                url = uploadBlobURL,
                image = requestBody
            )
            // Any other status, including other 2xx codes, counts as failure.
            if (result.raw().code == 201) {
                Result.success(true)
            } else {
                // A null failure message; uploadImage replaces it with its own "upload failed"
                // result.
                Result.failure(ServiceFailure(null))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(ServiceFailure(null))
        }
    }


    /**
     * Returns null when context is null, the file URI cannot be made, or its bytes cannot be read;
     * the content type is always JPEG whatever the file holds.
     */
    fun getUploadRequestBody(imageName: String): RequestBody? {
        val contentType = "image/jpeg".toMediaType()
        return context?.let { ImageUtils.createUriFromFile(it, imageName, "images") }?.let {
            val byteArray = ImageUtils.getByteArrayFromUri(it, context)
            // Offset 0 and the full array size send the whole file.
            byteArray?.toRequestBody(contentType, offset = 0, byteCount = byteArray.size)
        }
    }

    /**
     * Builds the dialog through UIUtils and shows it at once with the given context.
     */
    fun showNsfwAlertDialog(context: Context) {
        UIUtils.getNsFwAlertDialog(context)
            .show()
    }

}
