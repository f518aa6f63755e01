/*
 * Android MediaPlayer completion listener that hands the finished player to
 * AlertManager.stopAndRelease.
 */
package com.miroro.sparkdriver.util.wrapper;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        AlertManager.stopAndRelease(player);
    }
}
