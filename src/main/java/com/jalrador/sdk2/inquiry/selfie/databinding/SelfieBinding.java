/*
 * Holds the selfie camera screen's views as public final fields so callers reach each widget
 * directly, without lookups. The constructor takes all of them at once. getRoot hands back the
 * top-level ConstraintLayout so the whole screen can be attached or shown.
 */
package com.jalrador.sdk2.inquiry.selfie.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrador.sdk2.camera.camera2.Camera2PreviewView;
import com.jalrador.sdk2.inquiry.selfie.view.SelfieOverlayView;
import com.jalrador.sdk2.inquiry.shared.ui.Pi2NavigationBar;

/**
 * A view binding for the selfie camera layout (pi2_selfie_camera).
 */
public final class SelfieBinding implements ViewBinding {
    /**
     * The binding's root, which getRoot returns; the other fields are views inside this layout.
     */
    public final ConstraintLayout rootView;
    public final Button button;
    /**
     * Kept alongside previewViewSelfieCamera, a CameraX PreviewView, so both preview surfaces are
     * reachable from one binding.
     */
    public final Camera2PreviewView camera2Preview;
    public final TextView countdown;
    public final TextView hintMessage;
    public final ProgressBar initializingProgressBar;
    public final Pi2NavigationBar navigationBar;
    public final FrameLayout previewContainer;
    public final PreviewView previewViewSelfieCamera;
    public final SelfieOverlayView selfieWindow;
    public final TextView title;

    /**
     * Stores every argument as given, with no null checks, so a null passed here shows up only
     * when that field is first used.
     */
    public SelfieBinding(ConstraintLayout rootView, Button button, Camera2PreviewView camera2Preview, TextView countdown,
            TextView hintMessage, ProgressBar initializingProgressBar, Pi2NavigationBar navigationBar,
            FrameLayout previewContainer, PreviewView previewViewSelfieCamera, SelfieOverlayView selfieWindow,
            TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.camera2Preview = camera2Preview;
        this.countdown = countdown;
        this.hintMessage = hintMessage;
        this.initializingProgressBar = initializingProgressBar;
        this.navigationBar = navigationBar;
        this.previewContainer = previewContainer;
        this.previewViewSelfieCamera = previewViewSelfieCamera;
        this.selfieWindow = selfieWindow;
        this.title = title;
    }

    /**
     * Returns rootView, the view a host sets as content or adds to a parent to show the whole
     * screen.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
