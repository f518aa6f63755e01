package com.miroro.sparkdriver.features.offerForecast;

import android.view.View;

import io.reactivex.subjects.c;

/**
 * Forwards each click to the bind handler with the subject and the position captured when this
 * listener was built.
 */
public final class DaysViewClickListener implements View.OnClickListener {
    public final int position;
    public final c subject;

    public DaysViewClickListener(int position, c subject) {
        this.subject = subject;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DaysViewAdapter.ViewHolder.m29bind$lambda0(this.subject, this.position, view);
    }
}
