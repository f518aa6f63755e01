/*
 * Saves the progress of a delivery checklist per task so it can be restored later. Each value
 * lives under a key made of a field prefix, an underscore and the task id, so task "T7" uses keys
 * such as "scanComplete_T7". This lets several tasks share one preferences store. Each save method
 * writes its fields with apply(), and getDeliveryChecklistState reads all of them back into a
 * DeliveryChecklistState, filling in defaults for anything never saved.
 */
package com.miroro.sparkdriver.sharedprefs

import android.net.Uri
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.DeliveryChecklistState
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import io.reactivex.Single
import android.content.SharedPreferences

class DeliveryChecklistRepository(
    sharedPreferences: SharedPreferences,
    private val gson: Gson
) : SharedPreferencesRepository(sharedPreferences) {

    fun saveCurPosition(taskId: String, curPosition: Int) {
        val editor = mSharedPreferences.edit()
        editor.putInt("curPosition_$taskId", curPosition)
        editor.apply()
    }

    /**
     * Shares the "location_" key with saveLocationAndSignature, so whichever runs last wins.
     */
    fun saveLocation(taskId: String, location: LocationDetails) {
        val editor = mSharedPreferences.edit()
        editor.putString("location_$taskId", gson.toJson(location))
        editor.apply()
    }

    /**
     * Uris are stored with toString() and rebuilt with Uri.parse() when the state is read.
     */
    fun savePhotoUri(taskId: String, photoUri: Uri) {
        val editor = mSharedPreferences.edit()
        editor.putString("photoUri_$taskId", photoUri.toString())
        editor.apply()
    }

    fun saveCompressedPhotoUri(taskId: String, compressedPhotoUri: Uri) {
        val editor = mSharedPreferences.edit()
        editor.putString("compressedPhotoUri_$taskId", compressedPhotoUri.toString())
        editor.apply()
    }

    fun saveDropOffLocation(taskId: String, packageLocation: String) {
        val editor = mSharedPreferences.edit()
        editor.putString("packageLocation_$taskId", packageLocation)
        editor.apply()
    }

    /**
     * Both values go through one editor and one apply(), so they are written together rather than
     * as two separate edits.
     */
    fun saveLocationAndSignature(taskId: String, signature: String, location: LocationDetails) {
        val editor = mSharedPreferences.edit()
        editor.putString("signature_$taskId", signature)
        editor.putString("location_$taskId", gson.toJson(location))
        editor.apply()
    }

    /**
     * This flag and the three similar ones below are only ever set to true here. No method in this
     * class sets them back to false.
     */
    fun saveScanComplete(taskId: String) {
        val editor = mSharedPreferences.edit()
        editor.putBoolean("scanComplete_$taskId", true)
        editor.apply()
    }

    fun saveAgeVerified(taskId: String) {
        val editor = mSharedPreferences.edit()
        editor.putBoolean("ageVerified_$taskId", true)
        editor.apply()
    }

    fun saveDigitalDeliveryVerified(taskId: String) {
        val editor = mSharedPreferences.edit()
        editor.putBoolean("digitalDeliveryVerified_$taskId", true)
        editor.apply()
    }

    fun saveReturnLabelScanned(taskId: String) {
        val editor = mSharedPreferences.edit()
        editor.putBoolean("returnLabelScanned_$taskId", true)
        editor.apply()
    }

    /**
     * Stored as Gson JSON. clearReturnReason removes the key, so the restored state has a null
     * reason again.
     */
    fun saveReturnReason(taskId: String, returnReason: ReturnReason) {
        val editor = mSharedPreferences.edit()
        editor.putString("returnReason_$taskId", gson.toJson(returnReason))
        editor.apply()
    }

    fun clearReturnReason(taskId: String) {
        val editor = mSharedPreferences.edit()
        editor.remove("returnReason_$taskId")
        editor.apply()
    }

    fun saveDeliveryTime(taskId: String, deliveryTime: Long) {
        val editor = mSharedPreferences.edit()
        editor.putLong("deliveryTime_$taskId", deliveryTime)
        editor.apply()
    }

    /**
     * The reads run when the Single is subscribed, on the subscribing thread, not when this method
     * is called. Missing values fall back to: position 0, an empty LocationDetails(), null for the
     * uris, drop-off location, signature and return reason, false for every flag, and 0 for
     * delivery time. An exception thrown inside the create block, such as from malformed JSON, is
     * delivered to onError by RxJava.
     */
    fun getDeliveryChecklistState(taskId: String): Single<DeliveryChecklistState> {
        return Single.create { emitter ->
            val curPosition = mSharedPreferences.getInt("curPosition_$taskId", 0)
            val locationString = mSharedPreferences.getString("location_$taskId", null)
            val location = locationString?.let { gson.fromJson(it, LocationDetails::class.java) } ?: LocationDetails()
            val photoUriString = mSharedPreferences.getString("photoUri_$taskId", null)
            val photoUri = photoUriString?.let { Uri.parse(it) }
            val compressedPhotoUriString =
                mSharedPreferences.getString("compressedPhotoUri_$taskId", null)
            val compressedPhotoUri = compressedPhotoUriString?.let { Uri.parse(it) }
            val packageLocation = mSharedPreferences.getString("packageLocation_$taskId", null)
            val signature = mSharedPreferences.getString("signature_$taskId", null)

            val scanComplete = mSharedPreferences.getBoolean("scanComplete_$taskId", false)
            val ageVerified = mSharedPreferences.getBoolean("ageVerified_$taskId", false)
            val returnLabelScanned = mSharedPreferences.getBoolean("returnLabelScanned_$taskId", false)
            val returnReasonJson = mSharedPreferences.getString("returnReason_$taskId", null)
            val returnReason = returnReasonJson?.let { gson.fromJson(returnReasonJson, ReturnReason::class.java) }
            val deliveryTime = mSharedPreferences.getLong("deliveryTime_$taskId", 0L)
            val digitalDeliveryVerified =
                mSharedPreferences.getBoolean("digitalDeliveryVerified_$taskId", false)

            // Arguments are positional and must follow the DeliveryChecklistState constructor
            // order. Several are Booleans, so swapping two of them would still compile.
            emitter.onSuccess(
                DeliveryChecklistState(
                    curPosition,
                    location,
                    photoUri,
                    compressedPhotoUri,
                    packageLocation,
                    signature,
                    scanComplete,
                    ageVerified,
                    returnLabelScanned,
                    returnReason,
                    deliveryTime,
                    digitalDeliveryVerified
                )
            )
        }
    }

    /**
     * Takes no task id and delegates to the inherited clear() instead of removing one task's keys.
     */
    fun deleteDeliveryChecklistState() {
        clear()
    }
}
