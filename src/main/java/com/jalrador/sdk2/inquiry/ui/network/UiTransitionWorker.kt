/*
 * Sends one UI step's component values to the server and reports the outcome as one emitted
 * result. run records the step data with the collector, then sends the same transition request
 * either through the network client or, in fallback mode, through the fallback handler. An
 * unsuccessful response's error body is parsed into UiTransitionErrorResponse. Component-level
 * errors become UiTransitionErrors, and any other failure becomes UiTransitionFailure carrying the
 * message and network error info. UiTransitionDependencies groups four of the constructor's
 * collaborators.
 */
package com.jalrador.sdk2.inquiry.ui.network

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.workflow1.Worker
import com.jalrador.sdk2.inquiry.fallbackmode.FallbackModeHandler
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.toErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.shared.data_collection.DataCollector
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UiTransitionWorker(
  private val inquiryId: String,
  private val sessionToken: String,
  private val stepName: String,
  private val component: UiComponent,
  private val componentParams: Map<String, ComponentParam>,
  private val transitionApi: NetworkClient,
  private val moshi: Moshi,
  private val dataCollection: DataCollector,
  private val fallbackMode: FallbackModeHandler
) : Worker<UiTransitionWorker.UiTransitionResult> {

  /**
   * Each run emits exactly one of these results.
   */
  sealed class UiTransitionResult {
    object UiTransitionDone : UiTransitionResult()

    class UiTransitionErrors(
      val errors: List<UiComponentError>
    ) : UiTransitionResult()

    class UiTransitionFailure(
      val message: String?,
      val networkErrorInfo: InternalErrorInfo.NetworkErrorInfo
    ) : UiTransitionResult()
  }

  /**
   * The flow is cold, so nothing is recorded or sent until it is collected, and every collection
   * records and sends again.
   */
  override fun run(): Flow<UiTransitionResult> = flow {
    val uiData = UiStepData(stepName, componentParams)
    dataCollection.record(uiData)

    val transitionApiResult =  if (!fallbackMode.isFallbackMode()) {
      transitionApi.transition(
        inquiryId = inquiryId,
        sessionToken = sessionToken,
        request = TransitionInquiryRequest(
          data = TransitionInquiryRequest.Data(
            attributes = TransitionInquiryRequest.Attributes(
              fields = componentParams
            )
          ),
          meta = TransitionInquiryRequest.Meta(
            componentName = component.name,
            stepName = stepName
          )
        )
      )
    } else {
      // The request is built the same way as in the network branch, but no session token is passed
      // here.
      fallbackMode.submitRequest(
        inquiryId = inquiryId,
        request = TransitionInquiryRequest(
          data = TransitionInquiryRequest.Data(
            attributes = TransitionInquiryRequest.Attributes(
              fields = componentParams
            )
          ),
          meta = TransitionInquiryRequest.Meta(
            componentName = component.name,
            stepName = stepName
          )
        )
      )
    }

    if (!transitionApiResult.isSuccessful) {
      val response = try{
        val errorSource = transitionApiResult.errorBody()?.source()
        if (errorSource != null) {
          // Parsing a clone of the buffer leaves the source's own buffered bytes unconsumed; a
          // JSON null also maps to EMPTY.
          moshi.adapter<UiTransitionErrorResponse>(UiTransitionErrorResponse::class.java).fromJson(
              errorSource.buffer.clone()
            ) ?: UiTransitionErrorResponse.EMPTY
        } else {
          UiTransitionErrorResponse.EMPTY
        }
      } catch (t: IOException) {
        UiTransitionErrorResponse.EMPTY
      } catch (t : JsonDataException) {
        UiTransitionErrorResponse.EMPTY
      }
      // Only the first error entry is checked. For example, errors=[{componentErrors:{a:e1,b:e2}}]
      // emits UiTransitionErrors([e1, e2]) and drops the keys, while a first entry without
      // componentErrors gives UiTransitionFailure with that entry's message, or null.
      if (response != UiTransitionErrorResponse.EMPTY &&
          response.errors?.firstOrNull()?.componentErrors != null
      ) {
        emit(UiTransitionResult.UiTransitionErrors(response.errors?.firstOrNull()?.componentErrors?.values
          ?.toList() ?: emptyList()))
      } else {
        emit(
          UiTransitionResult.UiTransitionFailure(
            response.errors?.firstOrNull()?.message,
            transitionApiResult.toErrorInfo()
          )
        )
      }
    } else {
      emit(UiTransitionResult.UiTransitionDone)
    }
  }

  internal class UiTransitionDependencies(
    val transitionApi: NetworkClient,
    val moshi: Moshi,
    val dataCollection: DataCollector,
    val fallbackMode: FallbackModeHandler
  )
}
