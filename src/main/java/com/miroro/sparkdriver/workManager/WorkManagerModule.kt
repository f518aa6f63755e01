/*
 * Dagger module that hands worker creation over to the app's own factories. It binds
 * WorkerFactoryFactory as the WorkerFactory. It also contributes each worker's Factory to a map
 * keyed by worker class through WorkerKey, which is the same Map of Class to Provider of
 * RxWorkerFactory that WorkerFactoryFactory takes. provideConfiguration places the bound factory
 * into a WorkManager Configuration, and provideWorkManager supplies the process-wide WorkManager.
 * A worker class that is absent from the map is built reflectively instead, so such a worker needs
 * a constructor taking Context and WorkerParameters.
 */
package com.miroro.sparkdriver.workManager

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import com.miroro.sparkdriver.features.notification.ReceiveNotificationWorker
import com.miroro.sparkdriver.features.notification.SubmitNotificationTokenWorker
import com.miroro.sparkdriver.modules.ShopperNotificationWorker
import com.miroro.sparkdriver.workManager.alcohol.SubmitCustomerDetailsWorker
import com.miroro.sparkdriver.workManager.appRating.AppRatingWorker
import com.miroro.sparkdriver.workManager.chaining.activity.ActivityStatusWorker
import com.miroro.sparkdriver.workManager.chaining.rejection.RejectionWorker
import com.miroro.sparkdriver.workManager.chaining.stops.StopStatusWorker
import com.miroro.sparkdriver.workManager.chaining.tasks.podUpdate.PODUpdateWorker
import com.miroro.sparkdriver.workManager.chaining.tasks.returnassociatecapture.ReturnAssociateCaptureWorker
import com.miroro.sparkdriver.workManager.chat.ChatNotificationWorker
import com.miroro.sparkdriver.workManager.deliverystatus.DeliveryStatusWorker
import com.miroro.sparkdriver.workManager.feedback.CRFeedbackWorker
import com.miroro.sparkdriver.workManager.feedback.FeedbackWorker
import com.miroro.sparkdriver.workManager.itemUpdate.ScannedItemsUpdateWorker
import com.miroro.sparkdriver.workManager.taskstatus.TaskStatusWorker
import com.miroro.sparkdriver.workManager.tripcomplete.TripCompleteWorker
import com.miroro.sparkdriver.workManager.tripstatus.TripStatusWorker
import com.miroro.sparkdriver.workManager.updatecontainer.UpdateContainerWorker
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class WorkManagerModule {

    /**
     * Every injection of WorkerFactory, including the one in provideConfiguration, receives
     * WorkerFactoryFactory.
     */
    @Binds abstract fun bindWorkerFactoryFactory(factory: WorkerFactoryFactory): WorkerFactory

    /**
     * Each IntoMap binding adds one map entry: the key is the class named in WorkerKey, and the
     * value is a Provider of that worker's Factory, so a factory is created only when its worker
     * is requested. Dagger rejects the graph at build time if two bindings share the same key.
     */
    @Binds
    @IntoMap
    @WorkerKey(TripStatusWorker::class)
    abstract fun bindTripStatusWorkerFactory(factory: TripStatusWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(TripCompleteWorker::class)
    abstract fun bindTripCompleteWorkerFactory(factory: TripCompleteWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(DeliveryStatusWorker::class)
    abstract fun bindDeliveryStatusWorkerFactory(factory: DeliveryStatusWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(TaskStatusWorker::class)
    abstract fun bindTaskStatusWorkerFactory(factory: TaskStatusWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(AppRatingWorker::class)
    abstract fun bindAppRatingWorkerFactory(factory: AppRatingWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(FeedbackWorker::class)
    abstract fun bindFeedbackWorkerFactory(factory: FeedbackWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(CRFeedbackWorker::class)
    abstract fun bindCRFeedbackWorkerFactory(factory: CRFeedbackWorker.Factory): RxWorkerFactory

    /**
     * Binding function names play no part in the map, because only the WorkerKey class and the
     * factory type matter; bindings whose names lack the Factory suffix behave the same as the
     * others.
     */
    @Binds
    @IntoMap
    @WorkerKey(ReceiveNotificationWorker::class)
    abstract fun bindReceiveNotificationWorker(factory: ReceiveNotificationWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(StopStatusWorker::class)
    abstract fun bindStopStatusWorker(factory: StopStatusWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ActivityStatusWorker::class)
    abstract fun bindActivityStatusWorker(factory: ActivityStatusWorker.Factory): RxWorkerFactory

    /**
     * This entry is keyed by SubmitCustomerDetailsWorker, as the annotation states, regardless of
     * the wording of the function name.
     */
    @Binds
    @IntoMap
    @WorkerKey(SubmitCustomerDetailsWorker::class)
    abstract fun bindSubmitCustomerIdDetailsWorkerFactory(factory: SubmitCustomerDetailsWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(PODUpdateWorker::class)
    abstract fun bindPODUpdateStatusWorker(factory: PODUpdateWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ScannedItemsUpdateWorker::class)
    abstract fun bindScannedItemsUpdateWorker(factory: ScannedItemsUpdateWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(UpdateContainerWorker::class)
    abstract fun bindUpdateContainerWorkerFactory(factory: UpdateContainerWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(RejectionWorker::class)
    abstract fun bindRejectWorker(factory: RejectionWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ReturnAssociateCaptureWorker::class)
    abstract fun bindReturnAssociateCaptureWorker(factory: ReturnAssociateCaptureWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(SubmitNotificationTokenWorker::class)
    abstract fun bindSubmitNotificationTokenWorker(factory: SubmitNotificationTokenWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ShopperNotificationWorker::class)
    abstract fun bindShopperNotificationWorker(factory: ShopperNotificationWorker.Factory): RxWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(ChatNotificationWorker::class)
    abstract fun bindChatNotificationWorker(factory: ChatNotificationWorker.Factory): RxWorkerFactory

    /**
     * The provide methods live in the companion object because a Dagger module that is abstract
     * for its Binds methods may only hold static provide methods.
     */
    companion object {

        /**
         * Building this Configuration does not change how workers are created until it is passed
         * to WorkManager's initialization. It is unscoped, so each injection builds a new
         * Configuration.
         */
        @Provides
        fun provideConfiguration(factory: WorkerFactory): Configuration =
            Configuration.Builder().setWorkerFactory(factory).build()

        /**
         * This method is unscoped, so every injection calls getInstance, which returns the same
         * process-wide WorkManager.
         */
        @Provides
        fun provideWorkManager(context: Context): WorkManager {
            return WorkManager.getInstance(context)
        }
    }
}
