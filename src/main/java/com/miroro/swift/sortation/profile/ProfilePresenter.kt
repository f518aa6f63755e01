/*
 * Backs the profile screen: when a view attaches, it fetches the driver through the interactor,
 * keeps it, and tells the view which agreement documents the driver has accepted so it can show
 * entries for them. Later taps on those entries are answered from the kept driver by opening the
 * matching document URL. A separate action lists installed apps that can open a geo URI so the
 * view can offer a map chooser. Calls that rely on the driver do nothing until a load has
 * delivered one.
 */
package com.miroro.swift.sortation.profile

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.DefaultNavComponentInfo

import io.reactivex.internal.observers.ConsumerSingleObserver

class ProfilePresenter constructor(
    private val interactor: ProfileInteractor
) : LifecyclePresenter<IProfileView>() {

    /**
     * Last driver delivered by loadDriver; it stays null until the first non-null result, and a
     * later null result leaves the previous value in place.
     */
    private var driver: Driver? = null

    override fun attachView(view: IProfileView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // A new load starts on every attach, so re-attaching refreshes the stored driver and
        // re-announces its documents.
        loadDriver()
    }

    private fun loadDriver() {
        val observable = applySchedulers(interactor.getDriver())
        val driverActionCallback: (Driver?) -> Unit = { driver ->
            if (driver != null) {
                this.driver = driver
            }
            if (driver?.acceptedDocuments?.any {
                    it.docType == DocumentType.TNC.name
                } == true)
                view?.showTermsAndCondition()
            if (driver?.acceptedDocuments?.any {
                    it.docType == DocumentType.NDA.name
                } == true)
                view?.showNonDisclosureDocument()
            if (driver?.acceptedDocuments?.any {
                    it.docType == DocumentType.PR.name
                } == true)
                view?.showPrivacyPolicy()
        }
        val throwableActionCallback: (Throwable) -> Unit =
            { e -> LogMessagesUtil.printErrorLog(TAG, e) }
        // Errors are only logged, which leaves the driver unchanged and shows no document entries.
        val observer = ConsumerSingleObserver<Driver>(driverActionCallback, throwableActionCallback)
        observable.subscribe(observer)
        autoDispose(observer)
    }

    fun getUpdatedSelection(): DefaultNavComponentInfo? {
        return interactor.getDefaultNavInfo()
    }

    fun handleNavigationAppclick(context: Context) {
        // A geo URI at 0,0 matches apps registered to view locations, and flag 0 asks
        // queryIntentActivities for no extra filtering.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"))

        val resolvedActivityList =
            context.packageManager.queryIntentActivities(intent, 0)
        view?.launchMapChooser(resolvedActivityList)
    }

    fun setupViewAccordingToDriver(documentType: DocumentType) {
        // Returns silently if the driver has not loaded, has no accepted documents, or has no
        // document of this type with a URL. For example, a PR tap before loadDriver succeeds does
        // nothing.
        val driver = driver ?: return
        val acceptedDocuments = driver.acceptedDocuments ?: return
        val document = acceptedDocuments.firstOrNull {
            it.docType == documentType.name
        }
        val documentUrl = document?.url ?: return
        // TNC and NDA share launchWebView and differ only in the boolean flag; other document
        // types are ignored.
        when (documentType) {
            DocumentType.TNC -> view?.launchWebView(documentUrl, true)
            DocumentType.NDA -> view?.launchWebView(documentUrl, false)
            DocumentType.PR -> view?.launchWebViewForPrivacyPolicy(documentUrl)
            else -> {}
        }
    }

    companion object {
        private const val TAG = "ProfilePresenter"
    }
}
