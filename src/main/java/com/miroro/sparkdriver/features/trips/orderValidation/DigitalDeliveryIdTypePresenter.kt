/*
 * Drives a screen where the driver picks the customer's ID type and records it as proof of
 * delivery. attachView subscribes to two shared subjects and then loads the ID types. Each type is
 * wrapped in an adapter item that holds both subjects, so a selection in the list comes back here
 * as the chosen IDType. initialize must supply the task before idTypeValidated saves a
 * customer-verification proof for it and reports the outcome to the view.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.idtype.IDTypeRepository
import com.miroro.sparkdriver.data.model.ProofOfDelivery
import com.miroro.sparkdriver.data.model.ProofType
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.idtype.IDType
import com.miroro.sparkdriver.data.proofofdelivery.ProofOfDeliveryRepository
import com.miroro.sparkdriver.features.IProgressView

import io.reactivex.subjects.PublishSubject

class DigitalDeliveryIdTypePresenter(
    private val repository: IDTypeRepository,
    private val proofOfDeliveryRepository: ProofOfDeliveryRepository
) : LifecyclePresenter<IDigitalDeliveryIdTypeView>() {

    /**
     * Holds the last ID type emitted by an adapter item and stays null until one is selected,
     * which makes idTypeValidated only log.
     */
    private var idType: IDType? = null
    private var task: Task? = null
    /**
     * Shared with every adapter item, and a PublishSubject delivers only to current subscribers,
     * so attachView subscribes before binding the items.
     */
    val idTypeListObserver: PublishSubject<IDType> = PublishSubject.create()
    val notifyDataChangedObserver: PublishSubject<Int> = PublishSubject.create()

    override fun attachView(view: IDigitalDeliveryIdTypeView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        setupNotifyDataChangedEvent()
        setupIdTypeListChangedEvent()
        loadIdTypes()
    }

    private fun bindIdTypeList(idTypeList: List<IDType>) {
        val adapterIdTypeList = idTypeList.map {
            DigitalDeliveryIdTypeAdapterItem(it, idTypeListObserver, notifyDataChangedObserver)
        }
        view?.updateIdTypeList(adapterIdTypeList)
    }

    private fun loadIdTypes() {
        // Shows the progress bar on subscribe, and doFinally hides it after either success or
        // error.
        val idTypesSingle = applySchedulers(repository.getCustomerIdTypes())
            .doOnSubscribe { (view as? IProgressView)?.progressBarVisibility(true) }
        // Hides the progress bar once loading is over
        val disposable = idTypesSingle
            .doFinally { (view as? IProgressView)?.progressBarVisibility(false) }
            .subscribe(
                { bindIdTypeList(it.types) },
                {
                    logger.printLog(LOG_TAG, "ID type list binding error.")
                }
            )
        autoDispose(disposable)
    }

    private fun setupIdTypeListChangedEvent() {
        val disposable = idTypeListObserver
            .subscribe(
                {
                    // A new selection overwrites the previous one, and nothing here disables the
                    // button again.
                    idType = it
                    view?.enableConfirmButton()
                },
                {
                    logger.printLog(LOG_TAG, "Error on enabling confirm button.")
                }
            )
        autoDispose(disposable)
    }

    private fun setupNotifyDataChangedEvent() {
        val disposable = notifyDataChangedObserver
            .subscribe(
                { view?.updateList() },
                {
                    logger.printLog(LOG_TAG, "Error when selecting ID type.")
                }
            )
        autoDispose(disposable)
    }

    fun idTypeValidated() {
        // Local copies let the null checks smart-cast, since the fields are mutable.
        val idTypeUnsafe = idType
        val taskUnsafe = task
        if (idTypeUnsafe != null && taskUnsafe != null) {
            val disposable = applySchedulers(
                proofOfDeliveryRepository.insertProofOfDelivery(
                    ProofOfDelivery(
                        ProofType.CUSTOMER_VERIFICATION_ID,
                        idTypeUnsafe.description,
                        taskUnsafe.id,
                        taskUnsafe.tripId
                    )
                )
            )
                .doOnComplete { view?.invokeIdValidated() }
                .doOnError {
                    logger.printLog(
                        LOG_TAG,
                        "Error when saving ID type proof of delivery."
                    )
                    // The view is told of the failure here, and the empty subscribe handlers keep
                    // an already handled error from reaching RxJava's global error handler.
                    view?.invokeIdNotValidated()
                }
                .subscribe({}, {})
            autoDispose(disposable)
        } else {
            // Reached when no type was selected or initialize was not called, and the view is not
            // notified.
            logger.printLog(
                LOG_TAG,
                "Error when saving ID type proof of delivery, due null parameters."
            )
        }
    }

    /**
     * Must run before idTypeValidated, and a later call replaces the task.
     */
    fun initialize(task: Task) {
        this.task = task
    }

    companion object {
        private const val LOG_TAG = "IDigitalDeliveryIdTypeView"
    }
}
