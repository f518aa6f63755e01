package com.miroro.voice.api

import android.content.Context
import android.graphics.Bitmap

import com.miroro.voice.Converse
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsErrorEventData
import com.miroro.voice.analytics.event.AnalyticsErrorPayload
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.network.AzureStorageClient
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import com.miroro.voice.utils.ImageUtils
import com.miroro.voice.utils.NsfwCategory
import com.miroro.voice.utils.NsfwResult

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.tensorflow.lite.Interpreter

internal class NsfwDetectorServiceImpl(val context: Context) : NsfwDetectorService {

    private val storageService = Converse.config?.getFileStorageService(context)

    override fun downloadNSFWModel(convId: String): Boolean {
        val downloaded = runBlocking(Dispatchers.IO) {
            val internalApiImpl = InternalApiImpl(context)
            val response = internalApiImpl.imageSharingUseCase.getSASKey(convId)
            val localFileName = response?.nsfwTensorFlowModel?.split(DELIMITER)?.first()

            if (!isNsfwModelDownloaded(localFileName) && !downloadNSFWModel(
                    sasKey =  response?.saskey, baseUrl =response?.baseUrl,
                    modelUrl = response?.nsfwTensorFlowModel,  filename = localFileName
                ).isSuccess) {
                // A failed download is reported to the caller
                false
            } else true
        }
        return downloaded
    }

    suspend fun downloadNSFWModel(sasKey:String?, baseUrl:String?,modelUrl: String?, filename: String?): Result<Boolean, Failure> {
        return try {
            val azureStorageService = AzureStorageClient.getClient(baseUrl + "/")
            val modelLocationWithSAS:String = modelUrl + "?" + sasKey
            val response = azureStorageService.downloadNsfwModel(modelLocationWithSAS)
            if (!response.isSuccessful) {
                sendAnalyticsErrorEvent(
                    AnalyticsEventType.NSFW_MODEL_DOWNLOAD_ERROR,
                    ConverseErrorCode.ERR_LOAD_NSFW_MODEL.code,
                    ConverseErrorCode.ERR_LOAD_NSFW_MODEL.message
                )
                return Result.failure(
                    ServiceFailure(
                        "Download NSFW model failed with ${response.code()}"
                    )
                )
            }

            val body = response.body()
            if (body == null) {
                return Result.failure(
                    ServiceFailure(
                        "Downloaded NSFW model response body is null"
                    )
                )
            }

            storageService?.storeNsfwModel(body.bytes(), filename.toString(), "nsfw")
            Result.success(true)
        } catch (e: Throwable) {
            Result.failure(ServiceFailure("An error occurred: ${e.message}"))
        }
    }

    /**
     * Sends an analytics error event.
     *
     * @param eventType The type of the analytics event.
     * @param errorCode The error code.
     * @param errorMessage The error message.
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

    /**
     * Checks the given image by passing it to the TF lite model and analysing the output.
     *
     * This function loads a TensorFlow Lite model from the app's files directory and uses it to run
     * inference on the scaled image. The output from the model is then analyzed to
     * determine if the image contains NSFW (Not Safe For Work) content.
     *
     * @param imageName The name of the image file to be checked.
     * @param context The context used to access the files.
     * @param filename The name of the model file.
     * @return `Success(true)` if the image contains NSFW content, `Success(false)` otherwise,
     * or an error if the image could not be read.
     */
    suspend fun checkIfImageSafeToUpload(
        imageName: String,
        context: Context?,
        filename: String?
    ): NsfwResult {
        val modelFile = getModelFile(context, filename)
        val modelBuffer = loadModelFile(modelFile)
        val tfLiteInterpreter = getInterpreter(modelBuffer)
        try {
        val uri = context?.let {
            ImageUtils.createUriFromFile(it, imageName, "images")
        }
        val imageBitmap = if (uri != null) context?.let { ImageUtils.uriToBitmap(uri, it) } else null
        val rawBitmapImage = if (imageBitmap != null) Bitmap.createScaledBitmap(
            imageBitmap, 224, 224, true
        ) else null
        if (rawBitmapImage != null) {
            val inferenceResult = runNsfwInference(rawBitmapImage, tfLiteInterpreter)
            categoriesToCheck.forEach { category ->
                if (inferenceResult[0][category.index] > 0.5) return NsfwResult.Success(true)
            }
        } else {
            return NsfwResult.Error(ConverseErrorCode.BITMAP_ISSUE_DURING_NSFW_PROCESSING)
        }
        return NsfwResult.Success(false)
        } finally {
            tfLiteInterpreter.close()
        }
    }

    fun runNsfwInference(rawBitmapImage: Bitmap, tfLiteInterpreter: Interpreter?): Array<FloatArray> {
        val result = arrayOf(FloatArray(5))
        val bitmapByteBuffer =
            ImageUtils.convertNsfwBitmapToByteBuffer(rawBitmapImage, 224, 224)
        tfLiteInterpreter?.runForMultipleInputsOutputs(arrayOf<Any>(bitmapByteBuffer), hashMapOf<Int, Any>(0 to result))
        return result
    }

    suspend fun loadModelFile(modelFile: File): MappedByteBuffer {
        return withContext(Dispatchers.IO) {
            FileInputStream(modelFile).use { inputStream ->
                getMappedByteBufferForInputStream(
                    inputStream
                )
            }
        }
    }

    fun isNsfwModelDownloaded(filename: String?): Boolean {
        val file = File(context.filesDir, "nsfw/$filename")
        return file.exists()
    }

    fun getModelFile(context: Context?, filename: String?): File =
        File(context?.filesDir, "nsfw/$filename")

    @Throws(IOException::class)
    fun getMappedByteBufferForInputStream(inputStream: FileInputStream): MappedByteBuffer {
        val fileChannel = inputStream.channel
        val startOffset: Long = fileChannel.position()
        val declaredLength: Long = fileChannel.size()
        return fileChannel.map(
            FileChannel.MapMode.READ_ONLY,
            startOffset,
            declaredLength
        )
    }

    fun getInterpreter(byteBuffer: ByteBuffer): Interpreter {
        return Interpreter(byteBuffer)
    }

    /**
     * Detects if an image is NSFW (Not Safe For Work) using a TensorFlow Lite model.
     *
     * This function makes sure the TensorFlow Lite model is downloaded, processes the input image,
     * and runs inference to determine if the image contains NSFW content.
     *
     * @param imageName The name of the image file to be checked.
     * @param context The context used to access the file storage.
     * @param threshold Not used; a fixed threshold of 0.5 applies.
     * @param convId The conversation ID used to get the SAS key and download the model.
     * @return `Success(true)` if the image is NSFW, `Success(false)` if not, or an error.
     */
    override suspend fun isImageNsfw(
        imageName: String,
        context: Context,
        threshold: Double,
        convId: String,
    ): NsfwResult {
        return try {
            val internalApiImpl = InternalApiImpl(context)
            val response = internalApiImpl.imageSharingUseCase.getSASKey(convId)
            val localFileName = response?.nsfwTensorFlowModel?.split(DELIMITER)?.first()
            if (!isNsfwModelDownloaded(localFileName) && !downloadNSFWModel(convId)) {
                return NsfwResult.Error(ConverseErrorCode.NSFW_MODEL_DOWNLOAD_ERROR)
            }

            checkIfImageSafeToUpload(imageName, context, localFileName)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            context?.let { Converse.crashReportUseCase.sendCrashReport(it, e) }
             NsfwResult.Error(ConverseErrorCode.EXCEPTION_OCCURRED_DURING_NSFW_PROCESSING)
        }
    }

    companion object {
        const val DELIMITER = "/"
        val categoriesToCheck =
            listOf(NsfwCategory.Hentai, NsfwCategory.Porn, NsfwCategory.Sexy)
    }
}
