/*
 * Fetches the asset archive through the manager's response cache and writes the response body to a
 * zip file in the app's cache directory, then calls onComplete.
 */
package com.evreren.mobile_sdk.doctor_app

import io.ktor.client.call.body
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class AssetsDownloadJob(private val manager: DoctorAppAssets, private val onComplete: () -> Unit) {
    suspend fun download() {
        try {
            val client = manager.responseCache.sendHttpRequest(
                "https://evreren.jfrog.io/artifactory/files/doctor-app-assets/android/2.0/doctor_app.zip",
                1,
                HashMap(),
                null,
                false
            )

            val zipInputStream = client.body<InputStream>()
            // The path is fixed, so each run truncates and overwrites the previous download.
            val zipFile = File(manager.context.cacheDir.absolutePath + "/px/doctor_app_2.0.zip")
            // use closes the output stream even when copying throws.
            FileOutputStream(zipFile).use { outputStream ->
                zipInputStream.copyTo(outputStream)
            }
        } catch (e: Exception) {
            // Download failures are ignored; the completion callback runs either way.
        }

        this.onComplete()
    }
}
