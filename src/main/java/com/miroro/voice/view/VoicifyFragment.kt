/*
 * Runs a voice conversation screen: it listens for speech, shows the recognized text, sends the
 * final transcript to the view model, and speaks back the reply it observes. Recognition results
 * arrive through onSpeechToTextResult and onSpeechToTextStart, which are passed as callbacks to
 * the speech-to-text service. Replies come from the view model's live data into updateUi, then
 * handleResponseCompletion or the error branch, and end in startTalkBack. Both services are taken
 * from the view model in onViewCreated, driven by the lifecycle methods, and set to null in
 * onDestroy so later safe calls do nothing.
 */
package com.miroro.voice.view

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.miroro.voice.Converse
import com.miroro.voice.R
import com.miroro.voice.network.AsyncOperation
import com.miroro.voice.network.ServiceFailure
import com.miroro.voice.recognitionservice.SpeechToTextService
import com.miroro.voice.recognitionservice.TextToSpeechService
import com.miroro.voice.service.ConverseError
import com.miroro.voice.service.ConverseErrorCode
import com.miroro.voice.service.ConverseResponse
import com.miroro.voice.viewmodel.VoiceViewModel

class VoicifyFragment : Fragment() {

    /**
     * Constructed directly with each fragment instance, and it supplies both services and the
     * conversation live data.
     */
    private val voiceViewModel: VoiceViewModel = VoiceViewModel()
    private var textToSpeechService: TextToSpeechService? = null
    private var speechToTextService: SpeechToTextService? = null

    var mVoiceTextView: TextView? = null
    var mMicImageView: ImageView? = null
    var mBlueBoxLayout: FrameLayout? = null
    var mListeningProgressBarBottomLine: ProgressBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.converse_lib_voicify_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, both service fields are null, so any earlier safe call on them is
        // skipped.
        textToSpeechService = voiceViewModel.textToSpeechService
        speechToTextService = voiceViewModel.speechToTextService

        mVoiceTextView = view.findViewById<View>(R.id.voice_msg) as TextView
        mMicImageView = view.findViewById<View>(R.id.voice_mic_image) as ImageView
        mBlueBoxLayout = view.findViewById<View>(R.id.blue_layout) as FrameLayout
        mListeningProgressBarBottomLine = view.findViewById<View>(R.id.pb_assist) as ProgressBar
        // Tapping the mic stops any reply being spoken, shows the greeting again, and restarts
        // listening, so the user can cut in on the assistant.
        mMicImageView!!.setOnClickListener {
            textToSpeechService?.stopSpeaking()
            mVoiceTextView?.text = resources.getString(R.string.converse_lib_voice_greet_message)
            speechToTextService?.startListening(requireActivity(),::onSpeechToTextStart, ::onSpeechToTextResult)
        }

        // The box stays hidden until the first recognized text arrives in onSpeechToTextResult.
        mBlueBoxLayout!!.visibility = View.INVISIBLE
        val animationDrawable = getProgressBarAnimation()
        mListeningProgressBarBottomLine!!.background = animationDrawable
        mListeningProgressBarBottomLine!!.animate()
        animationDrawable.start()

        speechToTextService?.startListening(requireActivity(),::onSpeechToTextStart, ::onSpeechToTextResult)

        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        voiceViewModel.converseLiveData.observe(viewLifecycleOwner, Observer {
            updateUi(it)
        })
    }

    /**
     * Builds a looping six-frame animation from left-to-right gradients over the same six colours.
     * Each frame's colour list is the previous one rotated one place to the right, so the colours
     * appear to slide along the bar.
     */
    private fun getProgressBarAnimation(): AnimationDrawable {
        val d1 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(0xffff0000.toInt(), 0xffff00ff.toInt(),
                0xff0000ff.toInt(), 0xff00ffff.toInt(), 0xff00ff00.toInt(), 0xffffff00.toInt())
        )
        val d2 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf( 0xffffff00.toInt(), 0xffff0000.toInt(), 0xffff00ff.toInt(), 0xff0000ff.toInt(), 0xff00ffff.toInt(),0xff00ff00.toInt())
        )
        val d3 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf( 0xff00ff00.toInt(), 0xffffff00.toInt(), 0xffff0000.toInt(), 0xffff00ff.toInt(),0xff0000ff.toInt(), 0xff00ffff.toInt())
        )
        val d4 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf( 0xff00ffff.toInt(),0xff00ff00.toInt(), 0xffffff00.toInt(), 0xffff0000.toInt(), 0xffff00ff.toInt(),0xff0000ff.toInt())

        )
        val d5 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf( 0xff0000ff.toInt(), 0xff00ffff.toInt(),0xff00ff00.toInt(), 0xffffff00.toInt(), 0xffff0000.toInt(), 0xffff00ff.toInt())
            )
        val d6 = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf( 0xffff00ff.toInt(), 0xff0000ff.toInt(), 0xff00ffff.toInt(),0xff00ff00.toInt(), 0xffffff00.toInt(), 0xffff0000.toInt())

        )
        val d = arrayOf(d1, d2, d3, d4, d5, d6)
        val animationDrawable = AnimationDrawable()
        for (drawable in d) {
            // 500 ms per frame over six frames gives a 3-second cycle, and it repeats because
            // isOneShot is false.
            animationDrawable.addFrame(drawable, 500)
        }
        animationDrawable.isOneShot = false
        return animationDrawable
    }

    /**
     * A null errorCode counts as 0, so it is treated as a normal result. Any positive code ends
     * handling here. Only a speech timeout or no-match code also closes the host activity; other
     * codes return with the UI unchanged.
     */
    internal fun onSpeechToTextResult(isPartialResult:Boolean, text:String, errorCode:Int?) {
        if ((errorCode ?: 0) >0) {
            if (errorCode == SpeechRecognizer.ERROR_SPEECH_TIMEOUT || errorCode == SpeechRecognizer.ERROR_NO_MATCH) {
                activity?.finish()
            }
            return
        }
        mVoiceTextView?.text = text
        mBlueBoxLayout?.visibility = View.VISIBLE
        mListeningProgressBarBottomLine?.visibility = View.INVISIBLE
        // Partial results only update the visible text. The final result stops listening, shows
        // the mic again, and sends the transcript to the view model.
        if (!isPartialResult) {
            speechToTextService?.stopListening()
            mMicImageView?.visibility = View.VISIBLE
            voiceViewModel.callConverseNow(text)
        }
    }

    /**
     * Clears the previous transcript and shows the progress line in place of the text box while
     * listening.
     */
    internal fun onSpeechToTextStart() {
        mVoiceTextView?.text = ""
        mBlueBoxLayout?.visibility = View.INVISIBLE
        mListeningProgressBarBottomLine?.visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        textToSpeechService?.onPause()
        speechToTextService?.onPause()
    }

    override fun onDestroy() {
        textToSpeechService?.onDestroy()
        textToSpeechService = null

        speechToTextService?.onDestroy()
        speechToTextService = null

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Listening restarts on every resume, which balances the stopListening call in onStop.
        speechToTextService?.startListening(requireActivity(),::onSpeechToTextStart, ::onSpeechToTextResult)
    }

    override fun onStop() {
        super.onStop()
        textToSpeechService?.onStop()

        speechToTextService?.stopListening()
    }

    private fun handleResponseCompletion(converseResult: ConverseResponse) {
        try {
            // Store response text and call Converse service
            val tempTalkBackText: String? = converseResult.longText
            // The long text is preferred. When it is null or empty, the short text is spoken
            // instead; for example, longText "" with shortText "OK" speaks "OK".
            val longText =  if (tempTalkBackText.isNullOrEmpty()) (converseResult.shortText) else (tempTalkBackText)
            Converse.onVoiceAssistantResponse(converseResult, null)
            startTalkBack(longText)
        } catch (e: Throwable) {
        }
    }

    /**
     * Any current speech is stopped first, so a new reply cuts off the old one. A null or empty
     * text then returns, leaving the display as it was.
     */
    fun startTalkBack(longText:String?) {
        textToSpeechService?.stopSpeaking()
        if (longText.isNullOrEmpty()) {
            return
        }
        mVoiceTextView?.text = longText
        textToSpeechService?.startSpeaking(longText)
    }

    internal fun updateUi(
        operation: AsyncOperation<ConverseResponse>
    ) {
        // Loading and any other state leave the screen unchanged. Only Completed acts.
        when (operation) {
            is AsyncOperation.Loading -> {

            }

            is AsyncOperation.Completed -> {
                if (operation.result.isSuccess) {
                    handleResponseCompletion(operation.result.getOrNull() as ConverseResponse)
                } else {
                    // Uses the service's ConverseError when the failure carries one. Otherwise it
                    // builds an unknown-error value, so the listener always receives a non-null
                    // error.
                    val errorCode =
                        ((operation.result.errorOrNull() as? ServiceFailure)?.errorData as? ConverseError)
                            ?: ConverseError(
                                ConverseErrorCode.ERR_UNKNOWN.code,
                                ConverseErrorCode.ERR_UNKNOWN.message
                            )
                    Converse.onVoiceAssistantResponse(null, errorCode)
                    // A fixed message is spoken on every failure, whatever the error code.
                    startTalkBack("Hmm!! Something went wrong. Please try again later.")
                }
            }
            else -> {}
        }
    }

}
