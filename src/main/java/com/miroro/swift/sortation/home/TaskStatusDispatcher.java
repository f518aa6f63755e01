/*
 * Pairs a Kotlin one-argument function with an int code, so that one class can act as an RxJava
 * Consumer or an RxJava Function. accept sends each emitted item, with the function, to one of
 * seven static handlers picked by classId. These handlers cover the home, authorize,
 * remove-container, scan-deliver, manifest and sort-center screens. apply ignores classId, always
 * calls SortationTaskStatusUseCase.mapTaskResultAnalytics and returns its result.
 */
package com.miroro.swift.sortation.home;

import com.miroro.swift.sortation.trips.SortationTaskStatusUseCase;
import com.miroro.swift.sortation.trips.authorization.SortCenterAuthorizePresenter;
import com.miroro.swift.sortation.trips.removeContainer.RemoveContainerPresenter;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverInteractor;
import com.miroro.swift.sortation.trips.scanDeliver.ScanDeliverPresenter;
import com.miroro.swift.sortation.trips.scanLoadContainer.ManifestReviewPresenter;
import com.miroro.swift.sortation.trips.sortcenter.SortCenterPresenter;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class TaskStatusDispatcher implements Consumer, Function {
    /**
     * The switch matches 0 and 2 to 6. Code 1 and any other value fall through to
     * SortCenterPresenter.dispatchLoadDataResult.
     */
    public final int classId;
    public final Function1 handleResumeEvent;

    public TaskStatusDispatcher(int classId, Function1 handleResumeEvent) {
        this.classId = classId;
        this.handleResumeEvent = handleResumeEvent;
    }

    // classId selects which presenter or interactor receives the emitted item.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        switch (this.classId) {
            case 0:
                SortationHomePresenter.handleHomeEvent(t, this.handleResumeEvent);
                return;
            case 2:
                SortCenterAuthorizePresenter.handleAuthorizeEvent(t, this.handleResumeEvent);
                return;
            case 3:
                RemoveContainerPresenter.handleRemoveContainerEvent(t, this.handleResumeEvent);
                return;
            case 4:
                // Code 4 is the only branch that reaches an interactor instead of a presenter.
                ScanDeliverInteractor.handleInteractorEvent(t, this.handleResumeEvent);
                return;
            case 5:
                ScanDeliverPresenter.handleScanDeliverEvent(t, this.handleResumeEvent);
                return;
            case 6:
                ManifestReviewPresenter.handleManifestEvent(t, this.handleResumeEvent);
                return;
            // Catches every unmatched code, so an unexpected classId is handled by
            // SortCenterPresenter instead of throwing.
            default:
                SortCenterPresenter.dispatchLoadDataResult(t, this.handleResumeEvent);
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        return SortationTaskStatusUseCase.mapTaskResultAnalytics(t, this.handleResumeEvent);
    }
}
