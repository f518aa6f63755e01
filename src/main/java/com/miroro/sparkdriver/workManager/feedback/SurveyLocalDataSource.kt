package com.miroro.sparkdriver.workManager.feedback

import android.content.SharedPreferences
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.survey.CRSurvey

/**
 * Keeps each fetched customer survey as JSON under its entity (task) id until its answers are
 * posted.
 */
class SurveyLocalDataSource(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) {

    fun saveSurvey(entityId: String, survey: CRSurvey) =
        sharedPreferences.edit().putString(entityId, gson.toJson(survey)).apply()

    fun loadSurvey(entityId: String): CRSurvey? =
        sharedPreferences.getString(entityId, null)?.let { gson.fromJson(it, CRSurvey::class.java) }

    fun deleteSurvey(entityId: String) = sharedPreferences.edit().remove(entityId).apply()
}
