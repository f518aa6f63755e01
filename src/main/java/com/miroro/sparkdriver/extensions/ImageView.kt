/*
 * Loads images into an ImageView through Glide and sets its tint and visibility. Each loader
 * starts a request from the view's context, passes its options to applyArguments, and then targets
 * this view. applyArguments adds the placeholder, error image, fitting, size and cropping to the
 * same builder. setImageFrom picks a local resource or a remote URL from an ImageSource and can
 * show or hide the view to match.
 */
package com.miroro.sparkdriver.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.ImageSource

/**
 * fitImage defaults to false here, unlike loadUrl. centerCrop is passed by name because the
 * imageSize and circleCrop slots before it keep their defaults.
 */
fun ImageView.loadUri(
    url: Uri?,
    loadingPlaceHolder: Int? = null,
    errorPlaceholder: Int? = null,
    fitImage: Boolean = false,
    centerCrop: Boolean = false,
) {
    Glide.with(context)
        .let { if (url?.scheme == "android.resource") it.load(url) else it.load(url) }
        .applyArguments(loadingPlaceHolder, errorPlaceholder, fitImage, centerCrop = centerCrop)
        .into(this)
}

fun ImageView.loadUrl(
    url: String?,
    loadingPlaceHolder: Int? = null,
    errorPlaceholder: Int? = null,
    fitImage: Boolean = true,
    imageSize: ImageSize? = null,
    circleCrop: Boolean = false
) {
    Glide.with(context)
        .load(url)
        .applyArguments(
            loadingPlaceHolder,
            errorPlaceholder,
            fitImage,
            imageSize,
            circleCrop
        )
        .into(this)
}

/**
 * Requests the resource as an animated GIF, with no placeholders or transformations.
 */
fun ImageView.loadGif(gifId: Int) {
    Glide.with(context).asGif().load(gifId).into(this)
}

fun ImageView.loadImage(url: String?, fitImage: Boolean = true) {
    loadUrl(
        url = url,
        loadingPlaceHolder = R.drawable.ic_image_placeholder_gray,
        errorPlaceholder = R.drawable.placeholder,
        fitImage = fitImage
    )
}

fun ImageView.setTint(@ColorRes colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, colorRes)))
}

fun ImageView.setImageFrom(
    imageSource: ImageSource?,
    updatingVisibility: Boolean = true,
    circleCrop: Boolean = true
) {
    // A null source falls to the else branch and leaves the current image as it is. Remote images
    // use loadUrl's default fitting and show a grey circle on error.
    when (imageSource) {
        is ImageSource.LocalRes -> setImageResource(imageSource.id)
        is ImageSource.Remote -> loadUrl(
            url = imageSource.url,
            errorPlaceholder = R.drawable.shape_grey_circle,
            circleCrop = circleCrop
        )
        else -> {}
    }

    if (updatingVisibility) {
        visibility = if (imageSource != null) View.VISIBLE else View.GONE
    }
}

/**
 * Each null or false argument skips its option. The builder is changed in place and returned, so
 * the caller can chain into() on it.
 */
private fun RequestBuilder<Drawable>.applyArguments(
    loadingPlaceHolder: Int? = null,
    errorPlaceholder: Int? = null,
    fitImage: Boolean = false,
    imageSize: ImageSize? = null,
    circleCrop: Boolean = false,
    centerCrop: Boolean = false
): RequestBuilder<Drawable> {

    loadingPlaceHolder?.let { placeholder(it) }
    errorPlaceholder?.let { error(it) }
    if (fitImage) {
        fitCenter()
            .centerInside()
    }
    imageSize?.let { this.override(imageSize.width, imageSize.height) }
    if (centerCrop) centerCrop()
    if (circleCrop) circleCrop()
    return this
}
