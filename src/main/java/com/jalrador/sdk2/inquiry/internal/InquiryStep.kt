/*
 * Models each stage of an inquiry flow as a Parcelable sealed hierarchy. Two variants describe how
 * an inquiry or a session is created, one shows a loading spinner, four carry the configuration of
 * a running UI, document, government ID or selfie step, and one holds the completed result. The
 * base class declares optional step properties that default to null or to
 * InquirySessionConfig.DEFAULT, and each variant overrides only those it can fill, usually by
 * mapping its own constructor fields through getters. withTransitionStatus swaps the transition
 * status on any variant that carries one and keeps the rest of its data.
 */
package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.StaticInquiryTemplate
import com.jalrador.sdk2.inquiry.document.DocumentStepState
import com.jalrador.sdk2.inquiry.governmentid.autoClassification.ClassificationResult
import com.jalrador.sdk2.inquiry.network.dto.NextStep
import com.jalrador.sdk2.inquiry.network.dto.PendingPageTextPosition
import com.jalrador.sdk2.inquiry.network.dto.UiComponentError
import com.jalrador.sdk2.inquiry.network.dto.government_id.CaptureOptionNativeMobile
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyle
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary-constructor properties of each subclass, so the body vars
 * below start again from false after a step is restored from a parcel.
 */
@Parcelize
internal sealed class InquiryStep : Parcelable {
  /**
   * Like shouldTransitionBack, this lives outside every constructor, so an instance made by copy()
   * in withTransitionStatus also has it back at false.
   */
  var isInitialized = false

  /** Set when the step is entered going back, so it slides in from the other side; not parcelled. */
  var shouldTransitionBack = false

  /**
   * These defaults hold for any variant that does not override them; only ShowLoadingSpinner and
   * UiStepRunning replace inquirySessionConfig, and only the four running steps supply a
   * cancelDialog.
   */
  open val stepStyle: StepStyle? = null
  open val stepTitle: String? = null
  open val stepId: String? = null
  open val cancelDialog: NextStep.CancelDialog? = null
  /**
   * UiStepRunning derives fromStep from its stepName, while the document, government ID and selfie
   * steps take it as a constructor argument.
   */
  open val fromStep: String? = null
  open val transitionStatus: InquiryState? = null
  open val inquirySessionConfig: InquirySessionConfig = InquirySessionConfig.DEFAULT

  /**
   * The when is exhaustive over the sealed subclasses, so adding a variant forces a new branch
   * here. The two creation variants are returned unchanged because they have no transitionStatus
   * property to copy. Every other variant gets a new copy with the given status, and passing null
   * clears it.
   */
  fun withTransitionStatus(transitionStatus: InquiryState.CheckingForNextState?): InquiryStep {
    return when (this) {
      is CreateInquiryFromTemplate -> this
      is CreateInquirySession -> this
      is ShowLoadingSpinner -> copy(
        transitionStatus = transitionStatus,
      )

      is UiStepRunning -> copy(transitionStatus = transitionStatus)
      is DocumentStepRunning -> copy(transitionStatus = transitionStatus)
      is GovernmentIdStepRunning -> copy(transitionStatus = transitionStatus)
      is SelfieStepRunning -> copy(transitionStatus = transitionStatus)
      is Complete -> copy(
        transitionStatus = transitionStatus,
      )
    }
  }

  /**
   * Every field is nullable except shouldAutoFallback, and no base property is overridden, so
   * stepId, stepStyle and transitionStatus all stay null for this variant.
   */
  @Parcelize
  data class CreateInquiryFromTemplate(
    val templateId: String?,
    val templateVersion: String?,
    val accountId: String?,
    val environmentId: String?,
    val referenceId: String?,
    val fields: Map<String, InquiryField>?,
    val themeSetId: String?,
    val staticInquiryTemplate: StaticInquiryTemplate?,
    val shouldAutoFallback: Boolean,
  ) : InquiryStep()

  @Parcelize
  data class CreateInquirySession(
    val inquiryId: String,
  ) : InquiryStep() {
    /**
     * The inquiry ID doubles as the step ID, the same mapping every later variant uses.
     */
    override val stepId: String
      get() = inquiryId
  }

  @Parcelize
  data class ShowLoadingSpinner(
    val sessionToken: String,
    override val transitionStatus: InquiryState?,
    val inquiryId: String,
    val styles: StepStyle?,
    val useBasicSpinner: Boolean,
    override val inquirySessionConfig: InquirySessionConfig,
  ) : InquiryStep() {

    /**
     * This convenience form starts the spinner in a fresh CheckingForNextState and forces
     * useBasicSpinner to true, whereas the primary constructor lets the caller choose both.
     */
    internal constructor(
      sessionToken: String,
      inquiryId: String,
      styles: StepStyle?,
      inquirySessionConfig: InquirySessionConfig,
    ) : this(
      sessionToken = sessionToken,
      transitionStatus = InquiryState.CheckingForNextState(),
      inquiryId = inquiryId,
      styles = styles,
      useBasicSpinner = true,
      inquirySessionConfig = inquirySessionConfig,
    )

    /**
     * stepTitle reports the session token here and in every later variant, not a display title.
     */
    override val stepTitle: String
      get() = sessionToken
    override val stepId: String
      get() = inquiryId
    override val stepStyle: StepStyle?
      get() = styles
  }

  /**
   * The styles field has the narrower UiStepStyle type, and the stepStyle getter below exposes it
   * as the base StepStyle.
   */
  @Parcelize
  data class UiStepRunning(
    val inquiryId: String,
    val sessionToken: String,
    override val transitionStatus: InquiryState?,
    val styles: StepStyles.UiStepStyle?,
    override val cancelDialog: NextStep.CancelDialog?,
    val inquiryStatus: String?,
    val stepName: String,
    val components: List<UiComponentConfig>,
    val backStepEnabled: Boolean,
    val cancelButtonEnabled: Boolean,
    val finalStep: Boolean,
    val fields: Map<String, InquiryField>,
    val clientSideKey: String,
    val serverComponentErrors: List<UiComponentError>?,
    override val inquirySessionConfig: InquirySessionConfig,
  ) : InquiryStep(), StepStyleSource {
    override val stepTitle: String
      get() = sessionToken
    override val stepId: String
      get() = inquiryId
    override val fromStep: String?
      get() = stepName
    override val stepStyle: StepStyle?
      get() = styles
  }

  /**
   * Carries the document step definition, the component it came from and the current page state.
   * All fields are val, so changing the pages means building a new instance with copy().
   */
  @Parcelize
  data class DocumentStepRunning(
    val inquiryId: String,
    val sessionToken: String,
    override val transitionStatus: InquiryState?,
    val styles: StepStyles.DocumentStepStyle?,
    override val cancelDialog: NextStep.CancelDialog?,
    val documentStep: NextStep.Document,
    val fromComponent: String,
    val pages: DocumentStepState,
    val assetConfig: NextStep.Document.AssetConfig?,
    override val fromStep: String,
  ) : InquiryStep(), StepStyleSource {
    override val stepTitle: String
      get() = sessionToken
    override val stepId: String
      get() = inquiryId
    override val stepStyle: StepStyle?
      get() = styles
  }

  /**
   * Holds the full capture configuration for a government ID step. This class applies no checks to
   * imageCaptureCount or manualCaptureButtonDelayMs, so any range rules belong to the code that
   * builds or reads the step.
   */
  @Parcelize
  data class GovernmentIdStepRunning(
    val inquiryId: String,
    val sessionToken: String,
    override val transitionStatus: InquiryState?,
    val styles: StepStyles.GovernmentIdStepStyle?,
    override val cancelDialog: NextStep.CancelDialog?,
    val countryCode: String,
    val enabledIdClasses: List<Id>,
    val fromComponent: String,
    override val fromStep: String,
    val backStepEnabled: Boolean,
    val cancelButtonEnabled: Boolean,
    val localizations: NextStep.GovernmentId.Localizations,
    val localizationOverrides: List<NextStep.GovernmentId.LocalizationOverride>?,
    val enabledCaptureOptionsNativeMobile: List<CaptureOptionNativeMobile>,
    val imageCaptureCount: Int,
    val manualCaptureButtonDelayMs: Long,
    val fieldKeyDocument: String,
    val fieldKeyIdClass: String,
    val shouldSkipReviewScreen: Boolean,
    val enabledCaptureFileTypes: List<NextStep.GovernmentId.CaptureFileType>,
    val videoCaptureMethods: List<NextStep.GovernmentId.VideoCaptureMethod>,
    val webRtcJwt: String?,
    val assetConfig: NextStep.GovernmentId.AssetConfig?,
    val autoClassificationConfig: ClassificationResult?,
    val reviewCaptureButtonsAxis: StyleElements.Axis,
    val pendingPageTextVerticalPosition: PendingPageTextPosition,
    val audioEnabled: Boolean,
  ) : InquiryStep(), StepStyleSource {
    override val stepTitle: String
      get() = sessionToken
    override val stepId: String
      get() = inquiryId
    override val stepStyle: StepStyle?
      get() = styles
  }

  /**
   * Mirrors the government ID step for selfies. orderedPoses is nullable, so readers must handle
   * both null and an empty list.
   */
  @Parcelize
  data class SelfieStepRunning(
    val inquiryId: String,
    val sessionToken: String,
    override val transitionStatus: InquiryState?,
    val styles: StepStyles.SelfieStepStyle?,
    override val cancelDialog: NextStep.CancelDialog?,
    val selfieType: NextStep.Selfie.CaptureMethod,
    val fromComponent: String,
    override val fromStep: String,
    val backStepEnabled: Boolean,
    val cancelButtonEnabled: Boolean,
    val fieldKeySelfie: String,
    val requireStrictSelfieCapture: Boolean,
    val skipPromptPage: Boolean,
    val localizations: NextStep.Selfie.Localizations,
    val enabledCaptureFileTypes: List<NextStep.Selfie.CaptureFileType>,
    val videoCaptureMethods: List<NextStep.Selfie.VideoCaptureMethod>,
    val assetConfig: NextStep.Selfie.AssetConfig?,
    val webRtcJwt: String?,
    val orderedPoses: List<NextStep.Selfie.SelfiePose>?,
    val pendingPageTextVerticalPosition: PendingPageTextPosition,
    val audioEnabled: Boolean,
  ) : InquiryStep(), StepStyleSource {
    override val stepTitle: String
      get() = sessionToken
    override val stepId: String
      get() = inquiryId
    override val stepStyle: StepStyle?
      get() = styles
  }

  /**
   * Holds the final inquiry status and the collected fields. It overrides neither stepStyle nor
   * cancelDialog, so both read as null.
   */
  @Parcelize
  data class Complete(
    val inquiryId: String,
    val sessionToken: String,
    override val transitionStatus: InquiryState?,
    val inquiryStatus: String?,
    val fields: Map<String, InquiryField>,
  ) : InquiryStep() {
    override val stepTitle: String
      get() = sessionToken
    override val stepId: String
      get() = inquiryId
  }
}
