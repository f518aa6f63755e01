/*
 * Drives the report screen under Robolectric against an AppServer on the loopback port, tapping
 * views as a driver would. Each test signs in, answers the endpoints the screen calls, and then
 * inspects the recorded request bodies. Activities started for a result (the comment screen, the
 * gallery) are built from their captured intents, and their results are handed back by hand. The
 * second test leaves the photo permission ungranted and follows the denial dialog to the system
 * app settings.
 */
package com.miroro.sparkdriver.features.bugReport

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.bugReport.addComment.AddCommentIssueActivity
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.textsDrawnOverEachOther
import com.miroro.sparkdriver.features.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Reporting an issue from help: the driver picks a category (one at a time), writes a comment and
 * adds a photo from the gallery, which shows as a thumbnail; sending uploads the photo and submits
 * the report with the comment, the category and the uploaded photo's address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BugReportTest {

    /**
     * A new server comes with each test instance and binds the loopback port. tearDown must shut
     * it down, or the next test's server waits for the port.
     */
    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aReportWithACommentAndAPhotoIsSent() {
        // signIn stores driver d1, which the submitted report is later checked to carry.
        signIn()
        // Two categories are served so the test can show that checking the second unchecks the
        // first.
        server.answer("orchestration/feedback/types",
            """{"feedbackTypes":[{"id":"3","displayText":"App crashed"},{"id":"4","displayText":"Map is wrong"}]}""")
        // The upload's answer names photo-1.jpg, which the submit body must then contain.
        server.answer("v1/storage/files", """{"urls":["http://localhost:8080/files/photo-1.jpg"]}""")
        server.answer("api/fs/v2/feedback/submit", "{}")
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted here, unlike the second test, where tapping the gallery button
        // leads to a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // An activity registered for ACTION_PICK on image types gives the pick intent something to
        // resolve to.
        val gallery = ComponentName("com.example.gallery", "com.example.gallery.Pick")
        shadowOf(app.packageManager).addActivityIfNotPresent(gallery)
        shadowOf(app.packageManager).addIntentFilterForActivity(gallery,
            IntentFilter(Intent.ACTION_PICK).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
        val activity = Robolectric.buildActivity(BugReportActivity::class.java, BugReportActivity.createInstance(app)).setup().get()

        val categories = activity.findViewById<ChipGroup>(R.id.categoryList)
        // The chips arrive from the server asynchronously, so both are awaited before tapping.
        awaitMain("the categories") { categories.childCount == 2 }
        categories.getChildAt(0).fingerTap()
        categories.getChildAt(1).fingerTap()
        assertEquals(listOf(false, true), (0..1).map { (categories.getChildAt(it) as Chip).isChecked })

        // With the chips loaded, an empty list means no two shown texts overlap.
        assertEquals(emptyList<String>(), textsDrawnOverEachOther(activity.window.decorView))
        activity.findViewById<android.view.View>(R.id.reportText).fingerTap()
        // Robolectric doesn't run the result round trip itself: the comment screen is built from
        // the captured intent, and its result is passed back with receiveResult.
        val commentRequest = shadowOf(activity).nextStartedActivityForResult.intent
        val comment = Robolectric.buildActivity(AddCommentIssueActivity::class.java, commentRequest).setup().get()
        comment.findViewById<EditText>(R.id.commentsText).setText("The map shows the wrong store")
        comment.findViewById<android.view.View>(R.id.saveButton).fingerTap()
        shadowOf(activity).receiveResult(commentRequest, shadowOf(comment).resultCode, shadowOf(comment).resultIntent)

        activity.findViewById<android.view.View>(R.id.galleryButton).fingerTap()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A 40 by 30 PNG is written to the cache so the screen has a real image to decode; the
        // class's NATIVE graphics mode lets the bitmap be encoded.
        val photo = File(app.cacheDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The gallery's reply is a file uri pointing at that PNG.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val thumbnails = activity.findViewById<RecyclerView>(R.id.imageList)
        // One adapter item means the picked photo became a thumbnail.
        awaitMain("the thumbnail") { thumbnails.adapter!!.itemCount == 1 }

        activity.findViewById<android.view.View>(R.id.sendButton).fingerTap()
        // bodyOf waits for the upload request; its body must carry a filename.
        assertTrue(server.bodyOf("PUT v1/storage/files").contains("filename="))
        val report = server.bodyOf("POST api/fs/v2/feedback/submit")
        // The whole report body is the failure message, so a mismatch shows what was sent.
        assertTrue(report, "The map shows the wrong store" in report && "photo-1.jpg" in report && "\"driverId\":\"d1\"" in report)
    }

    @Test
    fun aDriverWhoRefusedThePhotosOpensTheAppsSettingsFromTheDialog() {
        signIn()
        server.answer("orchestration/feedback/types", """{"feedbackTypes":[{"id":"3","displayText":"App crashed"}]}""")
        val app = RuntimeEnvironment.getApplication()
        // A settings activity for ACTION_APPLICATION_DETAILS_SETTINGS with a package scheme lets
        // the dialog's intent resolve.
        val settings = ComponentName("com.android.settings", "com.android.settings.AppDetails")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        val activity = Robolectric.buildActivity(BugReportActivity::class.java, BugReportActivity.createInstance(app)).setup().get()

        activity.findViewById<android.view.View>(R.id.galleryButton).fingerTap()
        // The driver refuses the photos for good; the dialog says why and offers the settings.
        val asked = shadowOf(activity).lastRequestedPermission
        // The callback is called directly with every requested permission denied, the array sized
        // to what was asked.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Idling lets the dialog posted after the denial show.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.report_issue_open_settings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).fingerTap()
        // Tapping the positive button must start the app details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }
}
