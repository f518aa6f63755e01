/*
 * Contract for judging a named image against a threshold and for downloading the detection model
 * per conversation.
 */
package com.miroro.voice.api

import android.content.Context
import com.miroro.voice.utils.NsfwResult

interface NsfwDetectorService {

    suspend fun isImageNsfw(
        imageName: String,
        context: Context,
        threshold: Double,
        convId: String
    ): NsfwResult

    fun downloadNSFWModel(convId: String): Boolean
}
