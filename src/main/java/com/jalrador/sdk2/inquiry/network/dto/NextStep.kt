/*
 * Describes, for Moshi and for Parcel, the step the server sends next; toInquiryStep turns it into
 * a running InquiryStep. The companion's polymorphic adapter picks the variant by its "type"
 * label. Inside a variant almost every config property has a default, so any key the server leaves
 * out takes that default. Every variant carries a name. The capture enums have @FromJson and
 * @ToJson methods that read without regard to case and write in lower case. GovernmentId and
 * Selfie each declare their own CaptureFileType and VideoCaptureMethod, which are distinct types
 * with the same behaviour.
 */
package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.government_id.CaptureOptionNativeMobile
import com.jalrador.sdk2.inquiry.network.dto.government_id.Id
import com.jalrador.sdk2.inquiry.network.dto.styling.StepStyles
import com.jalrador.sdk2.inquiry.network.dto.styling.StyleElements
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * The step the server sends the inquiry to next, with what that step shows. Enum values the server
 * writes in lower case; an unknown one reads as Unknown where the enum has it, else as null.
 */
sealed interface NextStep : Parcelable {
    /**
     * toInquiryStep passes name on as stepName or fromStep, and for a Ui step also as its
     * clientSideKey.
     */
    val name: String

    /** A step of the server's UI components: [Config.terminal] marks the inquiry's last step. */
    @Parcelize
    data class Ui(
        override val name: String,
        val config: Config,
        val styles: StepStyles.UiStepStyle? = null,
        val cancelDialog: CancelDialog? = null,
    ) : NextStep {
        /**
         * Ui is the one variant whose config has no default, so its config object must be present.
         * Inside it, a missing key means no components, back disabled, cancel shown and not the
         * last step.
         */
        @Parcelize
        data class Config(
            val components: List<UiComponentConfig> = emptyList(),
            val backStepEnabled: Boolean = false,
            val cancelButtonEnabled: Boolean = true,
            val terminal: Boolean = false,
        ) : Parcelable
    }

    /** The inquiry has no step left: it is complete. */
    @Parcelize
    data class Completed(override val name: String) : NextStep

    /** The texts of the dialog that asks before an inquiry is cancelled. */
    @Parcelize
    data class CancelDialog(
        val title: String? = null,
        val prompt: String? = null,
        val btnResume: String? = null,
        val btnSubmit: String? = null,
    ) : Parcelable

    /**
     * A government ID capture step. With an empty config the defaults set an image capture count
     * of 1, the mobile camera as the only capture option, images as the only file type and no
     * video capture methods. A null pendingPageTextVerticalPosition is replaced by
     * DEFAULT_PROCESSING_TEXT_POSITION in toInquiryStep.
     */
    @Parcelize
    data class GovernmentId(
        override val name: String,
        val config: Config = Config(),
        val styles: StepStyles.GovernmentIdStepStyle? = null,
        val cancelDialog: CancelDialog? = null,
    ) : NextStep {
        /** The IDs the step offers, how they are captured, and the step's texts. */
        @Parcelize
        data class Config(
            val countryCode: String = "",
            val idClasses: List<Id> = emptyList(),
            val fromComponent: String = "",
            val backStepEnabled: Boolean = false,
            val cancelButtonEnabled: Boolean = true,
            val localizations: Localizations = Localizations(),
            val localizationOverrides: List<LocalizationOverride>? = null,
            val captureOptionsNativeMobile: List<CaptureOptionNativeMobile> = listOf(CaptureOptionNativeMobile.MOBILE_CAMERA),
            val imageCaptureCount: Int = 1,
            val manualCaptureButtonDelayMs: Long = 8_000L,
            val fieldKeyDocument: String = "document",
            val fieldKeyIdClass: String = "id_class",
            val shouldSkipReviewScreen: Boolean = false,
            val captureFileTypes: List<CaptureFileType> = listOf(CaptureFileType.Image),
            val videoCaptureMethods: List<VideoCaptureMethod> = emptyList(),
            val webRtcJwt: String? = null,
            val assetConfig: AssetConfig? = null,
            val reviewCaptureButtonsAxis: StyleElements.Axis = StyleElements.Axis.VERTICAL,
            val pendingPageTextVerticalPosition: PendingPageTextPosition? = null,
            val audioEnabled: Boolean = false,
        ) : Parcelable

        /** The texts of the step's pages, as the server sends them. */
        @Parcelize
        data class Localizations(
            val selectPage: SelectPage = SelectPage(),
            val capturePage: CapturePage = CapturePage(),
            val checkPage: CheckPage = CheckPage(),
            val pendingPage: PendingPage = PendingPage(),
            val requestPage: RequestPage = RequestPage(),
            val reviewUploadPage: ReviewUploadPage = ReviewUploadPage(),
            val promptPage: PromptPage = PromptPage(),
            val autoClassificationPage: AutoClassificationPage? = null,
        ) : Parcelable {
            /**
             * Texts of the ID class choice. idClassToName maps an ID class key to the name shown
             * for it, and is empty unless the server sends it.
             */
            @Parcelize
            data class SelectPage(
                val title: String = "",
                val prompt: String = "",
                val choose: String = "",
                val disclaimer: String? = null,
                val idClassToName: Map<String, String> = emptyMap(),
            ) : Parcelable

            /**
             * Texts of the capture page. They cover one scan prompt per side or code, the
             * hold-still and low-light hints, and three help modals (barcode, ID front, ID back),
             * each with a title, prompt, hints and continue button.
             */
            @Parcelize
            data class CapturePage(
                val title: String = "",
                val scanFront: String = "",
                val scanBack: String = "",
                val scanPdf417: String = "",
                val scanSignature: String = "",
                val scanFrontOrBack: String = "",
                val capturing: String = "",
                val confirmCapture: String = "",
                val disclaimer: String? = null,
                val hintHoldStill: String = "",
                val hintLowLight: String = "",
                val btnHelp: String = "",
                val barcodeHelpModalTitle: String = "",
                val barcodeHelpModalPrompt: String = "",
                val barcodeHelpModalHints: String = "",
                val barcodeHelpModalContinueBtn: String = "",
                val idFrontHelpModalTitle: String = "",
                val idFrontHelpModalPrompt: String = "",
                val idFrontHelpModalHintsMobile: String = "",
                val idFrontHelpModalContinueBtn: String = "",
                val idBackHelpModalTitle: String = "",
                val idBackHelpModalPrompt: String = "",
                val idBackHelpModalHintsMobile: String = "",
                val idBackHelpModalContinueBtn: String = "",
            ) : Parcelable

            /**
             * Texts of the page that confirms a capture, with its submit and retake buttons.
             */
            @Parcelize
            data class CheckPage(
                val titleConfirmCapture: String = "",
                val buttonSubmit: String = "",
                val buttonRetake: String = "",
            ) : Parcelable

            /**
             * Title and description of the step's pending page.
             */
            @Parcelize
            data class PendingPage(
                val title: String = "",
                val description: String = "",
            ) : Parcelable

            /**
             * Titles and descriptions for each part requested (front, back, PDF417 barcode,
             * passport signature), plus the page's two button labels.
             */
            @Parcelize
            data class RequestPage(
                val titleFront: String = "",
                val titleBack: String = "",
                val titlePdf417: String = "",
                val titlePassportSignature: String = "",
                val descriptionFront: String = "",
                val descriptionBack: String = "",
                val descriptionPdf417: String = "",
                val descriptionPassportSignature: String = "",
                val liveUploadButtonText: String = "",
                val choosePhotoButtonText: String = "",
            ) : Parcelable

            /**
             * The same per-part titles and descriptions for reviewing an upload, with confirm and
             * choose-another buttons.
             */
            @Parcelize
            data class ReviewUploadPage(
                val titleFront: String = "",
                val titleBack: String = "",
                val titlePdf417: String = "",
                val titlePassportSignature: String = "",
                val descriptionFront: String = "",
                val descriptionBack: String = "",
                val descriptionPdf417: String = "",
                val descriptionPassportSignature: String = "",
                val confirmButtonText: String = "",
                val chooseAnotherButtonText: String = "",
            ) : Parcelable

            /**
             * Camera and microphone permission prompts, each with its allow or continue button and
             * its cancel button.
             */
            @Parcelize
            data class PromptPage(
                val cameraPermissionsTitle: String = "",
                val cameraPermissionsPrompt: String = "",
                val cameraPermissionsAllowButtonText: String = "",
                val cameraPermissionsCancelButtonText: String = "",
                val microphonePermissionsTitle: String = "",
                val microphonePermissionsPrompt: String = "",
                val microphonePermissionsBtnContinueMobile: String = "",
                val microphonePermissionsBtnCancel: String = "",
            ) : Parcelable

            /**
             * Optional texts for auto classification. The whole page is null when the server sends
             * none, and toInquiryStep sets autoClassificationConfig to null either way.
             */
            @Parcelize
            data class AutoClassificationPage(
                val unableToClassifyDocumentTitle: String? = null,
                val unableToClassifyDocumentContinueButtonText: String? = null,
                val idClassRejectedTitle: String? = null,
                val idClassRejectedContinueButtonText: String? = null,
                val countryInputTitle: String? = null,
                val idClassInputTitle: String? = null,
                val manualClassificationTitle: String? = null,
                val manualClassificationContinueButtonText: String? = null,
                val autoClassificationCaptureTipText: String? = null,
            ) : Parcelable
        }

        /**
         * A text that replaces one of [Localizations] for a page and key, for one ID class or for all (null).
         * Overrides sort by page, key, then ID class with the ones for all last, so one for an ID class comes first.
         */
        @Parcelize
        data class LocalizationOverride(
            val page: String,
            val key: String,
            val text: String,
            val idClass: String? = null,
        ) : Parcelable, Comparable<LocalizationOverride> {
            /**
             * Sorting orders by page, then key, then ID class with null last, then text. Take two
             * overrides for page "select" and key "title", one for ID class "dl" and one for all:
             * the "dl" one sorts first. Because all four properties are compared, compareTo
             * returns 0 exactly when the data-class equals returns true.
             */
            override fun compareTo(other: LocalizationOverride): Int = ORDER.compare(this, other)

            /**
             * Private, so the comparator is built once and stays out of the class's API.
             */
            private companion object {
                val ORDER: Comparator<LocalizationOverride> = compareBy<LocalizationOverride> { it.page }
                    .thenBy { it.key }
                    .thenBy(nullsLast()) { it.idClass }
                    .thenBy { it.text }
            }
        }

        /**
         * Read without regard to case, so "VIDEO" and "video" both read as Video. A value that
         * names no constant, such as "gif", reads as Unknown instead of failing.
         */
        enum class CaptureFileType {
            Image, Video, Unknown;

            companion object {
                @FromJson
                fun fromJson(value: String): CaptureFileType =
                    values().firstOrNull { it.name.equals(value, true) } ?: Unknown

                /**
                 * Writes the constant's name in lower case. Image becomes "image" and Unknown
                 * becomes "unknown", which reads back as Unknown.
                 */
                @ToJson
                fun toJson(type: CaptureFileType): String = type.name.lowercase()
            }
        }

        /** How a video is taken: streamed while recording or uploaded after it. */
        enum class VideoCaptureMethod {
            /**
             * Unlike CaptureFileType there is no Unknown constant, so an unrecognised single value
             * reads as null.
             */
            Stream, Upload;

            companion object {
                @FromJson
                fun fromJson(value: String): VideoCaptureMethod? = values().firstOrNull { it.name.equals(value, true) }

                /**
                 * Moshi uses this method for a List<VideoCaptureMethod> property. mapNotNull drops
                 * unrecognised entries, so ["stream", "other"] reads as [Stream], and a list of
                 * only unknown values reads as an empty list.
                 */
                @FromJson
                fun fromJson(values: List<String>): List<VideoCaptureMethod> = values.mapNotNull { fromJson(it) }

                @ToJson
                fun toJson(method: VideoCaptureMethod): String = method.name.lowercase()
            }
        }

        /** The server's images for the pages of the step; an unset one leaves the page's own. */
        @Parcelize
        data class AssetConfig(
            val selectPage: SelectPage? = null,
            val capturePage: CapturePage? = null,
        ) : Parcelable {
            /**
             * Icons for the passport, government ID, driver's licence and national ID choices.
             */
            @Parcelize
            data class SelectPage(
                val iconPassport: UiComponentConfig.RemoteImage? = null,
                val iconGovernmentId: UiComponentConfig.RemoteImage? = null,
                val iconDriversLicense: UiComponentConfig.RemoteImage? = null,
                val iconNationalId: UiComponentConfig.RemoteImage? = null,
            ) : Parcelable

            /**
             * Pictographs for the ID front and back, the passport front and signature, and the
             * PDF417 barcode.
             */
            @Parcelize
            data class CapturePage(
                val idFrontPictograph: UiComponentConfig.RemoteImage? = null,
                val idBackPictograph: UiComponentConfig.RemoteImage? = null,
                val passportFrontPictograph: UiComponentConfig.RemoteImage? = null,
                val passportSignaturePictograph: UiComponentConfig.RemoteImage? = null,
                val barcodePdf417Pictograph: UiComponentConfig.RemoteImage? = null,
            ) : Parcelable
        }
    }

    /**
     * A selfie capture step. With an empty config it uses the ONLY_CENTER capture method and the
     * field key "selfie", does not skip the prompt page, does not require strict capture and
     * leaves poses null.
     */
    @Parcelize
    data class Selfie(
        override val name: String,
        val config: Config = Config(),
        val styles: StepStyles.SelfieStepStyle? = null,
        val cancelDialog: CancelDialog? = null,
    ) : NextStep {
        /** How the selfies are taken, and the step's texts; [fromComponent] is the component that leads here. */
        @Parcelize
        data class Config(
            val captureMethod: CaptureMethod = CaptureMethod.ONLY_CENTER,
            val fromComponent: String = "",
            val backStepEnabled: Boolean = false,
            val cancelButtonEnabled: Boolean = true,
            val fieldKeySelfie: String = "selfie",
            val requireStrictSelfieCapture: Boolean = false,
            val skipPromptPage: Boolean = false,
            val localizations: Localizations = Localizations(),
            val captureFileTypes: List<CaptureFileType> = listOf(CaptureFileType.Image),
            val videoCaptureMethods: List<VideoCaptureMethod> = emptyList(),
            val assetConfig: AssetConfig? = null,
            val webRtcJwt: String? = null,
            val poses: List<SelfiePose>? = null,
            val pendingPageTextVerticalPosition: PendingPageTextPosition? = null,
            val audioEnabled: Boolean = false,
        ) : Parcelable

        /** The texts of the step's pages. */
        @Parcelize
        data class Localizations(
            val promptPage: PromptPage = PromptPage(),
            val capturePage: CapturePage = CapturePage(),
            val pendingPage: PendingPage = PendingPage(),
        ) : Parcelable {
            /**
             * Prompt page texts, including the camera and microphone permission prompts.
             */
            @Parcelize
            data class PromptPage(
                val title: String = "",
                val prompt: String = "",
                val promptCenter: String = "",
                val disclosure: String = "",
                val buttonSubmit: String = "",
                val cameraPermissionsTitle: String = "",
                val cameraPermissionsPrompt: String = "",
                val cameraPermissionsAllowButtonText: String = "",
                val cameraPermissionsCancelButtonText: String = "",
                val microphonePermissionsTitle: String = "",
                val microphonePermissionsPrompt: String = "",
                val microphonePermissionsBtnContinueMobile: String = "",
                val microphonePermissionsBtnCancel: String = "",
            ) : Parcelable

            /**
             * Hints shown during capture (face position, distance, multiple faces, pose, hold
             * still); only title is optional.
             */
            @Parcelize
            data class CapturePage(
                val selfieHintTakePhoto: String = "",
                val selfieHintCenterFace: String = "",
                val selfieHintFaceTooClose: String = "",
                val selfieHintFaceTooFar: String = "",
                val selfieHintMultipleFaces: String = "",
                val selfieHintFaceIncomplete: String = "",
                val selfieHintPoseNotCenter: String = "",
                val selfieHintLookLeft: String = "",
                val selfieHintLookRight: String = "",
                val selfieHintHoldStill: String = "",
                val title: String? = null,
            ) : Parcelable

            @Parcelize
            data class PendingPage(
                val title: String = "",
                val description: String = "",
            ) : Parcelable
        }

        /**
         * The selfie capture modes, passed on as selfieType; Config defaults to ONLY_CENTER.
         */
        enum class CaptureMethod { ONLY_CENTER, PROFILE_AND_CENTER, CONFIGURABLE_POSES }

        /**
         * The entries of Config.poses, passed on as orderedPoses in the order the server sent
         * them.
         */
        enum class SelfiePose { CENTER, LEFT, RIGHT }

        /**
         * Reads and writes like GovernmentId.CaptureFileType but is a separate type, so a value of
         * one can't be assigned to the other.
         */
        enum class CaptureFileType {
            Image, Video, Unknown;

            companion object {
                @FromJson
                fun fromJson(value: String): CaptureFileType =
                    values().firstOrNull { it.name.equals(value, true) } ?: Unknown

                @ToJson
                fun toJson(type: CaptureFileType): String = type.name.lowercase()
            }
        }

        /**
         * Follows the same rules as GovernmentId.VideoCaptureMethod: there is no Unknown constant,
         * so reading a list drops unrecognised values.
         */
        enum class VideoCaptureMethod {
            Stream, Upload;

            companion object {
                @FromJson
                fun fromJson(value: String): VideoCaptureMethod? = values().firstOrNull { it.name.equals(value, true) }

                @FromJson
                fun fromJson(values: List<String>): List<VideoCaptureMethod> = values.mapNotNull { fromJson(it) }

                @ToJson
                fun toJson(method: VideoCaptureMethod): String = method.name.lowercase()
            }
        }

        /** The server's images for the step's pages: the pictographs beside the camera's left and right poses. */
        @Parcelize
        data class AssetConfig(val recordPage: RecordPage? = null) : Parcelable {
            /**
             * The left and right pictographs are plain strings here, whereas GovernmentId's asset
             * pages hold RemoteImage values.
             */
            @Parcelize
            data class RecordPage(val selfieLeftPictograph: String? = null, val selfieRightPictograph: String? = null) : Parcelable
        }
    }

    /**
     * A document upload step. Unlike GovernmentId and Selfie, fromComponent sits on the step
     * itself rather than in its config. toInquiryStep passes the whole step on as documentStep and
     * sets assetConfig to null.
     */
    @Parcelize
    data class Document(
        override val name: String,
        val config: Config = Config(),
        val styles: StepStyles.DocumentStepStyle? = null,
        val cancelDialog: CancelDialog? = null,
        val fromComponent: String = "",
    ) : NextStep {
        /**
         * The page the step opens on; Config.startPage defaults to PROMPT. In Config,
         * backStepEnabled and cancelButtonEnabled are nullable, so an absent key stays null
         * instead of taking a value, and documentFileLimit defaults to 1.
         */
        enum class StartPage { PROMPT, REVIEW }

        /** What the document step asks for, and the texts of its pages. */
        @Parcelize
        data class Config(
            val startPage: StartPage = StartPage.PROMPT,
            val localizations: Localizations = Localizations(),
            val fieldKeyDocument: String = "",
            val kind: String = "",
            val documentId: String? = null,
            val documentFileLimit: Int = 1,
            val backStepEnabled: Boolean? = null,
            val cancelButtonEnabled: Boolean? = null,
            val pendingPageTextVerticalPosition: PendingPageTextPosition? = null,
        ) : Parcelable

        /**
         * toInquiryStep reads only the prompt page's title, prompt, submit button and disclaimer
         * and the pending page's texts; it never reads the camera permission texts.
         */
        @Parcelize
        data class Localizations(
            val promptPage: PromptPage = PromptPage(),
            val pendingPage: PendingPage = PendingPage(),
        ) : Parcelable {
            @Parcelize
            data class PromptPage(
                val title: String = "",
                val prompt: String = "",
                val disclaimer: String = "",
                val btnSubmit: String = "",
                val cameraPermissionsTitle: String = "",
                val cameraPermissionsPrompt: String = "",
                val cameraPermissionsAllowButtonText: String = "",
                val cameraPermissionsCancelButtonText: String = "",
            ) : Parcelable

            @Parcelize
            data class PendingPage(val title: String = "", val description: String = "") : Parcelable
        }

        /** The server's images for the step's pages; none is read yet. */
        @Parcelize
        class AssetConfig : Parcelable
    }

    /**
     * When a type label reads as null, toInquiryStep returns null, and loadStep emits a
     * ConfigurationErrorInfo whose message ends in "null" because nextStep itself is null.
     */
    companion object {
        /** Reads a step by its "type" label; a kind this SDK doesn't know reads as null. */
        val adapterFactory: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(NextStep::class.java, "type")
            .withSubtype(Ui::class.java, "ui")
            .withSubtype(GovernmentId::class.java, "government_id")
            .withSubtype(Selfie::class.java, "selfie")
            .withSubtype(Document::class.java, "document")
            .withSubtype(Completed::class.java, "completed")
            .withDefaultValue(null)
    }
}
