/*
 * When invoked, loads a remote image into the binding's image view. It first applies the
 * component's configured style, then builds a Coil request for the URL in the attributes with that
 * view as its target, and enqueues the request on a loader that can decode SVG.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.databinding.RemoteImageBinding
import com.jalrador.sdk2.inquiry.steps.ui.styling.applyRemoteImageStyle

internal class RemoteImageLoadAction(
    private val binding: RemoteImageBinding,
    private val viewHolder: RemoteImageComponent,
    private val attributes: UiComponentConfig.RemoteImage.Attributes?
) : () -> Unit {
    override fun invoke() {
        val imageView = binding.imageView
        applyRemoteImageStyle(imageView, viewHolder.config)

        // If the attributes are null, the request's data is null too.
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(attributes?.url)
            .target(imageView)
            .build()

        // A new loader is built on every invocation, with an SVG decoder added to its components.
        val imageLoader = ImageLoader.Builder(imageView.context)
            .components { add(SvgDecoder.Factory()) }
            .crossfade(100)
            .crossfade(500)
            .build()

        imageLoader.enqueue(imageRequest)
    }
}
