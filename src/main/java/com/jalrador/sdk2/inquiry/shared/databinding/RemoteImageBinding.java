/*
 * Binds the remote image layout, whose root is itself an ImageView, so contentView and imageView
 * are the same object. inflate casts the inflated root directly, so a layout with another root
 * type throws ClassCastException.
 */
package com.jalrador.sdk2.inquiry.shared.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.miroro.sparkdriver.R;

/**
 * The views of pi2_ui_remote_image, a remote image component: the image view is the root.
 */
public final class RemoteImageBinding implements ViewBinding {
    public final ImageView contentView;
    public final ImageView imageView;

    public RemoteImageBinding(ImageView contentView) {
        this.contentView = contentView;
        this.imageView = contentView;
    }

    @Override
    public ImageView getRoot() {
        return contentView;
    }

    public static RemoteImageBinding inflate(LayoutInflater inflater) {
        return new RemoteImageBinding((ImageView) inflater.inflate(R.layout.pi2_ui_remote_image, null, false));
    }
}
