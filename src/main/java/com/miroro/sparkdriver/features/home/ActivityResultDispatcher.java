/*
 * Adapts one activity result callback to two screens: kind 0 passes the result as a permission map
 * to HomeActivity, and any other kind passes it as a picked Uri to ImageSharingFragment.
 */
package com.miroro.sparkdriver.features.home;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.miroro.voice.view.imageSharing.ImageSharingFragment;

import java.util.Map;

/** Shared activity result callback; {@code kind} selects the receiving screen. */
public final class ActivityResultDispatcher implements ActivityResultCallback {
  public final Object host;
  public final int kind;

  public ActivityResultDispatcher(Object host, int kind) {
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final void onActivityResult(Object param) {
    // A host or result of the wrong type for the chosen kind throws ClassCastException at the
    // cast.
    switch (this.kind) {
      case 0:
        HomeActivity.onPermissionsRequestResult(
                (HomeActivity) host, (Map<String, Boolean>) param);
        break;
      default:
        ImageSharingFragment.onImagePicked(
                (ImageSharingFragment) host, (Uri) param);
    }
  }
}
