package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentConfig
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

/**
 * The step the server sends the inquiry to next, with what that step shows. Enum values the server
 * writes in lower case; an unknown one reads as Unknown where the enum has it, else as null.
 */
sealed interface NextStep : Parcelable {
    val name: String

    /** The texts of the dialog that asks before an inquiry is cancelled. */
    @Parcelize
    data class CancelDialog(
        val title: String? = null,
        val prompt: String? = null,
        val btnResume: String? = null,
        val btnSubmit: String? = null,
    ) : Parcelable

    @Parcelize
    data class GovernmentId(override val name: String) : NextStep {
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

        /** How a video is taken: streamed while recording or uploaded after it. */
        enum class VideoCaptureMethod {
            Stream, Upload;

            companion object {
                @FromJson
                fun fromJson(value: String): VideoCaptureMethod? = values().firstOrNull { it.name.equals(value, true) }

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
            @Parcelize
            data class SelectPage(
                val iconPassport: UiComponentConfig.RemoteImage? = null,
                val iconGovernmentId: UiComponentConfig.RemoteImage? = null,
                val iconDriversLicense: UiComponentConfig.RemoteImage? = null,
                val iconNationalId: UiComponentConfig.RemoteImage? = null,
            ) : Parcelable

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

    @Parcelize
    data class Selfie(override val name: String) : NextStep {
        enum class CaptureMethod { ONLY_CENTER, PROFILE_AND_CENTER, CONFIGURABLE_POSES }

        enum class SelfiePose { CENTER, LEFT, RIGHT }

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

        enum class VideoCaptureMethod {
            Stream, Upload;

            companion object {
                @FromJson
                fun fromJson(value: String): VideoCaptureMethod? = values().firstOrNull { it.name.equals(value, true) }

                @ToJson
                fun toJson(method: VideoCaptureMethod): String = method.name.lowercase()
            }
        }

        /** The server's images for the step's pages; none is read yet. */
        @Parcelize
        class AssetConfig : Parcelable
    }

    @Parcelize
    data class Document(override val name: String) : NextStep {
        enum class StartPage { PROMPT, REVIEW }

        /** The server's images for the step's pages; none is read yet. */
        @Parcelize
        class AssetConfig : Parcelable
    }
}
