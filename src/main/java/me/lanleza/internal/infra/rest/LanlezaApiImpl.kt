package me.lanleza.internal.infra.rest

/**
 * The backend URLs of one positioning domain. The domain is a host name (served over https) or a
 * full base URL such as http://127.0.0.1:8080, and every service is a path under it.
 */
internal class LanlezaApiImpl(ipsDomain: String) : LanlezaApi {
    private val base = (if ("://" in ipsDomain) ipsDomain else "https://$ipsDomain").trimEnd('/')

    override val apiUrl = "$base/api"
    override val authUrl = "$base/auth"
    override val clientConfigUrl = "$base/config/client"
    override val sdkConfigUrl = "$base/config/sdk"
    override val calibrationNeededUrl = "$base/calibration"
    override val engineUrl = "$base/engine"
    override val realtimeUrl = "$base/realtime"
    override val locationReportingUrl = "$base/location-reporting"
    override val uploadingUrl = "$base/uploading"
    override val usageLimitationUrl = "$base/usage-limitation"
    override val eLogDestinationUrl = "$base/elog"
    override val mappingUrl = "$base/mapping"
    override val trackingRestUrl = "$base/tracking"
}
