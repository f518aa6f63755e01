/*
 * Models each step of a government ID capture flow as an immutable Parcelable state, so the flow
 * can be written into an Android Parcel and rebuilt later. Every state carries the same navigation
 * core: the part being captured, the ordered list of parts with an index into it, the capture
 * setups gathered so far, and a back state. The back state is itself any GovernmentIdState and is
 * parceled recursively inside the current one. Each subclass hand-writes writeToParcel and a
 * matching CREATOR.createFromParcel that must read the same fields in the same order with the same
 * encoding. Nullable nested objects use an int flag of 1 or 0, enums go by name, and lists of
 * Frame or GovernmentIdSelection go as a count followed by each entry. withError and deleteFiles
 * act across the hierarchy, the latter removing the on-disk frame files that a state references.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint
import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdRequestArguments
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState
import java.io.File
import kotlinx.parcelize.parcelableCreator

/**
 * The pending flag declared in this body sits outside every constructor. It is therefore not
 * written to or read from any Parcel, is ignored by data class equals and hashCode, and starts
 * again at false on each copy or restored instance. For example, a state with pending = true that
 * is copied through withError yields a copy whose pending is false.
 */
internal sealed class GovernmentIdState : Parcelable {
    // Returns a copy carrying the given error for states that have an error field; other states are returned as is.
    fun withError(error: String?): GovernmentIdState = when (this) {
        is ReviewCapturedImage -> copy(error = error)
        is ReviewSelectedImage -> copy(error = error)
        is ChooseCaptureMethod -> copy(error = error)
        is ShowInstructions -> copy(error = error)
        else -> this
    }

    /**
     * Deletes every frame file of every capture setup in uploadingIds by building a File from each
     * frame's absolute path. File.delete returns false instead of throwing when the file is
     * missing or cannot be removed, and that result is ignored, so repeated calls raise nothing.
     * Subclasses holding an extra idForReview override this to call super first and then delete
     * that setup's frames too.
     */
    open fun deleteFiles() {
        uploadingIds.forEach { captureSetup ->
            captureSetup.frames().forEach { frame ->
                File(frame.absoluteFilePath).delete()
            }
        }
    }

    /**
     * Capture setups collected so far in the flow; their frames are what the base deleteFiles
     * removes, and every state writes and reads this list with writeParcelableList and
     * readParcelableList.
     */
    abstract val uploadingIds: List<CaptureSetup>
    /**
     * Part the user is on. Most states narrow it to CapturePart.IdPart and parcel it without a
     * class header. ShowInstructions, PreparedCaptureState, FinalizeLocalVideoCapture and Submit
     * keep the wider type and use writeParcelable so the concrete class can be recovered.
     */
    abstract val currentPart: CapturePart
    abstract val parts: List<CapturePart>
    /**
     * Position inside parts. ShowInstructions defaults it to -1, which is not a valid index into
     * parts, so compare it with parts.size before indexing.
     */
    abstract val partIndex: Int
    /**
     * State to return to, or null when there is none. Each state parcels its backState with
     * writeParcelable, so a whole chain of back states is written nested one inside the other. A
     * chain of N states therefore costs N nested state bodies in the Parcel.
     */
    abstract val backState: GovernmentIdState?

    var pending: Boolean = false

    /**
     * Every field has a default, so ShowInstructions() alone builds a state on the front side of
     * an ID part with no parts, no uploaded setups, no back state, no selected ID, no error and
     * partIndex -1.
     */
    data class ShowInstructions(
        override val currentPart: CapturePart = CapturePart.IdPart(GovernmentIdSelection.IdSide.Front),
        override val uploadingIds: List<CaptureSetup> = listOf(),
        override val parts: List<CapturePart> = emptyList(),
        override val backState: GovernmentIdState? = null,
        override val partIndex: Int = -1,
        val selectedId: GovernmentIdSelection? = null,
        val error: String? = null,
    ) : GovernmentIdState() {

        /**
         * Here partIndex is written after backState, while ChooseCaptureMethod and others write it
         * before; each class has its own order, which only its own CREATOR mirrors.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // writeParcelable stores the concrete class name before the contents, which lets
            // readParcelable rebuild whichever CapturePart subtype was stored.
            dest.writeParcelable(currentPart, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeParcelable(backState, flags)
            dest.writeInt(partIndex)
            // selectedId goes without a class header, so a leading int marks presence. 0 means
            // null and nothing follows; 1 means the GovernmentIdSelection fields come next and are
            // read back directly with its CREATOR.
            if (selectedId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                selectedId.writeToParcel(dest, flags)
            }
            // writeString accepts null and readString returns it as null, so error needs no
            // presence flag.
            dest.writeString(error)
        }

        /**
         * A value of 0 sets no CONTENTS_FILE_DESCRIPTOR bit for this state.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ShowInstructions> =
                object : Parcelable.Creator<ShowInstructions> {
                    // The !! on currentPart throws NullPointerException if the slot held null.
                    // writeToParcel never writes null there because currentPart is non-null, so it
                    // fires only on a Parcel whose layout does not match this one.
                    override fun createFromParcel(parcel: Parcel): ShowInstructions {
                        return ShowInstructions(
                            currentPart = parcel.readParcelable(ShowInstructions::class.java.classLoader)!!,
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), ShowInstructions::class.java.classLoader),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), ShowInstructions::class.java.classLoader),
                            backState = parcel.readParcelable(ShowInstructions::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            selectedId = if (parcel.readInt() != 0) {
                                GovernmentIdSelection.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            },
                            error = parcel.readString(),
                        )
                    }

                    // Lets the framework allocate a typed array of this state; all entries start
                    // as null.
                    override fun newArray(size: Int): Array<ShowInstructions?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Common base for the two review states. It narrows currentPart to CapturePart.IdPart and adds
     * the config, the capture under review and the camera properties, so callers can handle either
     * review state through one type.
     */
    sealed class ReviewState : GovernmentIdState() {
        abstract override val currentPart: CapturePart.IdPart
        abstract val captureConfig: GovernmentIdConfig
        abstract val idForReview: CaptureSetup
        abstract val cameraProperties: CameraProperties

        /**
         * Returns a state with the flag changed and every other field kept; each subclass
         * implements it with its own data class copy.
         */
        abstract fun withSubmittingForAutoClassification(value: Boolean): ReviewState
    }

    /**
     * Review state whose own fields, beyond ReviewState, are a nullable error and the
     * submittingForAutoClassification flag; both are written after all the shared fields.
     */
    data class ReviewCapturedImage(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        override val captureConfig: GovernmentIdConfig,
        override val idForReview: CaptureSetup,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        override val cameraProperties: CameraProperties,
        val error: String?,
        val submittingForAutoClassification: Boolean,
    ) : ReviewState() {
        /**
         * Runs the base deletion for uploadingIds, then deletes the frames of idForReview as well.
         * If the same setup appears in both, the second delete returns false and nothing else
         * happens.
         */
        override fun deleteFiles() {
            super.deleteFiles()
            idForReview.frames().forEach {
                File(it.absoluteFilePath).delete()
            }
        }

        /**
         * Being a data class copy, the result keeps all constructor fields, but its pending flag
         * is false again.
         */
        override fun withSubmittingForAutoClassification(value: Boolean) = copy(
            submittingForAutoClassification = value
        )

        /**
         * currentPart is written with IdPart's own writeToParcel and no class name, so the reader
         * must call CapturePart.IdPart.CREATOR rather than readParcelable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelable(captureConfig, flags)
            dest.writeParcelable(idForReview, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            dest.writeParcelable(cameraProperties, flags)
            dest.writeString(error)
            // Booleans travel as int 1 or 0; the reader treats any non-zero value as true.
            dest.writeInt(if (submittingForAutoClassification) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReviewCapturedImage?> =
                object : Parcelable.Creator<ReviewCapturedImage?> {
                    // Reads back in writing order. The !! reads on captureConfig, idForReview and
                    // cameraProperties throw NullPointerException if null was read at those
                    // positions.
                    override fun createFromParcel(parcel: Parcel): ReviewCapturedImage {
                        return ReviewCapturedImage(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), ReviewCapturedImage::class.java.classLoader),
                            captureConfig = parcel.readParcelable(ReviewCapturedImage::class.java.classLoader)!!,
                            idForReview = parcel.readParcelable(ReviewCapturedImage::class.java.classLoader)!!,
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), ReviewCapturedImage::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(ReviewCapturedImage::class.java.classLoader),
                            cameraProperties = parcel.readParcelable(ReviewCapturedImage::class.java.classLoader)!!,
                            error = parcel.readString(),
                            submittingForAutoClassification = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<ReviewCapturedImage?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Same fields and behaviour as ReviewCapturedImage, plus a nullable fileName.
     */
    data class ReviewSelectedImage(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        override val captureConfig: GovernmentIdConfig,
        override val idForReview: CaptureSetup,
        val fileName: String?,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        override val cameraProperties: CameraProperties,
        val error: String?,
        val submittingForAutoClassification: Boolean,
    ) : ReviewState() {
        /**
         * Same deletion as ReviewCapturedImage: the uploaded setups first, then the setup under
         * review.
         */
        override fun deleteFiles() {
            super.deleteFiles()
            idForReview.frames().forEach {
                File(it.absoluteFilePath).delete()
            }
        }

        override fun withSubmittingForAutoClassification(value: Boolean) = copy(
            submittingForAutoClassification = value
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelable(captureConfig, flags)
            dest.writeParcelable(idForReview, flags)
            // fileName sits between idForReview and parts. The reader expects it at exactly that
            // position, so a ReviewCapturedImage Parcel cannot be read with this CREATOR.
            dest.writeString(fileName)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            dest.writeParcelable(cameraProperties, flags)
            dest.writeString(error)
            dest.writeInt(if (submittingForAutoClassification) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReviewSelectedImage?> =
                object : Parcelable.Creator<ReviewSelectedImage?> {
                    // Mirror of writeToParcel, with one read per written field in the same order,
                    // including fileName right after idForReview.
                    override fun createFromParcel(parcel: Parcel): ReviewSelectedImage {
                        return ReviewSelectedImage(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), ReviewSelectedImage::class.java.classLoader),
                            captureConfig = parcel.readParcelable(ReviewSelectedImage::class.java.classLoader)!!,
                            idForReview = parcel.readParcelable(ReviewSelectedImage::class.java.classLoader)!!,
                            fileName = parcel.readString(),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), ReviewSelectedImage::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(ReviewSelectedImage::class.java.classLoader),
                            cameraProperties = parcel.readParcelable(ReviewSelectedImage::class.java.classLoader)!!,
                            error = parcel.readString(),
                            submittingForAutoClassification = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<ReviewSelectedImage?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * State with the capture config, a choosingDocumentToUpload flag defaulting to false, and an
     * optional error that withError can replace.
     */
    data class ChooseCaptureMethod(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        val captureConfig: GovernmentIdConfig,
        val choosingDocumentToUpload: Boolean = false,
        override val backState: GovernmentIdState?,
        val error: String? = null,
    ) : GovernmentIdState() {

        /**
         * partIndex is written before captureConfig, and the choosingDocumentToUpload flag comes
         * before backState, matching the reader below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(captureConfig, flags)
            dest.writeInt(if (choosingDocumentToUpload) 1 else 0)
            dest.writeParcelable(backState, flags)
            dest.writeString(error)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChooseCaptureMethod> =
                object : Parcelable.Creator<ChooseCaptureMethod> {
                    override fun createFromParcel(parcel: Parcel): ChooseCaptureMethod {
                        return ChooseCaptureMethod(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), ChooseCaptureMethod::class.java.classLoader),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), ChooseCaptureMethod::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            captureConfig = parcel.readParcelable(ChooseCaptureMethod::class.java.classLoader)!!,
                            choosingDocumentToUpload = parcel.readInt() != 0,
                            backState = parcel.readParcelable(ChooseCaptureMethod::class.java.classLoader),
                            error = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<ChooseCaptureMethod?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * A plain class, not a data class. It has no copy, equals compares identity, and withError
     * falls to its else branch and returns the same instance. It does not override deleteFiles, so
     * only the uploadingIds frames are removed.
     */
    class PreparedCaptureState(
        override val currentPart: CapturePart,
        override val uploadingIds: List<CaptureSetup>,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val selectedId: GovernmentIdSelection,
        val cameraProperties: CameraProperties,
    ) : GovernmentIdState() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(currentPart, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            // selectedId is non-null here, so it is written directly without a presence flag;
            // FinalizeLocalVideoCapture and Submit write their id the same way.
            selectedId.writeToParcel(dest, flags)
            dest.writeParcelable(cameraProperties, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PreparedCaptureState> =
                object : Parcelable.Creator<PreparedCaptureState> {
                    override fun createFromParcel(parcel: Parcel): PreparedCaptureState {
                        // GovernmentIdSelection.CREATOR reads the selection fields directly at the
                        // position where writeToParcel put them, between backState and
                        // cameraProperties.
                        return PreparedCaptureState(
                            currentPart = parcel.readParcelable(PreparedCaptureState::class.java.classLoader)!!,
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), PreparedCaptureState::class.java.classLoader),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), PreparedCaptureState::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(PreparedCaptureState::class.java.classLoader),
                            selectedId = GovernmentIdSelection.CREATOR.createFromParcel(parcel),
                            cameraProperties = parcel.readParcelable(PreparedCaptureState::class.java.classLoader)!!,
                        )
                    }

                    override fun newArray(size: Int): Array<PreparedCaptureState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds an idForReview like the review states but is not a ReviewState, so code working on
     * ReviewState does not see it; it also carries an optional live hint.
     */
    data class CountdownToCapture(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        val captureConfig: GovernmentIdConfig,
        val idForReview: CaptureSetup,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val hint: LiveHint?,
    ) : GovernmentIdState() {
        /**
         * Deletes the uploaded setups' frames, then the frames of idForReview.
         */
        override fun deleteFiles() {
            super.deleteFiles()
            idForReview.frames().forEach {
                File(it.absoluteFilePath).delete()
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelable(captureConfig, flags)
            dest.writeParcelable(idForReview, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            // writeParcelable accepts null for hint and readParcelable returns null for it, so no
            // presence flag is written.
            dest.writeParcelable(hint, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CountdownToCapture> =
                object : Parcelable.Creator<CountdownToCapture> {
                    override fun createFromParcel(parcel: Parcel): CountdownToCapture {
                        return CountdownToCapture(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), CountdownToCapture::class.java.classLoader),
                            captureConfig = parcel.readParcelable(CountdownToCapture::class.java.classLoader)!!,
                            idForReview = parcel.readParcelable(CountdownToCapture::class.java.classLoader)!!,
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), CountdownToCapture::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(CountdownToCapture::class.java.classLoader),
                            hint = parcel.readParcelable(CountdownToCapture::class.java.classLoader),
                        )
                    }

                    override fun newArray(size: Int): Array<CountdownToCapture?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Keeps the captured frames and the ID options for a country together with the chosen country
     * code and ID class, both of which may be null.
     */
    data class AutoClassificationManualSelect(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val captureFrames: List<Frame>,
        val cameraProperties: CameraProperties,
        val idConfigsForCountry: List<GovernmentIdSelection>,
        val selectedCountryCode: String?,
        val selectedIdClass: String?,
    ) : GovernmentIdState() {

        /**
         * Order: part, setups, parts, index, backState, counted frames, cameraProperties, counted
         * options, then the two nullable selections.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            // Frames go as a count followed by each Frame's own fields. For example, three frames
            // write 3 and then three Frame bodies, and the reader's List(3) { ... } calls the
            // Frame creator three times. An empty list writes just 0.
            dest.writeInt(captureFrames.size)
            captureFrames.forEach { it.writeToParcel(dest, flags) }
            dest.writeParcelable(cameraProperties, flags)
            // The options use the same layout: a count, then each option's fields, read back with
            // GovernmentIdSelection.CREATOR.
            dest.writeInt(idConfigsForCountry.size)
            idConfigsForCountry.forEach { it.writeToParcel(dest, flags) }
            // The two selections are written last, as nullable strings.
            dest.writeString(selectedCountryCode)
            dest.writeString(selectedIdClass)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AutoClassificationManualSelect> =
                object : Parcelable.Creator<AutoClassificationManualSelect> {
                    // captureFrames and idConfigsForCountry are rebuilt with List(count), which
                    // reads the count first and then one entry per index in order.
                    override fun createFromParcel(parcel: Parcel): AutoClassificationManualSelect {
                        return AutoClassificationManualSelect(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), AutoClassificationManualSelect::class.java.classLoader),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), AutoClassificationManualSelect::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(AutoClassificationManualSelect::class.java.classLoader),
                            captureFrames = List(parcel.readInt()) { parcelableCreator<Frame>().createFromParcel(parcel) },
                            cameraProperties = parcel.readParcelable(AutoClassificationManualSelect::class.java.classLoader)!!,
                            idConfigsForCountry = List(parcel.readInt()) { GovernmentIdSelection.CREATOR.createFromParcel(parcel) },
                            selectedCountryCode = parcel.readString(),
                            selectedIdClass = parcel.readString(),
                        )
                    }

                    override fun newArray(size: Int): Array<AutoClassificationManualSelect?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Same fields as AutoClassificationManualSelect plus an errorType; here the selected country
     * code and ID class default to null.
     */
    data class AutoClassificationError(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val captureFrames: List<Frame>,
        val cameraProperties: CameraProperties,
        val idConfigsForCountry: List<GovernmentIdSelection>,
        val selectedCountryCode: String? = null,
        val selectedIdClass: String? = null,
        val errorType: GovernmentIdErrorType,
    ) : GovernmentIdState() {

        /**
         * Identical write order to AutoClassificationManualSelect up to selectedIdClass, then the
         * enum name. Because of that trailing string, the two CREATORs are not interchangeable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            dest.writeInt(captureFrames.size)
            captureFrames.forEach { it.writeToParcel(dest, flags) }
            dest.writeParcelable(cameraProperties, flags)
            dest.writeInt(idConfigsForCountry.size)
            idConfigsForCountry.forEach { it.writeToParcel(dest, flags) }
            dest.writeString(selectedCountryCode)
            dest.writeString(selectedIdClass)
            // The enum goes by its constant name. The reader's valueOf throws
            // IllegalArgumentException when the name matches no GovernmentIdErrorType constant,
            // and the !! throws on null.
            dest.writeString(errorType.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AutoClassificationError> =
                object : Parcelable.Creator<AutoClassificationError> {
                    override fun createFromParcel(parcel: Parcel): AutoClassificationError {
                        return AutoClassificationError(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), AutoClassificationError::class.java.classLoader),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), AutoClassificationError::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(AutoClassificationError::class.java.classLoader),
                            captureFrames = List(parcel.readInt()) { parcelableCreator<Frame>().createFromParcel(parcel) },
                            cameraProperties = parcel.readParcelable(AutoClassificationError::class.java.classLoader)!!,
                            idConfigsForCountry = List(parcel.readInt()) { GovernmentIdSelection.CREATOR.createFromParcel(parcel) },
                            selectedCountryCode = parcel.readString(),
                            selectedIdClass = parcel.readString(),
                            errorType = GovernmentIdErrorType.valueOf(parcel.readString()!!),
                        )
                    }

                    override fun newArray(size: Int): Array<AutoClassificationError?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * The webRtcConnectionEstablished callback is never written to the Parcel, so a restored state
     * gets NoOpAction. Data class equals compares that lambda, and the Throwable error, by
     * reference, so otherwise equal states holding different instances are unequal.
     */
    data class WaitForAutocapture(
        override val currentPart: CapturePart.IdPart,
        override val uploadingIds: List<CaptureSetup>,
        val captureConfig: GovernmentIdConfig,
        val manualCapture: ButtonState.GovernmentIdRenderingProps.ManualCaptureMode,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val webRtcState: CameraConnectionState?,
        val webRtcJwt: String?,
        val error: Throwable? = null,
        val checkCameraPermissions: Boolean = true,
        val checkAudioPermissions: Boolean = true,
        val hint: LiveHint? = null,
        val webRtcConnectionEstablished: () -> Unit = NoOpAction,
    ) : GovernmentIdState(), StateProvider<WaitForAutocapture>, StateHolder {

        /**
         * Returns a copy with checkAudioPermissions set to false and every other field kept,
         * including the camera check.
         */
        override val state: WaitForAutocapture
            get() = copy(checkAudioPermissions = false)

        /**
         * Returns a copy with checkCameraPermissions set to false; reading state and then state2
         * on the result turns off both checks.
         */
        override val state2: WaitForAutocapture
            get() = copy(checkCameraPermissions = false)

        /**
         * Write order: part, setups, config, manualCapture name, parts, index, backState, flagged
         * webRtcState, JWT, error, both permission flags, hint.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            currentPart.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelable(captureConfig, flags)
            // manualCapture is stored by enum name and restored with valueOf, so renaming a
            // constant makes Parcels written under the previous name unreadable.
            dest.writeString(manualCapture.name)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)
            // webRtcState is nullable, so an int flag precedes it: 0 alone for null, or 1 followed
            // by the enum name.
            val recordingState = webRtcState
            if (recordingState == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(recordingState.name)
            }
            dest.writeString(webRtcJwt)
            // error goes through Java serialization. writeSerializable accepts null, and
            // readSerializable then returns null, which the cast to Throwable? allows. A Throwable
            // that fails to serialize makes writeSerializable throw a RuntimeException.
            dest.writeSerializable(error)
            dest.writeInt(if (checkCameraPermissions) 1 else 0)
            dest.writeInt(if (checkAudioPermissions) 1 else 0)
            dest.writeParcelable(hint, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WaitForAutocapture> =
                object : Parcelable.Creator<WaitForAutocapture> {
                    // Reads fields in the writeToParcel order; webRtcConnectionEstablished is not
                    // read and takes its default.
                    override fun createFromParcel(parcel: Parcel): WaitForAutocapture {
                        return WaitForAutocapture(
                            currentPart = CapturePart.IdPart.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), WaitForAutocapture::class.java.classLoader),
                            captureConfig = parcel.readParcelable(WaitForAutocapture::class.java.classLoader)!!,
                            manualCapture = ButtonState.GovernmentIdRenderingProps.ManualCaptureMode.valueOf(parcel.readString()!!),
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), WaitForAutocapture::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(WaitForAutocapture::class.java.classLoader),
                            webRtcState = if (parcel.readInt() != 0) {
                                CameraConnectionState.valueOf(parcel.readString()!!)
                            } else {
                                null
                            },
                            webRtcJwt = parcel.readString(),
                            error = parcel.readSerializable() as Throwable?,
                            checkCameraPermissions = parcel.readInt() != 0,
                            checkAudioPermissions = parcel.readInt() != 0,
                            hint = parcel.readParcelable(WaitForAutocapture::class.java.classLoader),
                        )
                    }

                    override fun newArray(size: Int): Array<WaitForAutocapture?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Carries the selected ID, the optional request arguments, a minimum duration in milliseconds
     * and the isDelayComplete flag. currentPart keeps the general CapturePart type.
     */
    data class FinalizeLocalVideoCapture(
        val id: GovernmentIdSelection,
        override val uploadingIds: List<CaptureSetup>,
        override val currentPart: CapturePart,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val governmentIdRequestArguments: GovernmentIdRequestArguments?,
        val minDurationMs: Long,
        val isDelayComplete: Boolean
    ) : GovernmentIdState() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // id goes first and without a class header, so the reader starts with
            // GovernmentIdSelection.CREATOR. uploadingIds and then currentPart follow, the reverse
            // of their order in most other states.
            id.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelable(currentPart, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)

            // let runs only when the arguments are non-null and writes 1 then their fields. Its
            // block ends with writeToParcel, which returns Unit, so the elvis branch writing 0
            // runs only for null.
            governmentIdRequestArguments?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)

            // minDurationMs is a Long and travels as 64 bits through writeLong and readLong.
            dest.writeLong(minDurationMs)
            dest.writeInt(if (isDelayComplete) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FinalizeLocalVideoCapture?> =
                object : Parcelable.Creator<FinalizeLocalVideoCapture?> {
                    // Reads the presence flag for the request arguments, then either their fields
                    // or nothing, before minDurationMs and isDelayComplete.
                    override fun createFromParcel(parcel: Parcel): FinalizeLocalVideoCapture {
                        return FinalizeLocalVideoCapture(
                            id = GovernmentIdSelection.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), FinalizeLocalVideoCapture::class.java.classLoader),
                            currentPart = parcel.readParcelable(FinalizeLocalVideoCapture::class.java.classLoader)!!,
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), FinalizeLocalVideoCapture::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(FinalizeLocalVideoCapture::class.java.classLoader),
                            governmentIdRequestArguments = if (parcel.readInt() != 0) {
                                GovernmentIdRequestArguments.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            },
                            minDurationMs = parcel.readLong(),
                            isDelayComplete = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<FinalizeLocalVideoCapture?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds the selected ID, the optional request arguments, an optional webRtcObjectId and the
     * camera properties; like FinalizeLocalVideoCapture, it writes id first.
     */
    data class Submit(
        val id: GovernmentIdSelection,
        override val uploadingIds: List<CaptureSetup>,
        override val currentPart: CapturePart,
        override val parts: List<CapturePart>,
        override val partIndex: Int,
        override val backState: GovernmentIdState?,
        val governmentIdRequestArguments: GovernmentIdRequestArguments?,
        val webRtcObjectId: String?,
        val cameraProperties: CameraProperties,
    ) : GovernmentIdState() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            id.writeToParcel(dest, flags)
            dest.writeParcelableList(uploadingIds, flags)
            dest.writeParcelable(currentPart, flags)
            dest.writeParcelableList(parts, flags)
            dest.writeInt(partIndex)
            dest.writeParcelable(backState, flags)

            // Same flag scheme as FinalizeLocalVideoCapture: 1 followed by the arguments, or 0
            // alone when they are null.
            governmentIdRequestArguments?.let {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)

            // webRtcObjectId may be null and is written as a nullable string; cameraProperties
            // follows with a class header.
            dest.writeString(webRtcObjectId)
            dest.writeParcelable(cameraProperties, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Submit?> =
                object : Parcelable.Creator<Submit?> {
                    // cameraProperties is read last with !!, matching its position as the last
                    // written field.
                    override fun createFromParcel(parcel: Parcel): Submit {
                        return Submit(
                            id = GovernmentIdSelection.CREATOR.createFromParcel(parcel),
                            uploadingIds = parcel.readParcelableList(ArrayList<CaptureSetup>(), Submit::class.java.classLoader),
                            currentPart = parcel.readParcelable(Submit::class.java.classLoader)!!,
                            parts = parcel.readParcelableList(ArrayList<CapturePart>(), Submit::class.java.classLoader),
                            partIndex = parcel.readInt(),
                            backState = parcel.readParcelable(Submit::class.java.classLoader),
                            governmentIdRequestArguments = if (parcel.readInt() != 0) {
                                GovernmentIdRequestArguments.CREATOR.createFromParcel(parcel)
                            } else {
                                null
                            },
                            webRtcObjectId = parcel.readString(),
                            cameraProperties = parcel.readParcelable(Submit::class.java.classLoader)!!,
                        )
                    }

                    override fun newArray(size: Int): Array<Submit?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
