/*
 * Builds a trip whose two orders are both delivered, makes it current at the first task, and opens
 * the trip screen on its feedback step. One test picks a rating, adds a comment through the
 * comment activity and expects the feedback post. Another refills the causes list and checks that
 * the driver's pick still reaches the presenter. A third, with the survey flag on, answers the
 * server's survey in SurveyActivity and expects the survey post. Each child activity is built from
 * the intent the trip screen starts, and its result is handed back with receiveResult.
 */
package com.miroro.sparkdriver.features.trips.feedback

import android.app.Activity
import android.widget.EditText
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.enable
import com.miroro.sparkdriver.features.trips.endTrip.EndTripFragment
import com.miroro.sparkdriver.features.trips.feedback.addComment.AddCommentFeedbackActivity
import com.miroro.sparkdriver.features.trips.feedback.crSurvey.SurveyActivity
import com.miroro.sparkdriver.features.trips.find
import com.miroro.sparkdriver.features.trips.makeCurrent
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.storeTaskStatus
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.withText
import com.miroro.sparkdriver.features.trips.overlappingTexts
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.Shadows.shadowOf

/** After the last order is handed over, the driver tells how the delivery went: a rating with a comment, or the customer survey. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * A fresh server is made for each test and shut down after it.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    /** Both orders delivered, the trip screen on the feedback for the first. */
    private fun feedbackScreen(): NewTripActivity {
        val trip = storeTrip(server, tripJson("ENROUTE_TO_DROPOFF", "ARRIVED_AT_DROPOFF"), signIn())
        storeTaskStatus("task-1", "DELIVERED")
        storeTaskStatus("task-2", "DELIVERED")
        // Both orders are delivered and the first task is current as DELIVERED, and the test
        // expects the trip screen to open on the feedback step.
        makeCurrent(trip, "task-1", "DELIVERED")
        val screen = openTripScreen()
        screen.step<FeedbackFragment>()
        return screen
    }

    @Test
    fun aRatingWithACommentIsSentAndTheTripGoesOnToItsEnd() {
        // This canned causes list has Late as its only cause.
        server.answer("orchestration/driver/feedback-causes/en-US", """{"causes":[{"causeName":"Late","causeCode":"C1"}]}""")
        val screen = feedbackScreen()
        val root = screen.window.decorView
        // There is no Done button before a rating is picked.
        assertFalse("Done" in root.shownTexts())
        // No two shown texts may overlap.
        assertEquals(emptyList<String>(), root.overlappingTexts())
        root.tap("It went well")
        root.tap("Add comment")

        // Add comment starts the comment activity for a result, and this intent is reused to hand
        // the answer back.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        val comment = Robolectric.buildActivity(AddCommentFeedbackActivity::class.java, intent).setup().get()
        (comment.window.decorView.find { it is EditText } as EditText).setText("Customer was very kind")
        comment.window.decorView.tap("Save")
        // Save must set RESULT_OK before the result goes back to the trip screen.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).resultCode)
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(comment).resultIntent)
        // The button's label turns to Edit comment once the comment is back.
        waitFor { "Edit comment" in root.shownTexts() }
        root.tap("Done")

        // Done moves the trip on to its end step.
        screen.step<EndTripFragment>()
        waitFor("the feedback post") { server.calls.any { it.path.endsWith("orchestration/driver/feedback") } }
        // single() fails if the feedback was posted twice; its fields sit under payload.
        val feedback = JSONObject(server.calls.single { it.path.endsWith("orchestration/driver/feedback") }.body).getJSONObject("payload")
        // It went well must be sent as POSITIVE, together with the comment and the order and trip
        // ids.
        assertEquals("POSITIVE", feedback.getString("sentiment"))
        assertEquals("Customer was very kind", feedback.getString("comments"))
        assertEquals("order-1", feedback.getString("orderId"))
        assertEquals("trip-1", feedback.getString("tripId"))
    }

    @Test
    fun causesShownAnewStillTakeTheDriversPick() {
        server.answer("orchestration/driver/feedback-causes/en-US", """{"causes":[{"causeName":"Late","causeCode":"C1"}]}""")
        val screen = feedbackScreen()
        val root = screen.window.decorView
        root.tap("Something went wrong")
        // Something went wrong shows the server's causes, here the Late chip.
        waitFor { "Late" in root.shownTexts() }
        // step gives back the feedback fragment, whose presenter holds the picks.
        val feedback = screen.step<FeedbackFragment>()
        // The list is filled anew, in place of the chips it showed.
        feedback.showFeedbackCauses(listOf("Late", "Damaged"))
        waitFor { "Damaged" in root.shownTexts() }
        root.tap("Damaged")
        // Only Damaged must be picked: the tap on a chip from the new list reaches the presenter,
        // and nothing else was picked.
        assertEquals(setOf("Damaged"), feedback.presenter.selectedCauses)
    }

    @Test
    fun theCustomerSurveyIsAnsweredAndPostedThenTheTripGoesOnToItsEnd() {
        // With this flag on, the rating opens the customer survey rather than the comment.
        enable(FeatureFlag.IS_DRIVER_FEEDBACK_ENABLED)
        // The survey is requested for tenant 0, this entity type and task-1; it has a required
        // thumbs rating group, an optional "What went well?" group and a required last group with
        // a checkbox and a text area.
        server.answer("api/cr/survey/initialize/0/walmart_dms_driver_feedback_loop_survey/task-1", """
            {"tenantId":"0","questionCollectionId":"qc-1","entityType":"walmart_dms_driver_feedback_loop_survey","entityId":"task-1",
             "questionElementGroups":[
              {"required":true,"displayLayout":"rating","questions":[{"questionId":"driver_feedback_loop_delivery_experience_good","displayType":"THUMBS_UP","label":"good"},{"questionId":"bad","displayType":"THUMBS_DOWN","label":"Bad"}]},
              {"required":false,"displayLayout":"good","questions":[{"questionId":"h","displayType":"HEADING1","label":"What went well?"},{"questionId":"fast","displayType":"RADIO_BUTTON","label":"Fast"}]},
              {"required":true,"displayLayout":"last","questions":[{"questionId":"again","displayType":"check_box","label":"I would deliver again"},{"questionId":"note","displayType":"TEXT_AREA","label":"Anything else?"}]}]}""")
        val screen = feedbackScreen()
        // The survey is taken once the screen holds the server's answer.
        val presenter = screen.step<FeedbackFragment>().presenter
        // survey is a private field of the presenter, so it is read by reflection; waitFor keeps
        // checking until it is set.
        waitFor("the survey") { ReflectionHelpers.getField<Any?>(presenter, "survey") != null }
        screen.window.decorView.tap("It went well")

        // The survey activity is built from the intent the rating started.
        val intent = shadowOf(screen).nextStartedActivityForResult.intent
        val survey = Robolectric.buildActivity(SurveyActivity::class.java, intent).setup().get()
        val root = survey.window.decorView
        waitFor { "What went well?" in root.shownTexts() }
        // Fast is picked, and then Next moves on to the last group.
        root.tap("Fast")
        root.tap("Next")
        // The text area shows once the last group is up.
        waitFor { root.find { it is EditText && it.isShown } != null }
        (root.find { it is EditText } as EditText).setText("On time")
        // Text alone doesn't open the submit button; a ticked answer does.
        assertFalse(root.withText("Submit").isEnabled)
        root.tap("I would deliver again")
        root.tap("Submit")
        waitFor { survey.isFinishing }
        // The survey's result goes back to the trip screen, which then moves on to its end.
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, shadowOf(survey).resultIntent)

        screen.step<EndTripFragment>()
        waitFor("the survey post") { server.callsTo("api/cr/survey/post").isNotEmpty() }
        val post = server.callsTo("api/cr/survey/post").single()
        // The path must end with the tenant, entity type and task that were used to load the
        // survey.
        assertTrue(post.path, post.path.endsWith("/0/walmart_dms_driver_feedback_loop_survey/task-1"))
        // Answers are keyed by questionId: the radio button and the checkbox come back as
        // booleans, and the text area as its text.
        val answers = JSONObject(post.body).getJSONObject("payload").getJSONObject("answers")
        assertEquals(true, answers.getBoolean("fast"))
        assertEquals("On time", answers.getString("note"))
        assertEquals(true, answers.getBoolean("again"))
    }
}
