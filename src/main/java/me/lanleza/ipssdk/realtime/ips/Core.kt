package me.lanleza.ipssdk.realtime.ips

/** The SDK core's login input. */
internal object Core {
    /** What the app logs in with: the user's name, its API key and the positioning domain (a host or base URL). */
    data class LoginCandidate(val userName: String, val apiKey: String, val ipsName: String)
}
