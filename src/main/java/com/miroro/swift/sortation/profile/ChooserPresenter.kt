/*
 * Turns ResolveInfo entries into list rows and stores the app the user picks. Every row gets the
 * same PublishSubject, and attachView subscribes to it. Each emitted DefaultNavComponentInfo is
 * saved through the interactor, and then the view is asked to dismiss. The subscription is handed
 * to autoDispose so it ends with the attached lifecycle.
 */
package com.miroro.swift.sortation.profile

import android.content.pm.ResolveInfo
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.extensions.getTAG
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.swift.sortation.model.DefaultNavComponentInfo
import com.miroro.swift.sortation.profile.ui.MapChooserListItem
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class ChooserPresenter @Inject constructor(private val interactor: ChooserInteractor) : LifecyclePresenter<IChooserView>() {

    /**
     * This one subject is shared by all rows and the subscription, so any row that pushes into it
     * triggers a save.
     */
    private var navSelectObserver: PublishSubject<DefaultNavComponentInfo> = PublishSubject.create<DefaultNavComponentInfo>()

    /**
     * Lets the caller supply the subject instead of the default one, for example to emit a
     * selection directly.
     */
    constructor(interactor: ChooserInteractor, navSelectObserver: PublishSubject<DefaultNavComponentInfo>) : this(interactor) {
        this.navSelectObserver = navSelectObserver
    }

    override fun attachView(view: IChooserView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Subscribing after super.attachView means the view is already set when the first
        // selection arrives.
        setNavSelectedEvent()
    }

    private fun handleNavSelection(defaultNavComponentInfo: DefaultNavComponentInfo) {
        // The choice is saved before the dismiss, so anything the dismiss triggers (such as the
        // activity refreshing its label) reads the new value.
        interactor.saveDefaultNavInfo(defaultNavComponentInfo)
        view?.dismissBottomSheet()
    }

    private fun setNavSelectedEvent() {
        // If the subject sends an error, it is only logged, and the subscription ends, so later
        // selections are not handled.
        val subscription = navSelectObserver.subscribe({ defaultNavigationInfo ->
            handleNavSelection(defaultNavigationInfo)
        }, { error ->
            LogMessagesUtil.printErrorLog(getTAG(), error)
        })
        autoDispose(subscription)
    }

    fun initialize(resolveInfoList: List<ResolveInfo>) {
        // When no view is attached, nothing is shown and the rows are thrown away.
        view?.showMapListItems(resolveInfoList.map {
            MapChooserListItem(it, navSelectObserver)
        })
    }
}
