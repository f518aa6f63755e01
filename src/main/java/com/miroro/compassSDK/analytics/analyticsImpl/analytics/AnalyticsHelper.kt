/*
 * Turns SDK outcomes into typed analytics events and passes them to
 * AnalyticsUtils.sendAnalyticsEvent. initializeAnalytics installs a CompassAnalytics wrapping a
 * new AnalyticsDefaultImpl on the application context and records a "start" initialization event;
 * analyticFinishEvent records the matching "finish". Workflow type, id and value are shared state:
 * trackDisplayMap saves them, and every later trackDisplayPin copies them into its event until the
 * next map call replaces them.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.implementations.InternalApiImpl
import com.miroro.compass.api.listener.interfaces.CompassError
import com.miroro.compass.api.types.IdTypes
import com.miroro.compassSDK.analytics.AnalyticsUtils
import com.miroro.compassSDK.analytics.CompassAnalytics
import com.miroro.compassSDK.analytics.event.AnalyticsDisplayMapData
import com.miroro.compassSDK.analytics.event.AnalyticsDisplayPinData
import com.miroro.compassSDK.analytics.event.AnalyticsDomainAPIData
import com.miroro.compassSDK.analytics.event.AnalyticsEventType
import com.miroro.compassSDK.analytics.event.AnalyticsExceptionData
import com.miroro.compassSDK.analytics.event.AnalyticsInitializationData
import com.miroro.compassSDK.analytics.event.LanlezaErrorData

import me.lanleza.ipssdk.api.models.IPSError

internal object AnalyticsHelper {

    /**
     * Null until trackDisplayMap runs; a map call with no workflow arguments resets all three to
     * null.
     */
    private var currentWorkflowType: String?=null
    private var currentWorkflowId: String?=null
    private var currentWorkflowValue: String?=null

    fun initializeAnalytics(){
        InternalCompassData.compassAnalytics = CompassAnalytics(AnalyticsDefaultImpl(
            InternalApiImpl.applicationContext))
        // The timestamp is wall-clock milliseconds at the call.
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.INITIALIZATION, AnalyticsInitializationData("start", System.currentTimeMillis()))
    }
    fun analyticFinishEvent(){
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.INITIALIZATION, AnalyticsInitializationData("finish", System.currentTimeMillis()))
    }

    fun trackInit(success : Boolean, error: CompassError? = null){
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.INITIALIZATION_API, AnalyticsDomainAPIData(success))
    }

    fun trackNavigation(success: Boolean, error: CompassError? = null){
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.NAVIGATION_API, AnalyticsDomainAPIData(success))
    }

    /**
     * success defaults to true and manual to false, so a bare call reports an automatic,
     * successful pin.
     */
    fun trackDisplayPin(success: Boolean = true, manual: Boolean = false, pinType: IdTypes, pinValue: String?, location: String?, error: CompassError? = null){
        // Exhaustive over IdTypes; UPC and ASSET both report as "asset", and GENERIC reports as
        // "non-asset".
        val type = when(pinType){
            IdTypes.GENERIC -> "non-asset"
            IdTypes.AISLE -> "aisle"
            IdTypes.PART -> "part"
            IdTypes.ITEM -> "item"
            IdTypes.UPC -> "asset"
            IdTypes.ASSET -> "asset"
        }

        val how = if(manual) "manual" else "auto"

        // With no error, error?.code is null and toString gives the text "null", so errorCode is
        // "null" while errorMessage stays null.
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.DISPLAYPIN_API, AnalyticsDisplayPinData(how,
            success, type, pinValue, location, errorCode = error?.code.toString(), errorMessage = error?.message,
            workflowType = currentWorkflowType, workflowId = currentWorkflowId, workflowValue = currentWorkflowValue ))
    }

    fun trackDisplayMap(success: Boolean, workflowType: String? = null, workflowId: String? = null, workflowValue: String? = null, error: CompassError? = null){
        currentWorkflowType = workflowType
        currentWorkflowId = workflowId
        currentWorkflowValue = workflowValue

        // Same errorCode rule as display pin events; the workflow values passed here are also sent
        // in this map event itself.
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.DISPLAYMAP_API, AnalyticsDisplayMapData(success, errorCode = error?.code.toString(), errorMessage = error?.message, workflowType = workflowType, workflowId = workflowId, workflowValue = workflowValue))
    }

    fun trackExceptionErrors(context: String, error: String){
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.EXCEPTIONS, AnalyticsExceptionData(context, error))
    }
    fun trackLanlezaError(context: String, error:IPSError){
        AnalyticsUtils.sendAnalyticsEvent(AnalyticsEventType.LANLEZA_ERROR, LanlezaErrorData(context,error.code.toString(),error.message))
    }
}
