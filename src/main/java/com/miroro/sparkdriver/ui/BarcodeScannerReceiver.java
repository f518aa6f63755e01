/*
 * Receives a broadcast and relays it in-process through LocalBroadcastManager, so receivers
 * registered there can hear intents that arrive at this receiver.
 */
package com.miroro.sparkdriver.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BarcodeScannerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the received intent, unchanged, to this context's LocalBroadcastManager.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
