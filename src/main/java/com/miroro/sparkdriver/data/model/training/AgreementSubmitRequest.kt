/*
 * Submits an agreement's status for a market and program, nesting AgreementDetails; Gson renames
 * only programId, to program_id.
 */
package com.miroro.sparkdriver.data.model.training

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgreementSubmitRequest (
  val market: String,
  @SerializedName("program_id")
  val programId: String,
  val status: CertificateStatus,
  val details: AgreementDetails
) : Serializable
