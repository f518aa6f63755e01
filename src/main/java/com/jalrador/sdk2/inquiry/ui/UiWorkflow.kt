/*
 * Drives one UI step as a Square workflow. initialState builds a Displaying state from the props,
 * or restores one from a snapshot, and render turns that state into an EntryScreen whose callbacks
 * are event handlers. A submit press stores the pressed button, the current components and their
 * collected values in the state and sets isSubmitting. The following render then runs a
 * UiTransitionWorker with those values, and its result goes to SendFixedEvent, UiErrorUpdate or
 * NetworkErrorHandler. componentParams walks the component tree to build the name-to-value map
 * that the worker sends.
 */
package com.jalrador.sdk2.inquiry.ui

import android.content.Context
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.steps.ui.components.CancelButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.CheckboxComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.NumberComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.ParentComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.SelectComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.StringComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.SubmitButtonComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.toComponentModels
import com.jalrador.sdk2.inquiry.ui.network.ComponentParam
import com.jalrador.sdk2.inquiry.ui.network.UiTransitionWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot

/**
 * Runs one UI step of an inquiry: shows the server's components and, when a submit button is
 * pressed, sends the step's values to the server. Done hands [Output.DismissEvent] to the inquiry
 * (which then asks for its next step), component errors stay on the step, a recoverable network
 * failure stays with a connection message, and any other failure is handed on.
 */
internal class UiWorkflow(
    val context: Context,
    private val transitionDependencies: UiTransitionWorker.UiTransitionDependencies,
) : StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>() {

    /**
     * The props the inquiry passes in. backStepEnabled and finalStep are read again inside the
     * event handlers, so a press follows the props current at that moment.
     */
    data class Input(
        val sessionToken: String,
        val inquiryId: String,
        val components: List<UiComponentConfig>,
        val stepName: String,
        val backStepEnabled: Boolean,
        val cancelButtonEnabled: Boolean,
        val finalStep: Boolean,
        val styles: StepStyles.UiStepStyle?,
        val componentErrors: List<UiComponentError>?,
    )

    /**
     * What the step hands to the inquiry. The handlers in render set CancelEvent, BackEvent and
     * ShowFieldsEvent directly.
     */
    sealed class Output {
        object CancelEvent : Output()

        /** The step was submitted; the inquiry goes on to its next step. */
        object DismissEvent : Output()

        object BackEvent : Output()

        /** A submit button was pressed on the final step: the inquiry is complete. */
        object ShowFieldsEvent : Output()

        class NetworkErrorEvent(val message: String?, val errorInfo: InternalErrorInfo) : Output()
    }

    /**
     * The rendering handed to the view layer: state values plus callbacks. onComponentAction gets
     * the pressed component and the current component list, and values are collected from that
     * list.
     */
    sealed class Screen {
        class EntryScreen(
            val stepName: String,
            val components: List<UiComponent>,
            val componentErrors: List<UiComponentError>,
            val styles: StepStyles.UiStepStyle?,
            val error: String?,
            val isSubmitting: Boolean,
            val backStepEnabled: Boolean,
            val cancelButtonEnabled: Boolean,
            val onBack: () -> Unit,
            val onCancel: () -> Unit,
            val onErrorDismissed: () -> Unit,
            val onComponentAction: (UiComponent, List<UiComponent>) -> Unit,
        ) : Screen()
    }

    /**
     * A restored snapshot takes precedence over the props. On a fresh start, null componentErrors
     * becomes an empty list, so the screen never receives null.
     */
    override fun initialState(props: Input, snapshot: Snapshot?): UiState =
        snapshot?.toParcelable<UiState>() ?: UiState.Displaying(
            components = toComponentModels(props.components),
            stepName = props.stepName,
            componentErrors = props.componentErrors ?: emptyList(),
            styles = props.styles,
        )

    /**
     * The worker is declared only while the state is submitting; once an action moves the state
     * out of submitting, the next render no longer declares it and the runtime stops it.
     */
    override fun render(renderProps: Input, renderState: UiState, context: RenderContext): Any {
        // Render handles only the Displaying state, and any other UiState fails this cast.
        val state = renderState as UiState.Displaying
        val submitter = state.triggeringComponent
        // Both conditions are needed: the worker needs the triggering component to know which
        // button submitted.
        if (state.isSubmitting && submitter != null) {
            val worker = UiTransitionWorker(
                renderProps.inquiryId,
                renderProps.sessionToken,
                state.stepName,
                submitter,
                state.componentParams ?: emptyMap(),
                transitionDependencies.transitionApi,
                transitionDependencies.moshi,
                transitionDependencies.dataCollection,
                transitionDependencies.fallbackMode,
            )
            // The runtime keeps one worker per type and key across renders, so re-rendering with
            // stepName as the key keeps the running submission instead of starting a second one.
            context.runningWorker(worker, state.stepName) { result ->
                action("transitionResult") {
                    when (result) {
                        // Each result kind is passed to its own helper together with this action's
                        // updater.
                        UiTransitionWorker.UiTransitionResult.UiTransitionDone -> SendFixedEvent(this)
                        is UiTransitionWorker.UiTransitionResult.UiTransitionErrors -> UiErrorUpdate(state, result)(this)
                        is UiTransitionWorker.UiTransitionResult.UiTransitionFailure ->
                            NetworkErrorHandler(result, state, this@UiWorkflow)(this)
                    }
                }
            }
        }
        // The screen is built on every render, including while submitting, so the view can show
        // isSubmitting.
        return Screen.EntryScreen(
            stepName = state.stepName,
            components = state.components,
            componentErrors = state.componentErrors,
            styles = state.styles,
            error = state.error,
            isSubmitting = state.isSubmitting,
            backStepEnabled = renderProps.backStepEnabled,
            cancelButtonEnabled = renderProps.cancelButtonEnabled,
            onBack = context.eventHandler {
                // Reads the props current at event time, so a back press is dropped if back has
                // since been disabled.
                if (props.backStepEnabled) setOutput(Output.BackEvent)
            },
            onCancel = context.eventHandler { setOutput(Output.CancelEvent) },
            onErrorDismissed = ClearErrorAction(context, state, this),
            onComponentAction = context.eventHandler { component: UiComponent, components: List<UiComponent> ->
                val current = this.state as UiState.Displaying
                // The first matching branch wins. Components that match no branch do nothing when
                // pressed.
                when {
                    component is CancelButtonComponent -> setOutput(Output.CancelEvent)
                    // On the final step, a submit press ends the step at once. No values are
                    // collected or sent, even if a submission is already running.
                    component is SubmitButtonComponent && props.finalStep -> setOutput(Output.ShowFieldsEvent)
                    // A press while a submission is under way is ignored.
                    component is SubmitButtonComponent && !current.isSubmitting -> this.state = current.copy(
                        components = components,
                        isSubmitting = true,
                        triggeringComponent = component,
                        componentParams = componentParams(components),
                        error = null,
                    )
                }
            },
        )
    }

    /**
     * Saves the whole UiState as a Parcelable; initialState reads it back.
     */
    override fun snapshotState(state: UiState): Snapshot = state.toSnapshot()
}

/**
 * The values the step sends, by component name: a text input's text, a checkbox's checked state,
 * a number, a date and the chosen options, from every component, including those inside stacks and footers.
 */
internal fun componentParams(components: List<UiComponent>): Map<String, ComponentParam> {
    // Keeps the order in which components are visited. A repeated name overwrites the earlier
    // value but keeps its first position.
    val params = LinkedHashMap<String, ComponentParam>()
    // Walks the tree depth-first. A parent adds no entry of its own, and only the listed input
    // types add values. A component matching several branches is handled by the first one.
    fun collect(component: UiComponent) {
        when (component) {
            is ParentComponent -> component.children.forEach(::collect)
            is TextComponentFactory -> params[component.name] = ComponentParam.StringValue(component.textController.textValue)
            is CheckboxComponentFactory<*> ->
                params[component.name] = ComponentParam.BooleanValue(component.twoStateViewController.isAutocompleted)
            is NumberComponentFactory ->
                params[component.name] = ComponentParam.NumberValue(component.numberController.numberValue?.toDouble())
            is StringComponentFactory -> params[component.name] = ComponentParam.StringValue(component.dateController.formatDate())
            is InputSelectComponent -> {
                // The select sheet writes the chosen options into the component's shared holder.
                val chosen = (component as? SelectComponentFactory)?.getOptionsFormatter()?.selectedOptions ?: component.selectedOptions
                // For example, chosen options valued "a" and "b" send ["a","b"] for a
                // multi-select, and a single select sends only "a". With nothing chosen, it sends
                // an empty list or null.
                params[component.name] =
                    if (component.isMultiSelect) {
                        ComponentParam.StringListValue(chosen.map { it.value })
                    } else {
                        ComponentParam.StringValue(chosen.firstOrNull()?.value)
                    }
            }
        }
    }
    components.forEach(::collect)
    return params
}
