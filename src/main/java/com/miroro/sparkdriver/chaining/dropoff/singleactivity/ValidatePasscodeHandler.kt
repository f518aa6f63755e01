/*
 * A function value that forwards the passcode string to the presenter's
 * handleValidatePasscodeObserver.
 */
package com.miroro.sparkdriver.chaining.dropoff.singleactivity

class ValidatePasscodeHandler(private val receiver: SingleActivityDropOffChecklistPresenter) : Function1<String, Unit> {
    override fun invoke(passcode: String) {
        receiver.handleValidatePasscodeObserver(passcode)
    }
}
