/*
 * Submits a customer's identity details for an order in the background. enqueue packs a
 * CustomerDetail into WorkManager Data through buildInputData, and once a network connection is
 * available the worker rebuilds that detail lazily from inputData and hands it to the interactor.
 * Work is unique per order id, so a second submission for the same order is appended after an
 * unfinished earlier one instead of running alongside it. A completed submission maps to
 * Result.success(), an error is logged and passed on in the Single, and onFailure reports the same
 * rebuilt detail to analytics.
 */
package com.miroro.sparkdriver.workManager.alcohol

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.miroro.sparkdriver.data.model.alcohol.CustomerDetail
import com.miroro.sparkdriver.data.model.alcohol.DeliveryType
import com.miroro.sparkdriver.data.model.alcohol.DocumentType
import com.miroro.sparkdriver.features.training.TrainingCertificationInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.workManager.OnlineWorker
import com.miroro.sparkdriver.workManager.RxWorkerFactory
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Worker responsible for submitting customer details.
 */
class SubmitCustomerDetailsWorker(
    appContext: Context, params: WorkerParameters, private val interactor: TrainingCertificationInteractor) :
    OnlineWorker(appContext, params) {

    /**
     * Constructs the [CustomerDetail] from the workers inputs.
     */
    private val customerDetail: CustomerDetail by lazy {
        // Name, birth date, document fields and driver UUID may be absent and read back as null;
        // buildInputData writes null for them when the detail holds null.
        val customerName: String? = inputData.getString(CUSTOMER_NAME)
        val customerDob: String? = inputData.getString(CUSTOMER_DOB)
        // MARKET and ORDER_ID must be present: a missing key makes !! throw a NullPointerException
        // the first time customerDetail is read, which is doWork's first log line.
        val market: String = inputData.getString(MARKET)!!
        val orderId: String = inputData.getString(ORDER_ID)!!
        // Delivery type is stored by enum name and goes to getByValue without a null guard, unlike
        // documentType below.
        val deliveryType: DeliveryType = DeliveryType.getByValue(inputData.getString(DELIVERY_TYPE))
        val documentNumber: String? = inputData.getString(DOCUMENT_NUMBER)
        // The lookup runs only when a value was stored, so a null document type stays null and
        // never reaches getByValue.
        val documentType: DocumentType? = inputData.getString(DOCUMENT_TYPE)?.let { DocumentType.getByValue(it) }
        val driverUUID: String? = inputData.getString(DRIVER_UUID)

        CustomerDetail(customerName, customerDob, market, orderId, deliveryType, documentNumber, documentType, driverUUID)
    }

    override fun doWork(): Single<Result> {
        LogMessagesUtil.printLog(
            TAG,
            "Initiate worker to submit customer details: ${customerDetail.orderId}"
        )

        // The interactor's Completable becomes a Single: on completion the lambda logs and yields
        // Result.success(); on error the lambda is skipped, doOnError logs, and the error still
        // reaches the caller.
        return interactor
            .submitCustomerDetails(customerDetail)
            .toSingle {
                LogMessagesUtil.printLog(
                    TAG,
                    "SubmitCustomerIdDetailsWorker executed ${customerDetail.orderId}"
                )
                Result.success()
            }
            .doOnError { LogMessagesUtil.printErrorLog(TAG, it) }
    }

    /**
     * Returns null for any Data, so missing keys are caught only by the !! reads inside
     * customerDetail.
     */
    override fun validateInput(inputData: Data): Throwable? {
        return null
    }

    override fun onFailure(exception: Throwable) {
        // Reads customerDetail too, so it also depends on MARKET and ORDER_ID being present.
        interactor.logErrorAnalytics(customerDetail, exception)
        LogMessagesUtil.printErrorLog(TAG, exception)
    }

    companion object {

        private const val TAG = "SubmitCustomerIdDetailsWorker"

        /**
         * Keys of the worker's input Data; buildInputData writes and customerDetail reads with
         * these same constants, so both sides must change together.
         */
        private const val CUSTOMER_NAME = "CUSTOMER_NAME"
        private const val CUSTOMER_DOB = "CUSTOMER_DOB"
        private const val ORDER_ID = "ORDER_ID"
        private const val MARKET = "MARKET"
        private const val DELIVERY_TYPE = "DELIVERY_TYPE"
        private const val DOCUMENT_NUMBER = "DOCUMENT_NUMBER"
        private const val DOCUMENT_TYPE = "DOCUMENT_TYPE"
        private const val DRIVER_UUID = "DRIVER_UUID"

        /** Helper method to build the Data for the worker.  */
        fun buildInputData(customerDetail: CustomerDetail): Data {
            val builder = Data.Builder()
            builder.putString(CUSTOMER_NAME, customerDetail.customerName)
            builder.putString(CUSTOMER_DOB, customerDetail.customerDOB)
            builder.putString(ORDER_ID, customerDetail.orderId)
            builder.putString(MARKET, customerDetail.market)
            // Enums are stored by name; a null documentType is stored as null.
            builder.putString(DELIVERY_TYPE, customerDetail.deliveryType.name)
            builder.putString(DOCUMENT_NUMBER, customerDetail.documentNumber)
            builder.putString(DOCUMENT_TYPE, customerDetail.documentType?.name)
            builder.putString(DRIVER_UUID, customerDetail.driverUUID)
            return builder.build()
        }

        /**
         * Enqueues the worker as unique work keyed by the order id.
         */
        fun enqueue(workManager: WorkManager, customerDetail: CustomerDetail): Operation =
            workManager.enqueueUniqueWork(
                customerDetail.orderId,
                ExistingWorkPolicy.APPEND_OR_REPLACE, newWorkRequest(customerDetail))

        /**
         * Tagged with the shared OnlineWorker tag, retried with linear backoff starting at
         * OnlineWorker.BACKOFF_DELAY milliseconds, and held until the network is connected.
         */
        private fun newWorkRequest(customerDetail: CustomerDetail): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<SubmitCustomerDetailsWorker>()
                .addTag(OnlineWorker.WORKER_TAG)
                .setBackoffCriteria(BackoffPolicy.LINEAR, OnlineWorker.BACKOFF_DELAY, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
                .setInputData(buildInputData(customerDetail))
                .build()
    }

    /**
     * This interface would be used to inject and create [Worker] instance if interested clients are using specific dependency injections.
     */
    interface Factory : RxWorkerFactory {
        /**
         * Narrows create to return this worker type, so a factory can build it together with its
         * interactor.
         */
        override fun create(appContext: Context, params: WorkerParameters): SubmitCustomerDetailsWorker
    }
}
