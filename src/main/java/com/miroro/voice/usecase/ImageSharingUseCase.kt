/*
 * Declares image operations for a conversation: fetching a SAS key, and uploading or downloading a
 * named image, with uploads tied to a local message id.
 */
package com.miroro.voice.usecase

import com.miroro.voice.model.SASKeyResponse
import com.miroro.voice.network.Failure
import com.miroro.voice.network.Result

internal interface ImageSharingUseCase {
  suspend fun getSASKey(convID: String): SASKeyResponse?

  suspend fun uploadImage(
    imageName: String,
    convID: String,
    localMessageId: Long
  ): Result<Boolean, Failure>

  suspend fun downloadImage(imageName: String, convID: String): Result<Boolean, Failure>
}
