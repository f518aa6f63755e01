/*
 * Describes a certificate that Gson reads from snake_case keys. Every field is nullable, so code
 * reading it must allow the ID, link, expiry and issue, start and completed times to be absent.
 */
package com.miroro.sparkdriver.data.model.training

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CertificateDetails(
  @SerializedName("expiry_date")
  val expiryDate: Long? = null,
  @SerializedName("certificate_id")
  val certificateId: String? = null,
  @SerializedName("certificate_link")
  val certificateLink: String? = null,
  @SerializedName("issue_date")
  val issueDate: Long? = null,
  @SerializedName("start_time")
  val startTime: Long? = null,
  @SerializedName("completed_time")
  val completedTime: Long? = null
) : Serializable
