package com.jalrador.sdk2.inquiry.network.dto.government_id

/** How the government ID step may take its pictures on a phone. */
enum class CaptureOptionNativeMobile { MOBILE_CAMERA, UPLOAD }
