package me.lanleza.ipssdk.realtime.ips

/** Why the engine asks for calibration, as it names the reason. */
internal data class CalibrationReason(val reason: String) {
    companion object {
        fun from(reason: String) = CalibrationReason(reason)
    }
}
