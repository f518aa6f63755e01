/*
 * Retrofit declarations for calls made before a user token exists: login variants, token refresh,
 * password-reset codes and remote configuration. Login and auth-type calls return Response
 * wrappers, so callers can read status codes. The configuration calls return bare Singles and ask
 * HTTP caches to keep the results for an hour.
 */
package com.miroro.sparkdriver.rest

import com.miroro.sparkdriver.data.model.User
import com.miroro.sparkdriver.data.model.featureflag.FeatureFlagResponse
import com.miroro.sparkdriver.data.model.idtype.CustomerIdTypes
import com.miroro.sparkdriver.data.model.login.DriverUserId
import com.miroro.sparkdriver.data.model.login.GuestUser
import com.miroro.sparkdriver.data.model.login.LoginType
import com.miroro.sparkdriver.data.model.login.PickerAuthRequestData
import com.miroro.sparkdriver.data.model.version.ConfigResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

/**
 * A public top-level constant, so code outside this interface can refer to the config path used by
 * getMostRecentAppConfig.
 */
const val CCM_ENDPOINT = "configure/ccm"

/**
 * Unauthenticated API service methods
 */
interface UnauthenticatedApiService {

    @POST("auth/login")
    fun login(@Body user: User): Single<Response<User>>

    @POST("auth/type")
    fun loginType(@Body driverUserId: DriverUserId): Single<Response<LoginType>>

    @POST("auth/guest/login")
    fun pickerLogin(@Body pickerAuthRequestData: PickerAuthRequestData): Single<Response<GuestUser>>

    /**
     * The refresh token is sent as the raw request body and the reply is read as a plain String.
     */
    @POST("app/refreshtoken")
    fun refreshAuthToken(@Body refreshToken: String): Single<String>

    @GET("auth/resetpasswordcode/{email}")
    fun resetPasswordToken(@Path("email") email: String): Completable

    /**
     * max-age=3600 and max-stale=3600 allow a cached copy to be used for one hour and accepted up
     * to one hour stale.
     */
    @GET("configure/featureflags")
    @Headers("Cache-Control: public, max-age=3600, max-stale=3600")
    fun getFeatureFlags(@Query("config") config: String): Single<FeatureFlagResponse>

    /**
     * An overload of the same path that adds market and driverType query parameters, so each
     * combination of values is a separate cache entry.
     */
    @GET("configure/featureflags")
    @Headers("Cache-Control: public, max-age=3600, max-stale=3600")
    fun getFeatureFlags(@Query("config") config: String, @Query("market") market: String, @Query("driverType") driverType: String): Single<FeatureFlagResponse>

    @GET(CCM_ENDPOINT)
    @Headers("Cache-Control: public, max-age=3600, max-stale=3600")
    fun getMostRecentAppConfig(@Query("config") config: String): Single<ConfigResponse>

    @GET("configure/customerRelatedInfo")
    fun getCustomerIdTypes(@Query("config") config: String): Single<CustomerIdTypes>
}
