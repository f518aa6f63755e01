/*
 * Stores task state in SharedPreferences, reached through the base class's
 * getMSharedPreferences(): the current Task as a Gson JSON string under one fixed key, and
 * per-order values under keys made by appending the order id to a prefix. Each write uses apply(),
 * so a following read sees the new value though the disk write happens later.
 */
package com.miroro.sparkdriver.sharedprefs;

import android.content.SharedPreferences;
import androidx.annotation.Nullable;
import com.google.gson.Gson;
import com.miroro.sparkdriver.data.model.Task;

/**
 * Keeps the task the driver is delivering now (as Gson JSON), which contactless-delivery alerts
 * were shown per order, and the driver's signature per order for alcohol deliveries.
 */
public class TaskRepository extends SharedPreferencesRepository {

    static final String CURRENT_TASK = "TaskRepository.CURRENT_TASK";
    /**
     * A prefix only: order id "123" gives the key
     * TaskRepository.CONTACTLESS_DELIVERY_ALERT_SHOWN_123, so each order keeps its own flag; a
     * null id becomes the suffix "null" by Java string concatenation.
     */
    static final String CONTACTLESS_DELIVERY_ALERT_SHOWN = "TaskRepository.CONTACTLESS_DELIVERY_ALERT_SHOWN_";
    static final String DRIVER_SIGNATURE = "TaskRepository.DRIVER_SIGNATURE_";

    private final Gson gson;

    public TaskRepository(SharedPreferences sharedPreferences, Gson gson) {
        super(sharedPreferences);
        this.gson = gson;
    }

    /**
     * @return the stored current task, or null when none is stored
     */
    @Nullable
    public Task getCurrentTask() {
        // A missing key reads as null, which is how no task is told apart from a stored one;
        // clearCurrentTask() removes the key to return to that state.
        String json = getMSharedPreferences().getString(CURRENT_TASK, null);
        return json == null ? null : gson.fromJson(json, Task.class);
    }

    public void setCurrentTask(Task task) {
        getMSharedPreferences().edit().putString(CURRENT_TASK, gson.toJson(task)).apply();
    }

    public void clearCurrentTask() {
        getMSharedPreferences().edit().remove(CURRENT_TASK).apply();
    }

    public boolean hasShownContactlessDeliveryAlert(String orderId) {
        return getMSharedPreferences().getBoolean(CONTACTLESS_DELIVERY_ALERT_SHOWN + orderId, false);
    }

    public void setShownContactlessDeliveryAlert(String orderId) {
        getMSharedPreferences().edit().putBoolean(CONTACTLESS_DELIVERY_ALERT_SHOWN + orderId, true).apply();
    }

    @Nullable
    public String getDriverSignature(String orderId) {
        return getMSharedPreferences().getString(DRIVER_SIGNATURE + orderId, null);
    }

    public void setDriverSignature(String orderId, String driverSignature) {
        getMSharedPreferences().edit().putString(DRIVER_SIGNATURE + orderId, driverSignature).apply();
    }

    public void removeDriverSignature(String orderId) {
        getMSharedPreferences().edit().remove(DRIVER_SIGNATURE + orderId).apply();
    }
}
