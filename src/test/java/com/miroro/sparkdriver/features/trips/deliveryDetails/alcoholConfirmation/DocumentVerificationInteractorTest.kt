/*
 * Checks the reason list the document-verification interactor builds. Descriptions are read back
 * from the app's own string resources under Robolectric, so both the codes and their texts are
 * checked.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation

import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.wrapper.ReturnReasonsResourceWrapper
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * When an age check fails, the driver picks why the delivery is refused: intoxication is offered
 * only for alcohol, and the underage reason names the minimum age.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentVerificationInteractorTest {

    /**
     * The wrapper resolves texts from the application's real resources, so a change to those
     * strings changes what this test sees.
     */
    private val interactor = DocumentVerificationInteractor(
        ReturnReasonsResourceWrapper(ResourceWrapperImpl(RuntimeEnvironment.getApplication().resources))
    )

    @Test
    fun intoxicationOnlyForAlcoholAndUnderageNamesTheMinimumAge() {
        val alcohol = interactor.getReasonList(containsAlcohol = true, minAgeForVerification = 21)
        // Compared as an ordered list, so a reordered, missing or extra code fails as well.
        assertEquals(listOf("LMD1108", "LMD1109", "LMD1110", "LMD1111"), alcohol.map { it.code })
        // The underage reason comes last, with the given age (21) written into its text.
        assertEquals("Customer is under 21", alcohol.last().description)
        // Collapsed to a set, so this passes only if every reason carries the same action.
        assertEquals(setOf(RejectActionType.REJECT_ALCOHOL), alcohol.map { it.action }.toSet())

        val other = interactor.getReasonList(containsAlcohol = false, minAgeForVerification = 18)
        // Without alcohol only LMD1110 drops out, and the other three keep their order.
        assertEquals(listOf("LMD1108", "LMD1109", "LMD1111"), other.map { it.code })
        assertEquals("Customer is under 18", other.last().description)
    }
}
