/*
 * Records an app start timestamp in SharedPreferences and later reports the milliseconds since it
 * through DateUtilsWrapper. Both methods return lazy Rx sources. setAppStartTime must therefore be
 * subscribed before getTimeDiffFromAppStart can succeed.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException

class ScreenLoadTimeRepository(
    sharedPreferences: SharedPreferences,
    private val dateUtilsWrapper: DateUtilsWrapper
) : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val SCREEN_LOAD_TIME_PREFERENCES = "ScreenLoadTimeSharedPreferences"
        const val SCREEN_LOAD_TIME_REPOSITORY = "com.miroro.sparkdriver.sharedprefs.ScreenLoadTimeRepository"
        const val APP_START_TIME_EPOCH = "APP_START_TIME_EPOCH"
    }

    /**
     * The default timestamp is taken when this method is called, not when the Completable is
     * subscribed. A late subscription therefore still stores the earlier time.
     */
    fun setAppStartTime(currentTimeEpoch: Long = dateUtilsWrapper.getCurrentTimeEpoch()) =
        Completable.fromAction {

            val preferenceEditor = mSharedPreferences.edit()

            preferenceEditor.putLong(APP_START_TIME_EPOCH, currentTimeEpoch)

            preferenceEditor.apply()
        }

    fun getTimeDiffFromAppStart(): Single<Long> =
        Single.create { emitter ->
            val currentTimeEpoch = mSharedPreferences.getLong(APP_START_TIME_EPOCH, 0L)

            // A stored 0 counts the same as no value, so it produces the "start time not set"
            // error rather than a time difference.
            if (0L != currentTimeEpoch) {
                emitter.onSuccess(dateUtilsWrapper.getMilliSecondsSince(currentTimeEpoch))
            } else {
                emitter.onError(IOException("start time not set"))
            }
        }
}
