/*
 * Assembles the app's HTTP stack. Each client provider copies a base OkHttpClient through
 * newBuilder and passes it to prepareOkHttpClient, which sets 30-second timeouts and a fixed
 * interceptor chain. The provider then adds a disk cache and a 401 authenticator only where that
 * variant calls for them. RestClient providers pair a built client with a Gson and a base URL read
 * from string resources, and the service providers turn a RestClient into an API interface. The
 * class keeps no state, so every call builds new objects.
 */
package com.miroro.sparkdriver.di

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.adapter.InstructionTypeAdapter
import com.miroro.sparkdriver.chaining.adapter.ItemCategoryAdapter
import com.miroro.sparkdriver.chaining.adapter.ItemStatusAdapter
import com.miroro.sparkdriver.chaining.adapter.ToteStatusTypeAdapter
import com.miroro.sparkdriver.data.authentication.local.LocalAuthenticationData
import com.miroro.sparkdriver.data.model.AddressType
import com.miroro.sparkdriver.data.model.DisplayType
import com.miroro.sparkdriver.data.model.DriverType
import com.miroro.sparkdriver.data.model.DropOffLocationType
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.InstructionType
import com.miroro.sparkdriver.data.model.earnings.TransactionStatus
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.itemScan.ItemCategory
import com.miroro.sparkdriver.data.model.itemScan.ItemStatus
import com.miroro.sparkdriver.data.model.notification.NotificationSubType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.UOM
import com.miroro.sparkdriver.data.model.offer.OfferType
import com.miroro.sparkdriver.data.model.referral.EventNameType
import com.miroro.sparkdriver.data.model.referral.IncentiveStatusType
import com.miroro.sparkdriver.data.model.restheaders.Service
import com.miroro.sparkdriver.data.model.tote.ToteStatus
import com.miroro.sparkdriver.data.model.training.CertificateStatus
import com.miroro.sparkdriver.di.wrapper.EncoderBag
import com.miroro.sparkdriver.rest.ApiErrorHandlerInterceptor
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.BackendDateFormatter
import com.miroro.sparkdriver.rest.BackendDateTypeAdapter
import com.miroro.sparkdriver.rest.DomainInterceptor
import com.miroro.sparkdriver.rest.FailsafeApiService
import com.miroro.sparkdriver.rest.LocalTimeTypeAdapter
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService
import com.miroro.sparkdriver.rest.EvreRenInterceptor
import com.miroro.sparkdriver.rest.RefreshTokenService
import com.miroro.sparkdriver.rest.RefreshTokenValidatorInterceptor
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.rest.RestHeadersRequestInterceptor
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.rest.UnauthenticatedOrchestratorApiService
import com.miroro.sparkdriver.rest.adapter.AddressTypeAdapter
import com.miroro.sparkdriver.rest.adapter.CertificateStatusAdapter
import com.miroro.sparkdriver.rest.adapter.ChainTripStatusAdapter
import com.miroro.sparkdriver.rest.adapter.DisplayTypeAdapter
import com.miroro.sparkdriver.rest.adapter.DriverTypeAdapter
import com.miroro.sparkdriver.rest.adapter.DropOffLocationTypeAdapter
import com.miroro.sparkdriver.rest.adapter.EventNameTypeAdapter
import com.miroro.sparkdriver.rest.adapter.IdVerificationTypeAdapter
import com.miroro.sparkdriver.rest.adapter.IdvStatusTypeAdapter
import com.miroro.sparkdriver.rest.adapter.IncentiveStatusTypeAdapter
import com.miroro.sparkdriver.rest.adapter.NotificationSubTypeAdapter
import com.miroro.sparkdriver.rest.adapter.NotificationTypeAdapter
import com.miroro.sparkdriver.rest.adapter.OfferTypeAdapter
import com.miroro.sparkdriver.rest.adapter.TaskStatusTypeAdapter
import com.miroro.sparkdriver.rest.adapter.TransactionStatusTypeAdapter
import com.miroro.sparkdriver.rest.adapter.TripAmendUOMTypeAdapter
import com.miroro.sparkdriver.rest.authenticator.FailsafeAuthenticator
import com.miroro.sparkdriver.rest.authenticator.TokenAuthenticator
import com.miroro.sparkdriver.rest.exceptions.NetworkErrorHandlerInterceptor
import com.miroro.sparkdriver.rest.wrapper.RestHeadersRepositories
import com.miroro.sparkdriver.rest.wrapper.RestHeadersUtilDependencies
import com.miroro.sparkdriver.rest.wrapper.RestHeadersWrappers
import com.miroro.sparkdriver.thirdparty.QuantumMetricsWrapper
import com.miroro.sparkdriver.wrapper.DateTimeWrapper
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.joda.time.LocalTime

/**
 * The class has no fields or constructor arguments, so instances are interchangeable and nothing
 * is remembered between calls. Asking for the same object twice yields two distinct instances
 * unless the caller keeps the first one.
 */
class NetworkModule {

    /**
     * Stores responses in OkHttp's disk cache under the app's cache directory, capped at 10 × 1024
     * × 1024 = 10,485,760 bytes. Past that size OkHttp evicts the least recently used entries, and
     * Android may also clear that directory when storage runs low.
     */
    fun provideOKHttpCacheResponse(context: Context): Cache {
        return Cache(context.cacheDir, 10L * 1024 * 1024) // 10 MB max cache size
    }

    /**
     * This client has no refresh-token validator and no authenticator. OkHttp's default is then to
     * hand a 401 response back to the caller unchanged instead of starting a token refresh. It
     * still gets the header, error, domain and optional interceptors, plus the response cache.
     */
    fun provideUnauthenticatedOkHttpClient(
        cacheResponse: Cache,
        okHttpClient: OkHttpClient,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {
        // newBuilder copies the base client's settings and interceptors and shares its connection
        // pool and dispatcher. The base client is left unchanged, and open connections are reused
        // across every variant built from it.
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor = null,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        // A cache only stores responses that HTTP caching headers allow. Clients built without
        // this call never read from or write to disk.
        okHttpClientBuilder.cache(cacheResponse)
        return okHttpClientBuilder.build()
    }

    /**
     * Same shape as the unauthenticated client, with two additions. The refresh-token validator,
     * when non-null, sits right after the header interceptor, and TokenAuthenticator is consulted
     * whenever the server answers 401.
     */
    fun provideAuthenticatedOkHttpClient(
        cacheResponse: Cache,
        okHttpClient: OkHttpClient,
        tokenAuthenticator: TokenAuthenticator,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        okHttpClientBuilder.cache(cacheResponse)
        // OkHttp calls the authenticator after a 401. A returned request is sent as a retry, while
        // null hands the 401 to the caller. There is a single authenticator slot, so a later call
        // on the builder would replace this one.
        okHttpClientBuilder.authenticator(tokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    /**
     * Built step for step like provideAuthenticatedOkHttpClient and
     * provideAuthenticatedOrchestratorOkHttpClient. Only the injected arguments tell these clients
     * apart, so a change to the shared shape belongs in prepareOkHttpClient.
     */
    fun provideAuthenticatedChainingOkHttpClient(
        cacheResponse: Cache,
        okHttpClient: OkHttpClient,
        tokenAuthenticator: TokenAuthenticator,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        okHttpClientBuilder.cache(cacheResponse)
        okHttpClientBuilder.authenticator(tokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    /**
     * Unlike the unauthenticated and timed clients, it still keeps the refresh-token validator
     * when one is injected. Requests therefore pass through that validator before reaching the
     * error handlers.
     */
    fun provideAuthenticatedFailsafeOkHttpClient(
        okHttpClient: OkHttpClient,
        failsafeAuthenticator: FailsafeAuthenticator,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {

        // Failsafe clients get no cache and no EvreRen interceptor (null here), and answer 401s
        // with FailsafeAuthenticator instead of TokenAuthenticator.
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            null,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        // With no cache set, each call goes to the network. Whatever FailsafeAuthenticator
        // returns, a request or null, decides whether a 401 is retried.
        okHttpClientBuilder.authenticator(failsafeAuthenticator)
        return okHttpClientBuilder.build()
    }

    /**
     * Pairs the client with rest_server_url. provideRestAuthenticatedFailsafeClient,
     * provideRestTimedRefreshTokenInterceptorClient and provideRestClientNoAuthentication use the
     * same recipe. The resource key alone picks the server, and the injected OkHttpClient alone
     * decides how authentication is handled.
     */
    fun provideRestClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.rest_server_url), okHttpClient)
    }

    /**
     * Same base URL and Gson as provideRestClient. Failsafe behaviour comes only from the
     * OkHttpClient passed in.
     */
    fun provideRestAuthenticatedFailsafeClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.rest_server_url), okHttpClient)
    }

    /**
     * Uses orchestrator_rest_server_url rather than rest_server_url. Calls through this RestClient
     * reach the host named in that resource, even though their OkHttpClient is built like the main
     * authenticated one.
     */
    fun provideRestAuthenticatedChainingClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.orchestrator_rest_server_url), okHttpClient)
    }

    /**
     * Same base URL as the chaining RestClient. The two differ only in the injected OkHttpClient.
     */
    fun provideRestAuthenticatedOrchestratorClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.orchestrator_rest_server_url), okHttpClient)
    }

    /**
     * Targets rest_server_url, the same server as the main API. Whatever client is passed decides
     * whether a cache, validator or authenticator applies.
     */
    fun provideRestTimedRefreshTokenInterceptorClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.rest_server_url), okHttpClient)
    }

    /**
     * Orchestrator base URL paired with a failsafe-style client. Cache and authenticator behaviour
     * follow from that client, not from this method.
     */
    fun provideRestAuthenticatedOrchestratorFailsafeClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.orchestrator_rest_server_url), okHttpClient)
    }

    /**
     * Identical recipe to provideRestClient. Without an authenticator on the injected client, 401
     * responses reach the calling code directly.
     */
    fun provideRestClientNoAuthentication(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.rest_server_url), okHttpClient)
    }

    /**
     * Orchestrator base URL for the client built without validator or authenticator.
     */
    fun provideRestUnAuthenticatedOrchestratorClient(
        gson: Gson,
        resources: Resources,
        okHttpClient: OkHttpClient
    ): RestClient {
        return RestClient(gson, resources.getString(R.string.orchestrator_rest_server_url), okHttpClient)
    }

    /**
     * Asks the RestClient's retrofit for an ApiService implementation. Calls on it inherit that
     * RestClient's base URL, Gson and OkHttpClient, so this provider decides nothing about
     * authentication or caching.
     */
    fun provideAuthenticatedApiService(restClient: RestClient) =
        restClient.retrofit.create(ApiService::class.java)

    /**
     * Same as above for FailsafeApiService. Its calls get whatever 401 handling the given
     * RestClient's client carries.
     */
    fun provideAuthenticatedFailsafeApiService(restClient: RestClient) =
        restClient.retrofit.create(FailsafeApiService::class.java)

    /**
     * This provider and provideTimedInterceptorRefreshTokenService both produce a
     * RefreshTokenService. The RestClient passed in is the only difference, and it decides which
     * interceptors and authenticator the refresh calls go through.
     */
    fun provideRefreshTokenService(restClient: RestClient) =
        restClient.retrofit.create(RefreshTokenService::class.java)

    /**
     * Creates UnauthenticatedApiService from whichever RestClient is given. Nothing here checks
     * that the client lacks an authenticator.
     */
    fun provideUnauthenticatedApiService(restClient: RestClient) =
        restClient.retrofit.create(UnauthenticatedApiService::class.java)

    /**
     * TripExecutorApiService is created from the given RestClient and takes its base URL from it.
     */
    fun provideAuthenticatedTripExecutorApiService(restClient: RestClient) =
        restClient.retrofit.create(TripExecutorApiService::class.java)

    /**
     * OrchestratorApiService calls go to the base URL of the RestClient passed, not a fixed
     * orchestrator address.
     */
    fun provideAuthenticatedOrchestratorApiService(restClient: RestClient) =
        restClient.retrofit.create(OrchestratorApiService::class.java)

    /**
     * Second RefreshTokenService, separate from the one above; the two are distinguished only by
     * their RestClient.
     */
    fun provideTimedInterceptorRefreshTokenService(restClient: RestClient) =
        restClient.retrofit.create(RefreshTokenService::class.java)

    /**
     * Creates OrchestratorFailsafeApiService from the supplied RestClient.
     */
    fun provideAuthenticatedOrchestratorFailsafeApiService(restClient: RestClient) =
        restClient.retrofit.create(OrchestratorFailsafeApiService::class.java)

    /**
     * Produces UnauthenticatedOrchestratorApiService. The method name and the interface name
     * differ, so callers must match them by type, not by name.
     */
    fun provideUnAuthenticatedAuthenticationApiService(restClient: RestClient) =
        restClient.retrofit.create(UnauthenticatedOrchestratorApiService::class.java)

    /**
     * No cache, no refresh-token validator and no authenticator. A 401 on this client is returned
     * to the caller, so a failing call here never starts another authentication round on the same
     * client. Unlike the failsafe clients, it keeps EvreRenInterceptor when one is injected.
     */
    fun provideTimedTokenRefreshInterceptorOkHttpClient(
        okHttpClient: OkHttpClient,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            null,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        // cache() is never called, so every request on this client goes to the network.
        return okHttpClientBuilder.build()
    }

    /**
     * Same construction as provideAuthenticatedOkHttpClient, with cache, optional validator and
     * TokenAuthenticator. Only the injected arguments differ.
     */
    fun provideAuthenticatedOrchestratorOkHttpClient(
        cacheResponse: Cache,
        okHttpClient: OkHttpClient,
        tokenAuthenticator: TokenAuthenticator,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        okHttpClientBuilder.cache(cacheResponse)
        okHttpClientBuilder.authenticator(tokenAuthenticator)
        return okHttpClientBuilder.build()
    }

    /**
     * Orchestrator counterpart of provideUnauthenticatedOkHttpClient: cache on, validator slot
     * null, no authenticator. Unauthorized responses therefore surface unchanged.
     */
    fun provideUnauthenticatedOrchestratorOkHttpClient(
        cacheResponse: Cache,
        okHttpClient: OkHttpClient,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {
        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            null,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        okHttpClientBuilder.cache(cacheResponse)
        return okHttpClientBuilder.build()
    }


    /**
     * Assembled exactly like provideAuthenticatedFailsafeOkHttpClient, with the same omissions. It
     * differs only in which injected objects it is given.
     */
    fun provideAuthenticatedOrchestratorFailsafeOkHttpClient(
        okHttpClient: OkHttpClient,
        failsafeAuthenticator: FailsafeAuthenticator,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        domainInterceptor: DomainInterceptor,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient {

        val okHttpClientBuilder = prepareOkHttpClient(
            okHttpClient.newBuilder(),
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            null,
            flipperOkhttpInterceptor,
            quantumMetricsWrapper
        )
        okHttpClientBuilder.authenticator(failsafeAuthenticator)
        return okHttpClientBuilder.build()
    }

    /**
     * Each registerTypeAdapter binds its adapter to that exact class only, so subclasses and
     * unlisted types fall back to Gson's reflective handling. Dates use BackendDateTypeAdapter
     * built from the injected formatter and DateTimeWrapper. Every other adapter is a fresh
     * no-argument instance.
     */
    fun provideGson(
        backendDateFormatter: BackendDateFormatter,
        dateTimeWrapper: DateTimeWrapper
    ): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, BackendDateTypeAdapter(backendDateFormatter,dateTimeWrapper))
            .registerTypeAdapter(LocalTime::class.java, LocalTimeTypeAdapter())
            .registerTypeAdapter(TaskStatusType::class.java, TaskStatusTypeAdapter())
            .registerTypeAdapter(CertificateStatus::class.java, CertificateStatusAdapter())
            .registerTypeAdapter(DisplayType::class.java, DisplayTypeAdapter())
            .registerTypeAdapter(IncentiveStatusType::class.java, IncentiveStatusTypeAdapter())
            .registerTypeAdapter(EventNameType::class.java, EventNameTypeAdapter())
            .registerTypeAdapter(TransactionStatus::class.java, TransactionStatusTypeAdapter())
            .registerTypeAdapter(OfferType::class.java, OfferTypeAdapter())
            .registerTypeAdapter(ChainTripStatus::class.java, ChainTripStatusAdapter())
            .registerTypeAdapter(InstructionType::class.java, InstructionTypeAdapter())
            .registerTypeAdapter(ToteStatus::class.java, ToteStatusTypeAdapter())
            .registerTypeAdapter(DropOffLocationType::class.java, DropOffLocationTypeAdapter())
            .registerTypeAdapter(DriverType::class.java, DriverTypeAdapter())
            .registerTypeAdapter(NotificationType::class.java,NotificationTypeAdapter())
            .registerTypeAdapter(NotificationSubType::class.java,NotificationSubTypeAdapter())
            .registerTypeAdapter(AddressType::class.java, AddressTypeAdapter())
            .registerTypeAdapter(UOM::class.java, TripAmendUOMTypeAdapter())
            .registerTypeAdapter(ItemStatus::class.java, ItemStatusAdapter())
            .registerTypeAdapter(ItemCategory::class.java,ItemCategoryAdapter())
            .registerTypeAdapter(IdvStatus::class.java, IdvStatusTypeAdapter())
            .registerTypeAdapter(IdVerificationType::class.java, IdVerificationTypeAdapter())
            .disableHtmlEscaping()
            .create()
    }

    /**
     * Splits EncoderBag into its encoder and analytics parts for the constructor. No trailing
     * argument is given, so the interceptor's last parameter takes its default, as in
     * provideOrchestrationRestHeadersInterceptor.
     */
    fun provideLmdeRestHeadersInterceptor(
        localAuthenticationData: LocalAuthenticationData,
        service: Service,
        context: Context,
        repositories: RestHeadersRepositories,
        utils: RestHeadersUtilDependencies,
        wrappers: RestHeadersWrappers,
        encoderBag: EncoderBag
    ): RestHeadersRequestInterceptor = RestHeadersRequestInterceptor(
        localAuthenticationData,
        service,
        context,
        encoderBag.encoder,
        encoderBag.analytics,
        repositories,
        utils,
        wrappers
    )

    /**
     * Same arguments as the LMDE provider plus a trailing true.
     * provideOrchestrationFailSafeRestHeadersInterceptor passes the same true, so these two
     * interceptors are built alike.
     */
    fun provideChainingRestHeadersInterceptor(
        localAuthenticationData: LocalAuthenticationData,
        service: Service,
        context: Context,
        repositories: RestHeadersRepositories,
        utils: RestHeadersUtilDependencies,
        wrappers: RestHeadersWrappers,
        encoderBag: EncoderBag
    ): RestHeadersRequestInterceptor = RestHeadersRequestInterceptor(
        localAuthenticationData,
        service,
        context,
        encoderBag.encoder,
        encoderBag.analytics,
        repositories,
        utils,
        wrappers,
        true
    )
    /**
     * Built identically to provideChainingRestHeadersInterceptor, trailing true included. Only the
     * injected Service and other dependencies can make the two behave differently.
     */
    fun provideOrchestrationFailSafeRestHeadersInterceptor(
        localAuthenticationData: LocalAuthenticationData,
        service: Service,
        context: Context,
        repositories: RestHeadersRepositories,
        utils: RestHeadersUtilDependencies,
        wrappers: RestHeadersWrappers,
        encoderBag: EncoderBag
    ): RestHeadersRequestInterceptor = RestHeadersRequestInterceptor(
        localAuthenticationData,
        service,
        context,
        encoderBag.encoder,
        encoderBag.analytics,
        repositories,
        utils,
        wrappers,
        true
    )
    /**
     * Leaves the trailing flag at its default, matching the LMDE interceptor rather than the
     * chaining one.
     */
    fun provideOrchestrationRestHeadersInterceptor(
        localAuthenticationData: LocalAuthenticationData,
        service: Service,
        context: Context,
        repositories: RestHeadersRepositories,
        utils: RestHeadersUtilDependencies,
        wrappers: RestHeadersWrappers,
        encoderBag: EncoderBag
    ): RestHeadersRequestInterceptor = RestHeadersRequestInterceptor(
        localAuthenticationData,
        service,
        context,
        encoderBag.encoder,
        encoderBag.analytics,
        repositories,
        utils,
        wrappers
    )

    /**
     * Fills all four identity fields from string resources. The chaining and orchestrator
     * providers set only consumerId, from orchestrator_consumer_id, and leave the rest at
     * Service's defaults. All three set isOrchestratorTokenRefreshUserEnabled to true.
     */
    fun provideLmdeService(resources: Resources): Service = Service(
        consumerId = resources.getString(R.string.consumer_id),
        serverAppName = resources.getString(R.string.server_app_name),
        serverAppVersion = resources.getString(R.string.server_app_version),
        keyVersion = resources.getString(R.string.key_version),
        isOrchestratorTokenRefreshUserEnabled = true
    )

    /**
     * Produces a Service equal field by field to provideOrchestratorService's result.
     */
    fun provideChainingService(resources: Resources): Service = Service(
        consumerId = resources.getString(R.string.orchestrator_consumer_id),
        isOrchestratorTokenRefreshUserEnabled = true
    )

    /**
     * Same resource and flag as provideChainingService, so changing one without the other makes
     * the two diverge.
     */
    fun provideOrchestratorService(resources: Resources): Service = Service(
        consumerId = resources.getString(R.string.orchestrator_consumer_id),
        isOrchestratorTokenRefreshUserEnabled = true
    )

    /**
     * A new formatter per call, of the type provideGson takes for BackendDateTypeAdapter.
     */
    fun provideBackendDateFormatter() =
        BackendDateFormatter()

    /**
     * Final application-interceptor order: any already on the base builder, then headers, the
     * refresh validator (if given), the network error handler, ApiErrorHandlerInterceptor, domain,
     * EvreRen (if given), Flipper (if given), and Quantum Metrics. Requests pass through them
     * in that order; responses come back in reverse.
     */
    private fun prepareOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        domainInterceptor: DomainInterceptor,
        evreRenInterceptor: EvreRenInterceptor?,
        flipperOkhttpInterceptor: Interceptor?,
        quantumMetricsWrapper: QuantumMetricsWrapper
    ): OkHttpClient.Builder {
        // One value covers connecting, each read and each write, replacing whatever the base
        // client set. For example, a server that sends nothing for 30 s mid-response fails the
        // call with a timeout, even if the whole call has run for less time than that.
        val timeout: Long = 30
        okHttpClientBuilder.connectTimeout(timeout, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(timeout, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(timeout, TimeUnit.SECONDS)
        // setInterceptors runs first, so its header, validator, error and domain interceptors come
        // before the Flipper and metrics interceptors in the list.
        setInterceptors(
            okHttpClientBuilder,
            restHeadersRequestInterceptor,
            refreshTokenValidatorInterceptor,
            primaryNetworkErrorHandlerInterceptor,
            domainInterceptor,
            evreRenInterceptor
        )
        // interceptors() is the builder's live mutable list. add here has the same effect as
        // addInterceptor and appends after the entries setInterceptors placed.
        okHttpClientBuilder.interceptors().apply {
            // A null flipperOkhttpInterceptor is skipped, leaving the rest of the chain unchanged.
            flipperOkhttpInterceptor?.let {
                add(it)
            }
            // Added to every client when the session-analytics SDK gives one.
            quantumMetricsWrapper.getOkHttp3Interceptor()?.let { add(it) }
        }
        // Returns the same builder so the caller can still set a cache or authenticator before
        // build.
        return okHttpClientBuilder
    }

    /**
     * Earlier application interceptors wrap later ones. An exception or error response from the
     * domain or EvreRen interceptors therefore travels back out through ApiErrorHandlerInterceptor
     * and NetworkErrorHandlerInterceptor before reaching the header interceptor. A null validator
     * or EvreRen argument is simply not added.
     */
    private fun setInterceptors(
        okHttpClientBuilder: OkHttpClient.Builder,
        restHeadersRequestInterceptor: RestHeadersRequestInterceptor,
        refreshTokenValidatorInterceptor: RefreshTokenValidatorInterceptor?,
        primaryNetworkErrorHandlerInterceptor: NetworkErrorHandlerInterceptor,
        domainInterceptor: DomainInterceptor,
        evreRenInterceptor: EvreRenInterceptor?
    ) {
        okHttpClientBuilder.addInterceptor(restHeadersRequestInterceptor)

        // Only clients given a validator get one. The unauthenticated and timed clients pass null,
        // so their requests go straight from headers to the error handler.
        refreshTokenValidatorInterceptor?.let {
            okHttpClientBuilder.addInterceptor(it)
        }
        okHttpClientBuilder.addInterceptor(primaryNetworkErrorHandlerInterceptor)
        // A new ApiErrorHandlerInterceptor is created for each client built, not injected. It
        // cannot be swapped or shared through the providers, and each client holds its own
        // instance.
        okHttpClientBuilder.addInterceptor(ApiErrorHandlerInterceptor())
        okHttpClientBuilder.addInterceptor(domainInterceptor)
        // The failsafe clients always pass null here, so only the cached, unauthenticated and
        // timed variants can include EvreRenInterceptor.
        evreRenInterceptor?.let {
            okHttpClientBuilder.addInterceptor(it)
        }
    }

}
