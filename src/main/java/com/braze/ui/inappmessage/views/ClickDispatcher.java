/*
 * Acts as a View.OnClickListener for several unrelated screens. An int type fixed at construction
 * picks which handler gets the stored target and the clicked view. Each case casts target to the
 * class its handler needs, so the creator must pair each type with a target of that class.
 */
package com.braze.ui.inappmessage.views;

import android.view.View;

import com.google.android.material.search.SearchView;
import com.miroro.sparkdriver.features.login.enter_code.EnterCodeActivity;
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity;
import com.miroro.sparkdriver.features.tripTags.Tag;
import com.miroro.sparkdriver.features.tripTags.TagsContainerView;
import com.miroro.sparkdriver.ui.BaseFragment;
import com.miroro.voice.view.imageSharing.ImageSharingFragment;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Its runtime class has to match the cast in the case for type, or the click throws
     * ClassCastException.
     */
    public final Object target;
    public final int type;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                InAppMessageModalView.d((InAppMessageModalView) this.target, view);
                return;
            case 1:
                SearchView.a((SearchView) this.target, view);
                return;
            case 2:
                EnterCodeActivity.onSendAgainClick((EnterCodeActivity) this.target, view);
                return;
            case 3:
                // Here target is an RxJava subject, not the activity itself, so the handler works
                // with the subject instead of a screen.
                OfferForecastActivity.onRetryClicked((io.reactivex.subjects.c) this.target, view);
                return;
            case 4:
                // For type 4, target is the Tag data item that was clicked, not a view.
                TagsContainerView.onTagClicked((Tag) this.target, view);
                return;
            case 5:
                // For type 5, target is a plain Kotlin function object rather than a screen.
                BaseFragment.notifySnackBarActionClick((Function1) this.target, view);
                return;
            case 6:
                com.miroro.sparkdriver.ui.view.SearchView.onClearClicked((com.miroro.sparkdriver.ui.view.SearchView) this.target, view);
                return;
            case 7:
                ImageSharingFragment.onZoom1xClick((ImageSharingFragment) this.target, view);
                return;
            // Type 8 and any higher number skip the static helpers. They invoke the h function
            // held by target directly, and the clicked view is not passed on.
            default:
                ((com.jalrador.sdk2.inquiry.permissions.c) this.target).h.invoke();
                return;
        }
    }
}
