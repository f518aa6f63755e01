package com.miroro.voice.network

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The blob storage of shared images and of the image check model. Every call takes the full
 * signed URL of its blob.
 */
internal interface AzureStorageService {
    @GET
    suspend fun downloadNsfwModel(@Url url: String): Response<ResponseBody>

    @GET
    suspend fun downloadImage(@Url url: String): Response<ResponseBody>

    @PUT
    suspend fun uploadImage(
        @Url url: String,
        @Body image: RequestBody?,
        @Header("x-ms-blob-type") blobType: String = "BlockBlob"
    ): Response<ResponseBody>
}

internal object AzureStorageClient {
    fun getClient(baseUrl: String): AzureStorageService = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .build()
        .create(AzureStorageService::class.java)
}
