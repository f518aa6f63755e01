/*
 * Keeps app settings in the injected SharedPreferences through the inherited mSharedPreferences:
 * flags for dismissed dialogs, display counters, cached text values and objects serialized to JSON
 * with Gson. Most keys are fixed constants. The offer alert counter and the offer do-not-show flag
 * instead append the offer id to a prefix, so each offer gets its own entry. Every setter writes
 * through an editor that applies asynchronously, so a later read in the same process sees the new
 * value while the disk write may lag. Every read supplies a default, so nothing has to be written
 * before first use.
 */
package com.miroro.sparkdriver.sharedprefs

import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.wrapper.TextUtilsWrapper
import com.miroro.swift.sortation.model.DefaultNavComponentInfo

/**
 * Stores shared preferences data pertaining to the app.
 */
class SettingsRepository(private val sharedPreferences: SharedPreferences,
                         private val gson: Gson,
                         private val textUtils: TextUtilsWrapper)
    : SharedPreferencesRepository(sharedPreferences) {

    companion object {
        const val SETTINGS_REPOSITORY = "com.miroro.spade.SETTINGS"

        /**
         * Used as a prefix with the offer id appended: offer "A1" gives the key
         * OFFER_ACCEPTANCE_ALERT_DISPLAY_COUNTA1.
         */
        private const val OFFER_ACCEPTANCE_ALERT_DISPLAY_COUNT = "OFFER_ACCEPTANCE_ALERT_DISPLAY_COUNT"
        private const val DO_NOT_SHOW_ME_ABOUT_TIME_SLOT_AGAIN = "DO_NOT_SHOW_ME_ABOUT_TIME_SLOT_AGAIN"
        private const val DO_NOT_ASK_ME_ABOUT_LOCATION_AGAIN = "DO_NOT_ASK_ME_ABOUT_LOCATION_AGAIN"
        private const val DO_NOT_SHOW_ME_ABOUT_REJECT_TASK_AGAIN = "DO_NOT_SHOW_ME_ABOUT_REJECT_TASK_AGAIN"
        private const val DISPATCHER_PHONE = "DISPATCHER_PHONE"
        private const val CURRENT_ONBOARDING_SCREEN = "CURRENT_ONBOARDING_SCREEN"
        private const val DO_NOT_SHOW_THIS_ALERT = "DO_NOT_SHOW_THIS_ALERT"
        private const val TASK_BOTTOM_SHEET_COUNT = "TASK_BOTTOM_SHEET_COUNT"
        private const val SPARK_NOW_NUDGE_NOTIFICATION = "SPARK_NOW_NUDGE_NOTIFICATION"
        private const val DRIVER_REFRESH_NEEDED = "DRIVER_REFRESH_NEEDED"
        private const val DEFAULT_NAV_COMPONENT_INFO = "DEFAULT_NAV_COMPONENT_INFO"
        private const val REFRESH_HOME_SCREEN = "REFRESH_HOME_SCREEN"
        private const val REFRESH_OFFER_NOTIFICATION = "REFRESH_OFFER_NOTIFICATION"
        private const val REFRESH_USER_AVAILABILITY = "REFRESH_USER_AVAILABILITY"
        private const val RETURN_REASON_POSITION = "RETURN_REASON_POSITION"
        private const val RETURN_REASON = "RETURN_REASON"
        private const val AVAILABILITY_TEXT = "AVAILABILITY_TEXT"
        private const val APP_RATING_REQUIRED = "APP_RATING_REQUIRED"

        private const val PAYCHECK_EARNINGS_INFO_SHOWN = "PAYCHECK_EARNINGS_INFO_SHOWN"
    }

    /**
     * Returns 0 for an offer whose counter was never incremented.
     */
    fun getDisplayAlertCount(offerId: String): Int =
            mSharedPreferences.getInt("$OFFER_ACCEPTANCE_ALERT_DISPLAY_COUNT$offerId", 0)

    fun incrementDisplayAlertCount(offerId: String) {
        mSharedPreferences.edit {
            // Reads the stored value, not the editor's pending one, and adds one: a stored 2
            // becomes 3, and a missing entry becomes 1.
            val displayCount = getDisplayAlertCount(offerId) + 1
            putInt("$OFFER_ACCEPTANCE_ALERT_DISPLAY_COUNT$offerId", displayCount)
        }
    }

    /**
     * Stores the checkbox state per offer under DO_NOT_SHOW_THIS_ALERT plus the offer id.
     * isDoNotAskMeAgainCheckedForOfferAcceptance reads the same key, defaulting to false.
     */
    fun checkDoNotAskMeAgain(isChecked: Boolean, offerId: String) {
        mSharedPreferences.edit {
            putBoolean("$DO_NOT_SHOW_THIS_ALERT$offerId", isChecked)
        }
    }

    fun isDoNotAskMeAgainCheckedForOfferAcceptance(offerId: String): Boolean =
            mSharedPreferences.getBoolean("$DO_NOT_SHOW_THIS_ALERT$offerId", false)

    /**
     * Reads as false when the key has never been written.
     */
    fun isCheckedDoNotShowMeTimeSlotAgain(): Boolean =
            mSharedPreferences.getBoolean(DO_NOT_SHOW_ME_ABOUT_TIME_SLOT_AGAIN, false)

    // Do_not_ask_me_again_checked for location dialog
    fun setDoNotAskMeAgainAboutLocation(isDoNotAskAgain: Boolean) {
        mSharedPreferences.edit { putBoolean(DO_NOT_ASK_ME_ABOUT_LOCATION_AGAIN, isDoNotAskAgain) }
    }

    fun getDoNotAskMeAgainAboutLocation() =
            mSharedPreferences.getBoolean(DO_NOT_ASK_ME_ABOUT_LOCATION_AGAIN, false)

    /**
     * Save boolean data in order to
     * dont show re reject the task.
     */
    fun setDoNotShowMeRejectTaskAgain(isDoNotAskAgain: Boolean) {
        mSharedPreferences.edit { putBoolean(DO_NOT_SHOW_ME_ABOUT_REJECT_TASK_AGAIN, isDoNotAskAgain) }
    }

    fun getDoNotShowMeRejectTaskAgain() = mSharedPreferences.getBoolean(DO_NOT_SHOW_ME_ABOUT_REJECT_TASK_AGAIN, false)

    /**
     * An unset key reads as the empty string. The setter uses an explicit editor with apply(),
     * which has the same effect as the edit block used elsewhere.
     */
    var dispatcherNumber: String
        get() = mSharedPreferences.getString(DISPATCHER_PHONE, "")
        set(value) = with(mSharedPreferences.edit()) {
            putString(DISPATCHER_PHONE, value)
            apply()
        }

    /**
     * The setter stores the enum name, and the getter passes that name back to
     * OnboardingScreen.getFromValue. The getter passes "UNKNOWN" when nothing has been stored.
     */
    var currentOnboardingScreen: OnboardingScreen
        get() = OnboardingScreen.getFromValue(mSharedPreferences.getString(CURRENT_ONBOARDING_SCREEN, "UNKNOWN"))
        set(value) = with(mSharedPreferences.edit()) {
            putString(CURRENT_ONBOARDING_SCREEN, value.name)
            apply()
        }

    /* Save boolean data in order to show paycheck earnings info on home screen */
    val isPaycheckEarningInfoShown: Boolean
        get() = mSharedPreferences.getBoolean(PAYCHECK_EARNINGS_INFO_SHOWN, false)

    /**
     * One-way: this only ever sets the flag to true.
     */
    fun setPaycheckEarningInfoShown() {
        mSharedPreferences.edit {
            putBoolean(PAYCHECK_EARNINGS_INFO_SHOWN, true)
        }
    }

    /**
     * Stores how many times the task bottom sheet was displayed
     */
    fun setTaskBottomSheetDisplayCount(taskBottomSheetDisplayCount: Int) {
        // Stores the caller's count as given. Unlike the offer alert counter, incrementing is left
        // to the caller.
        mSharedPreferences.edit {
            putInt(TASK_BOTTOM_SHEET_COUNT, taskBottomSheetDisplayCount)
        }
    }

    fun getTaskBottomSheetDisplayCount(): Int {
        return mSharedPreferences.getInt(TASK_BOTTOM_SHEET_COUNT, 0)
    }

    fun getUpdateInactiveNotification(): Notification? {
        // With no stored value, the empty default goes straight to Gson, with no emptiness check
        // as in defaultNavigationInfo.
        val alertJson: String? = mSharedPreferences.getString(SPARK_NOW_NUDGE_NOTIFICATION, "")
        return gson.fromJson(alertJson, Notification::class.java)
    }

    fun setUpdateInactiveNotification(notification: Notification?) {
        // null is stored as "null", which getUpdateInactiveNotification reads back as null.
        val notificationJson = gson.toJson(notification)
        mSharedPreferences.edit {
            putString(SPARK_NOW_NUDGE_NOTIFICATION, notificationJson)
        }
    }

    var defaultNavigationInfo: DefaultNavComponentInfo?
        get() {
            val json: String? = mSharedPreferences.getString(DEFAULT_NAV_COMPONENT_INFO, "")
            // An unset key yields the empty default and returns null without calling Gson. The
            // string "null", which the setter writes for a null value, passes this check, and Gson
            // parses it back to null.
            return if (textUtils.isEmpty(json)) {
                null
            } else gson.fromJson(json, DefaultNavComponentInfo::class.java)
        }
        set(defaultNavComponentInfo) {
            val json = gson.toJson(defaultNavComponentInfo)
            // The outer apply is Kotlin's scope function, not SharedPreferences apply. The inner
            // edit block performs the asynchronous write.
            mSharedPreferences.apply {
                edit {
                    putString(DEFAULT_NAV_COMPONENT_INFO, json)
                }
            }
        }

    fun setRefreshHomeScreen(refreshNeeded: Boolean) {
        mSharedPreferences.edit {
            putBoolean(REFRESH_HOME_SCREEN, refreshNeeded)
        }
    }

    /**
     * Defaults to true, so the home screen counts as needing a refresh until false is stored.
     */
    fun getRefreshHomeScreen() = mSharedPreferences.getBoolean(REFRESH_HOME_SCREEN, true)

    fun setRefreshOfferNotification(refreshNeeded: Boolean) {
        mSharedPreferences.edit {
            putBoolean(REFRESH_OFFER_NOTIFICATION, refreshNeeded)
        }
    }

    fun setRefreshUserAvailability(refreshNeeded: Boolean) {
        mSharedPreferences.edit {
            putBoolean(REFRESH_USER_AVAILABILITY, refreshNeeded)
        }
    }

    /**
     * -1 means that no position has been stored, or that clearReturnReason removed it.
     */
    var returnReasonPosition: Int
        get() = mSharedPreferences.getInt(RETURN_REASON_POSITION, -1)
        set(position) {
            mSharedPreferences.edit {
                putInt(RETURN_REASON_POSITION, position)
            }
        }

    /**
     * Uses the same empty check and JSON scheme as defaultNavigationInfo, with ReturnReason as the
     * target type.
     */
    var returnReason: ReturnReason?
        get() {
            val json: String? = mSharedPreferences.getString(RETURN_REASON, "")
            return if (textUtils.isEmpty(json)) {
                null
            } else gson.fromJson(json, ReturnReason::class.java)
        }
        set(reason) {
            val json = gson.toJson(reason)
            mSharedPreferences.apply {
                edit {
                    putString(RETURN_REASON, json)
                }
            }
        }

    /**
     * Removes the position and the reason in one edit, so they are cleared together. Afterwards
     * returnReasonPosition reads -1 and returnReason reads null.
     */
    fun clearReturnReason() {
        mSharedPreferences.apply {
            edit {
                remove(RETURN_REASON_POSITION)
                remove(RETURN_REASON)
            }
        }
    }

    /**
     * An unset key reads as the empty string.
     */
    var availabilityText: String
        get() = mSharedPreferences.getString(AVAILABILITY_TEXT, "")
        set(text) {
            mSharedPreferences.apply {
                edit {
                    putString(AVAILABILITY_TEXT, text)
                }
            }
        }

    /**
     * Backed by the APP_RATING_REQUIRED key, and reads as false when unset.
     */
    var appRatingRequested: Boolean
        get() = mSharedPreferences.getBoolean(APP_RATING_REQUIRED, false)
        set(requested) {
            mSharedPreferences.apply {
                edit {
                    putBoolean(APP_RATING_REQUIRED, requested)
                }
            }
        }

    /**
     * Delegates to the clear() inherited from SharedPreferencesRepository.
     */
    fun deleteSettings() {
        this.clear()
    }
}
