package com.miroro.swift.sortation.trips;

import android.media.MediaPlayer;

/** Hands a player whose playback has completed to Utils.Companion.releasePlayer. */
public final class MediaPlayerCompletionListener implements MediaPlayer.OnCompletionListener {
  /**
   * Called when playback reaches its end, once per completed playback.
   */
  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    // The finished player goes straight to release and is not kept for replay.
    Utils.Companion.releasePlayer(mediaPlayer);
  }
}
