package com.jalrador.sdk2.inquiry.steps.ui.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig

/** Shows the server's images. */
object ImageLoader {
    /**
     * Adds to [container] an image view loading [image]'s address and returns it; with [fill] the
     * image fills the container, else it keeps its own size.
     */
    @JvmStatic
    fun load(image: UiComponentConfig.RemoteImage, container: ViewGroup, fill: Boolean): View {
        val size = if (fill) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        val view = ImageView(container.context)
        view.scaleType = if (fill) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_INSIDE
        container.addView(view, ViewGroup.LayoutParams(size, size))
        image.attributes?.url?.let { view.load(it) }
        return view
    }
}
