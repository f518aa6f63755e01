/*
 * Declares, as abstract properties and functions, the objects an implementing class must hand to
 * the rest of the app: the Application and Context, preference stores, Gson, logging, REST
 * services, database helpers, data sources and DAOs, repositories, analytics, notification classes
 * and two component factories. Nothing here creates an object; the implementer supplies each one.
 * Consumers depend on this single type instead of building these objects themselves. Members that
 * share a type, such as the many SharedPreferences functions, are told apart only by which member
 * is used.
 */
package com.miroro.sparkdriver.di

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.LocationManager
import android.media.AudioManager

import androidx.work.WorkManager

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.Analytics
import com.miroro.sparkdriver.analytics.AnalyticsCommon
import com.miroro.sparkdriver.analytics.TripAnalytics
import com.miroro.sparkdriver.analytics.chaining.ChainTripDetailsAnalyticsManager
import com.miroro.sparkdriver.chaining.repository.dropoff.ActivityChecklistStateRepository
import com.miroro.sparkdriver.chaining.repository.pickup.local.PickupChecklistStateLocalData
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.trip.local.CurrentTripStateDataSource
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.di.CommsComponent
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.reasons.local.LocalReturnReasonRepository
import com.miroro.sparkdriver.db.CustomerDataSource
import com.miroro.sparkdriver.db.OrderItemDataSource
import com.miroro.sparkdriver.db.ReturnsReasonDataSource
import com.miroro.sparkdriver.db.SpadeDatabaseHelper
import com.miroro.sparkdriver.db.SubstituteDataSource
import com.miroro.sparkdriver.db.TaskDataSource
import com.miroro.sparkdriver.db.TaskStatusDataSource
import com.miroro.sparkdriver.documentReader.di.DocumentReaderComponent
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.notification.NotificationSoundManager
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.rest.ApiService
import com.miroro.sparkdriver.rest.FailsafeApiService
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.OrchestratorFailsafeApiService
import com.miroro.sparkdriver.rest.TripExecutorApiService
import com.miroro.sparkdriver.rest.UnauthenticatedApiService
import com.miroro.sparkdriver.room.ShoppingTaskDB
import com.miroro.sparkdriver.room.ShoppingTaskDao
import com.miroro.sparkdriver.room.chaining.activity.ActivityDao
import com.miroro.sparkdriver.room.chaining.activity.ActivityDataSource
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDao
import com.miroro.sparkdriver.room.chaining.chainTrip.ChainTripDataSource
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripListLiteDataSource
import com.miroro.sparkdriver.room.chaining.chainTripLite.ChainTripLiteDao
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanDao
import com.miroro.sparkdriver.room.chaining.itemScan.ItemScanSqlDataSource
import com.miroro.sparkdriver.room.chaining.stop.StopDao
import com.miroro.sparkdriver.room.chaining.stop.StopDataSource
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsDao
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource
import com.miroro.sparkdriver.room.parkingBayNumber.ParkingBayDao
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDB
import com.miroro.sparkdriver.room.plannedDistance.PlannedDistanceDao
import com.miroro.sparkdriver.room.proofofdelivery.ProofOfDeliveryDao
import com.miroro.sparkdriver.room.triplite.TripLiteDao
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.sharedprefs.ConfigVersionRepository
import com.miroro.sparkdriver.sharedprefs.DeviceRepository
import com.miroro.sparkdriver.sharedprefs.DriverRepository
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.sharedprefs.TaskRepository
import com.miroro.sparkdriver.sharedprefs.TripRepository
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.Schedulers
import com.miroro.sparkdriver.util.log.LoggerContract
import com.miroro.sparkdriver.wrapper.BuildWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import com.lanletra.anivia.EventTracker

import okhttp3.Cache

/**
 * No member has a default, so an implementer must supply every property and function listed here.
 */
interface AppExternallyProvidedDependencies {
    val application: Application
    val context: Context
    val aniviaTracker: EventTracker
    val resources: Resources
    val gson: Gson
    /**
     * Returns a String; nothing here states what it holds.
     */
    fun key(): String
    /**
     * Two functions with the same return type, so the caller picks the preference store by
     * function name rather than by type.
     */
    fun sharedPreferences(): SharedPreferences
    fun userSharedPreferences(): SharedPreferences
    val featureFlagRepository: FeatureFlagRepository
    val authenticationRepository: IAuthenticationRepository
    val schedulers: Schedulers
    val buildWrapper: BuildWrapper
    /**
     * Each API service is its own type, so a consumer asks for exactly the one it needs; the
     * failsafe, unauthenticated, trip executor and orchestrator services are not interchangeable
     * with apiService.
     */
    val failsafeApiService: FailsafeApiService
    val apiService: ApiService
    val unauthenticatedApiService: UnauthenticatedApiService
    val tripExecutorApiService: TripExecutorApiService
    val orchestratorApiService: OrchestratorApiService
    val audioManager: AudioManager
    val locationManager: LocationManager
    val networkUtils: NetworkUtils
    val cache: Cache
    /**
     * Because pXManager() and logger() are functions, they are called on each use; whether they
     * return the same object each time is up to the implementer.
     */
    fun pXManager(): PXManager
    fun logger(): LoggerContract
    val resourceWrapper: ResourceWrapper
    /**
     * Six more preference providers, each a separate function returning SharedPreferences,
     * alongside the two above; a new store would get its own function in the same way.
     */
    fun deliveryStatusSharedPreferences(): SharedPreferences
    fun tripCompleteSharedPreferences(): SharedPreferences
    fun updateContainerSharedPreferences(): SharedPreferences
    fun settingsSharedPreferences(): SharedPreferences
    fun proofOfDeliverySharedPreferences(): SharedPreferences
    fun sparkNowSharedPreferences(): SharedPreferences
    val tripRepository: TripRepository
    val taskRepository: TaskRepository
    val workManager: WorkManager
    val analytics: Analytics
    val analyticsCommon: AnalyticsCommon
    val tripAnalytics: TripAnalytics
    val chainTripDetailsAnalyticsManager: ChainTripDetailsAnalyticsManager
    /**
     * spadeDatabaseHelper is exposed next to the data sources below, and each data source is a
     * separate member rather than being reached through the helper.
     */
    val spadeDatabaseHelper: SpadeDatabaseHelper
    val chainTripLiteDataSource: ChainTripListLiteDataSource
    val chainTripDataSource: ChainTripDataSource
    val customerDataSource: CustomerDataSource
    val orderItemDataSource: OrderItemDataSource
    val substituteDataSource: SubstituteDataSource
    val taskDataSource: TaskDataSource
    val taskStatusDataSource: TaskStatusDataSource
    val returnReasonDataSource: ReturnsReasonDataSource
    val itemScanSqlDataSource : ItemScanSqlDataSource
    val localReturnReasonRepository: LocalReturnReasonRepository
    val featureFlagProvider: FeatureFlagProvider
    /**
     * Both PlannedDistanceDB and plannedDistanceDao are exposed, as are shoppingTaskDB and
     * shoppingTaskDao, so a consumer can use the database object or the DAO.
     */
    val plannedDistanceDb: PlannedDistanceDB
    val notificationSoundManager: NotificationSoundManager
    val appNotificationManager: AppNotificationManager
    val pushNotificationInteractor: PushNotificationInteractor
    val orchestratorFailsafeApiService: OrchestratorFailsafeApiService
    /**
     * notificaManager is the Android system NotificationManager, separate from
     * appNotificationManager above.
     */
    val notificaManager: NotificationManager
    val deviceRepository: DeviceRepository
    val configVersionRepository: ConfigVersionRepository
    val driverRepository: DriverRepository
    val taskDetailsDataSource: TaskDetailsSqlDataSource
    val itemScanDao: ItemScanDao

    val locationUtils: LocationUtils
    val stopDataSource : StopDataSource
    val stopRepository : StopRepository
    val stopDao : StopDao
    val proofOfDeliveryDao: ProofOfDeliveryDao
    val activityDataSource : ActivityDataSource
    val activityChecklistStateRepository : ActivityChecklistStateRepository
    val activityDao: ActivityDao
    val plannedDistanceDao: PlannedDistanceDao
    val pickupCheckListStateDataSource : PickupChecklistStateLocalData
    val tripLiteDao: TripLiteDao
    val chainTripLiteDao: ChainTripLiteDao
    val chainTripDao: ChainTripDao
    val shoppingTaskDB : ShoppingTaskDB
    val shoppingTaskDao: ShoppingTaskDao
    /**
     * These two members are factories, not finished components, so a consumer builds its own
     * CommsComponent or DocumentReaderComponent instance through them.
     */
    val commsComponent: CommsComponent.Factory
    val documentReaderComponent: DocumentReaderComponent.Factory
    val currentTripStateDataSource : CurrentTripStateDataSource
    /**
     * Returns a String whose content is not specified here.
     */
    fun featureFlagQuery() :String
    val taskDetailsDao: TaskDetailsDao
    val parkingBayDao: ParkingBayDao
}
