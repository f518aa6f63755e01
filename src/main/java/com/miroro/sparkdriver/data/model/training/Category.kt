/*
 * Classifies training content from a category string. Each public check parses the string
 * case-insensitively with English upper-casing, so null or unknown text becomes NOT_SET and fails
 * every check.
 */
package com.miroro.sparkdriver.data.model.training

import java.util.Locale

enum class Category {
  CERTIFICATION,
  TRAINING,
  AGREEMENT,
  GETTING_STARTED,
  NOT_SET;

  companion object {

    private val categoryValues = values().associateBy(Category::name)
    private val certificationList = setOf(AGREEMENT, CERTIFICATION)

    private fun getByValue(value: String?) = categoryValues[value?.uppercase(Locale.ENGLISH)] ?: NOT_SET

    fun isCategoryAgreement(category: String?) = getByValue(category) == AGREEMENT

    fun isCategoryCertification(category: String?) =
      getByValue(category) == CERTIFICATION

    fun isCategoryGettingStarted(category: String?) =
      getByValue(category) == GETTING_STARTED

    fun isCategoryTraining(category: String?) =
      getByValue(category) == TRAINING

    /**
     * This is true for both AGREEMENT and CERTIFICATION; for example, "agreement" qualifies while
     * "training" does not.
     */
    fun isCertification(category: String?) = certificationList.contains(getByValue(category))
  }
}
