/*
 * Carries a driver's signed agreement; Gson maps each property to the snake_case key given in its
 * @SerializedName.
 */
package com.miroro.sparkdriver.data.model.training

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgreementDetails(
  @SerializedName("printed_name")
  val printedName: String,
  @SerializedName("driver_signature")
  val driverSignature: String,
  @SerializedName("issue_date")
  val issueDate: Long,
) : Serializable
