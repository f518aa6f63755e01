/*
 * Provides the chat-message helpers for checking message length and loading images into views.
 * bindImage launches a coroutine that calls loadImageUri and, if it yields a Uri, calls
 * updateImage. loadImageUri first looks in the local cache, downloads on a miss, and then looks in
 * the cache again. updateImage and showImageFromUrl switch to the given dispatcher and pass the
 * source to Glide. initializeSparkyAssistantCCM must run before validateSparkyMessageText. Until
 * it runs, the limit stays 0, so only empty text can pass the length check.
 */
package com.miroro.voice.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.miroro.voice.analytics.AnalyticsUtils
import com.miroro.voice.analytics.event.AnalyticsEventType
import com.miroro.voice.analytics.event.AnalyticsSparkyAssistantGlideErrorInfo
import com.miroro.voice.api.InternalApiImpl
import com.miroro.voice.view.chat.ChatType
import com.miroro.voice.view.imageSharing.ImageFullScreenActivity
import com.miroro.voice.view.visible
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MessageUtils {
    /**
     * The read-only view reads through to the mutable field below, so setting
     * maxInputMessageLength changes what validation sees.
     */
    val maxInputLength: Int
        get() = maxInputMessageLength
    @VisibleForTesting
    var maxInputMessageLength: Int = 0

    fun initializeSparkyAssistantCCM(context: Context) {
        // The limit is read once from SparkyAssistantCCM and kept. A later change is picked up
        // only by calling this again.
        maxInputMessageLength = SparkyAssistantCCM(context).getSparkyInputAreaCharLimit()
    }

    fun validateSparkyMessageText(message: String): Boolean {
        return if (VoiceUtils.validateMessageText(message)) {
            // The length check runs only after VoiceUtils.validateMessageText accepts the text.
            // With a limit of 500, a 500-character message passes because the test is >=, and a
            // 501-character message fails.
            maxInputLength >= message.length
        } else {
            false
        }
    }

    fun isValidContextForGlide(context: Context?): Boolean {
        // A null, Application or Service context fails this test even while alive, because only an
        // Activity qualifies.
        if (context is Activity && !context.isDestroyed && !context.isFinishing) {
            /**
             * Only a valid Activity context (i.e not destroyed or finishing)
             * is accepted, Glide doesn't handle this for you
             **/
            return true
        }
        return false
    }

    /**
     * Returns null when the image is not cached and either the download fails or the file is still
     * not found afterwards.
     */
    suspend fun loadImageUri(
        context: Context,
        messageText: String,
        directory: String,
        convID: String
    ): Uri? {
        // We first check if the image is already present on the cache
        var uri = ImageUtils.createUriFromFile(context, messageText, directory)
        // If Uri is null we do an api call to get the image
        if (uri == null) {
            // A new InternalApiImpl is built for each cache miss.
            val response =
                InternalApiImpl(context).imageSharingUseCase.downloadImage(
                    messageText,
                    convID
                )
            if (response.isSuccess) {
                // After a successful download, the Uri is rebuilt from the same message text and
                // directory. It is still null if no file appears there.
                uri = ImageUtils.createUriFromFile(
                    context,
                    messageText,
                    directory
                )
            }
        }
        return uri
    }

    /*
     * showImageFromUrl - Use this method to show the image by passing imageUrl directly
     * */
    suspend fun showImageFromUrl(
        selectedUri: String,
        imageView: ImageView,
        contentDescription: String,
        cardView: CardView,
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.Main
    ) {
        // With an invalid context, nothing is loaded and the views keep their current visibility.
        if (isValidContextForGlide(context)) {
            // Glide's into() and the view setters must run on the main thread, which is why the
            // default dispatcher is Main.
            withContext(dispatcher) {
                Glide.with(context).load(selectedUri)
                    .centerInside()
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The failing URL is reported along with the exception message. An
                            // empty string is sent when Glide gives no exception.
                            AnalyticsUtils.sendAnalyticsEvent(
                                AnalyticsEventType.SPARKY_PRODUCT_IMAGE_FETCH_ERROR,
                                AnalyticsSparkyAssistantGlideErrorInfo(selectedUri, e?.message.orEmpty())
                            )

                            // Returning false lets Glide continue its normal failure handling on
                            // the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: com.bumptech.glide.request.target.Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                    })
                    .into(imageView)
                // The views are made visible as soon as the request is queued, not when it
                // finishes, so the card shows even if the load later fails.
                imageView.contentDescription = contentDescription
                imageView.visible()
                cardView.visible()
            }
        }
    }


    suspend fun updateImage(
        selectedUri: Uri,
        imageView: ImageView,
        contentDescription: String,
        cardView: CardView,
        context: Context,
        dispatcher: CoroutineDispatcher = Dispatchers.Main
    ) {
        if (isValidContextForGlide(context)) {
            withContext(dispatcher) {
                // Uses the same flow as showImageFromUrl, but without the failure-reporting
                // listener.
                Glide.with(context).load(selectedUri)
                    .centerInside().into(imageView)
                imageView.contentDescription = contentDescription
                imageView.visible()
                cardView.visible()
            }
        }
    }

    fun showFullScreenImage(
        context: Context,
        imageName: String,
        chatType: ChatType
    ) {
        Intent(context, ImageFullScreenActivity::class.java).apply {
            putExtra("imageName", imageName)
            // The cast selects the Parcelable overload of putExtra for the chat type.
            putExtra("chatType", chatType as Parcelable)
        }.also { context.startActivity(it) }
    }

    /**
     * bindImage - Binds the image to the ImageView.
     * @param context The context.
     * @param imageView The ImageView to be bound.
     * @param prefix The content description of the image.
     * @param messageText The message text.
     * @param convID The conversation ID.
     * @param cardView The CardView.
     * @param dispatcher The dispatcher (default is Dispatchers.IO).
     */
    fun bindImage(
        context: Context,
        imageView: ImageView,
        prefix: String,
        messageText: String,
        convID: String,
        cardView: CardView,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // Each call starts its own scope on the given dispatcher, IO by default, so the cache
        // lookup and download run off the main thread. updateImage then switches to Main on its
        // own.
        CoroutineScope(dispatcher).launch {
            // Images are always looked up in the fixed "images" directory.
            loadImageUri(
                context,
                messageText,
                "images",
                convID
            )?.let { selectedUri ->
                updateImage(
                    selectedUri = selectedUri,
                    imageView = imageView,
                    contentDescription = prefix,
                    cardView = cardView,
                    context = context
                )
            }
        }
    }
}
