package com.jalrador.sdk2.inquiry.selfie.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The window over the camera preview that the face is framed in. */
class SelfieOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
