package com.miroro.sparkdriver.features.offerForecast;

import android.view.View;

import io.reactivex.subjects.PublishSubject;

/**
 * Emits on the subject, if there is one, the position captured when this listener was built.
 */
public final class DaysViewClickListener implements View.OnClickListener {
    public final int position;
    public final PublishSubject subject;

    public DaysViewClickListener(int position, PublishSubject subject) {
        this.subject = subject;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (this.subject != null) {
            this.subject.onNext(Integer.valueOf(this.position));
        }
    }
}
