/*
 * Provides a base activity that screens extend to get a view binding, a toolbar, snackbars, bottom
 * sheets, permission prompts, delayed main-thread tasks and in-app chat dialogs. onCreate runs a
 * fixed sequence: inject, super.onCreate, inflate and set the binding (which also sets up the
 * toolbar), restore presenter state, setupView, optional connectivity registration,
 * initializePresenter, then local broadcast registration. onDestroy undoes this: it clears the
 * shared CompositeDisposable, unregisters connectivity and the receiver, and dismisses the stored
 * snackbar and chat dialog. Chat notifications arrive as local broadcasts and become an
 * InAppChatDialog only while the activity is at least resumed.
 */
package com.miroro.sparkdriver.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.isAtLeastResumed
import com.miroro.sparkdriver.features.chat.notification.dialog.InAppChatDialog
import com.miroro.sparkdriver.features.connectivity.AppConnectivityManager
import com.miroro.sparkdriver.tracking.LocationReceiver
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

/**
 * Action the local broadcast receiver filters on; registerEventReceiver and messageReceiver both
 * use this value, so it must be the one senders broadcast.
 */
private const val NOTIFICATION_CHAT_DATA_EVENT = "NotificationType.NOTIFICATION_CHAT_DATA_EVENT"
private const val TAG = "BaseActivity"

/**
 * Subclasses supply the binding, view setup and injection; VB fixes the binding type so subclasses
 * read binding without casts.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), AppConnectivityManager.OnConnectivityChange {

    /**
     * Initialized only when isConnectivityChangeListener() returns true; onDestroy repeats that
     * check before unregister, so the method must return the same value for the whole activity
     * life or the lateinit read throws.
     */
    private lateinit var appConnectivityManager: AppConnectivityManager

    /**
     * Assigned in onCreate right after super.onCreate; any read before then throws
     * UninitializedPropertyAccessException, which includes calling setFullScreen too early.
     */
    lateinit var binding: VB

    /**
     * Holds the postDelayed timers and whatever subclasses add through getCompositeDisposable;
     * onDestroy clears it, which cancels timers that have not fired.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Expected to be set by inject(); used by showBottomSheetForChaining and the tracking helpers,
     * which throw if it is still unset.
     */
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    /**
     * Expected to be set by inject(); read in the postDelayed error handler and in
     * showSnackbarCallError.
     */
    lateinit var logger: LoggerContract

    /**
     * Filled by setupToolbar from the layout's R.id.toolbar view; stays null when the layout has
     * no such view, and every toolbar helper then does nothing.
     */
    private var toolbarView: Toolbar? = null

    /**
     * Property form of getToolbar()/setToolbar() for subclasses that read or set it as toolbar.
     */
    var toolbar: Toolbar?
        @JvmName("getToolbarProperty") get() = toolbarView
        /**
         * The JvmName renames keep these accessors from clashing with the explicit getToolbar()
         * and setToolbar(Toolbar?) methods, which would otherwise have the same JVM signatures.
         */
        @JvmName("setToolbarProperty") set(value) {
            toolbarView = value
        }

    /**
     * Only snackbars from showErrorSnackBar and showSnackBar are stored here, and each call
     * replaces the reference; dismissSnackBar and onDestroy act on the latest one.
     */
    private var snackBar: Snackbar? = null

    /**
     * The chat dialog last added by showInAppChatDialog; cleared on pause, on destroy and before a
     * new dialog is shown.
     */
    private var dialogFragment: DialogFragment? = null

    /**
     * While false, a back press finishes the activity with the slide-right animation; while true,
     * the default back dispatch runs.
     */
    private var isFragmentHandlingBackPress = false

    /**
     * Registered with LocalBroadcastManager in onCreate and unregistered in onDestroy; actions
     * other than the chat event are ignored.
     */
    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                NOTIFICATION_CHAT_DATA_EVENT -> showInAppChatDialog(intent)
            }
        }
    }

    abstract fun inflateBinding(): VB

    abstract fun setupView()

    open fun isConnectivityChangeListener(): Boolean = false

    override fun onConnectivityChange(hasConnectivity: Boolean) {
        // Override in child class to handle any connectivity checks
    }

    /**
     * Runs first in onCreate, before super.onCreate and before the binding exists, so it must not
     * touch views.
     */
    abstract fun inject()

    open fun initializePresenter() {
        // Override in child class to initialize Presenter
    }

    /**
     * Gets the bundle passed to onCreate, which is null on first creation; it runs after the
     * content view is set but before setupView.
     */
    open fun restorePresenterState(savedInstanceState: Bundle?) {
        // Override in child class to handle state restoration
    }

    /**
     * Lets subclasses put subscriptions in the same container that onDestroy clears.
     */
    fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Initialize injections
        inject()

        super.onCreate(savedInstanceState)
        // setContentView here calls the View overload below, which runs setupToolbar, so the
        // support action bar is ready when setupView runs.
        binding = inflateBinding()
        setContentView(binding.root)

        // Restore presenter state if any
        restorePresenterState(savedInstanceState)

        // Setup view
        setupView()

        // The same check guards unregister in onDestroy.
        if (isConnectivityChangeListener()) {
            appConnectivityManager = AppConnectivityManager(this)
            appConnectivityManager.register(this)
        }

        // Initialize Presenter
        initializePresenter()

        // Register for event broadcaster
        registerEventReceiver()
    }

    /**
     * Both overloads run setupToolbar after the content is set, so findViewById sees the new
     * layout's toolbar.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        setupToolbar()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupToolbar()
    }

    fun getToolbar(): Toolbar? {
        return toolbarView
    }

    fun setToolbar(toolbar: Toolbar?) {
        this.toolbarView = toolbar
    }

    fun setupToolbarTitleStyle(titleTextAppearance: Int) {
        toolbar?.setTitleTextAppearance(this, titleTextAppearance)
    }

    /**
     * Takes a color resource id and resolves it with ContextCompat; returns null and changes
     * nothing when there is no support action bar.
     */
    fun setupToolbarColor(toolbarColorRes: Int) =
        supportActionBar?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, toolbarColorRes)))

    fun removeToolbarTitle() {
        supportActionBar?.setTitle(null)
    }

    fun setToolbarTitle(charSequence: CharSequence?) =
        supportActionBar?.setTitle(charSequence)

    fun setToolbarTitle(resId: Int) =
        supportActionBar?.setTitle(resId)

    fun removeToolbarIndicator() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(false)
        }
    }

    fun showBackButton() {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    fun setToolbarHomeAsUpIndicator(drawable: Int) =
        supportActionBar?.setHomeAsUpIndicator(drawable)

    /**
     * Needs binding to be assigned, so call it from setupView or later. On API 30 and up,
     * light-status-bar appearance gives dark icons and the insets listener pads the root; below
     * 30, legacy flags lay content out under the status bar with dark icons.
     */
    fun setFullScreen(statusBarColorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColorRes)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.let { insetsController ->
                // Dark status bar icons
                insetsController.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            }
            // Only a transparent color lets content draw behind the system bars; other colors keep
            // the default window fitting.
            if (statusBarColorRes == android.R.color.transparent) {
                window.setDecorFitsSystemWindows(false)
            }
            // The mask drops the statusBars type from systemBars, so status bar height is not
            // added as padding. With a 24dp status bar and a 48dp navigation bar at the bottom,
            // only the 48dp becomes padding.
            binding.root.setOnApplyWindowInsetsListener { view, insets ->
                val systemBars =
                    insets.getInsets(WindowInsets.Type.systemBars() and WindowInsets.Type.statusBars().inv())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                // Passes only the insets left after the padding to the view's own inset handling,
                // so children do not pad for the same bars again.
                view.onApplyWindowInsets(insets.inset(systemBars))
            }
        } else {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    /**
     * Without an id, the default close_white drawable replaces the up indicator.
     */
    fun setBackButtonAsCloseIcon(resId: Int? = null) =
        setToolbarHomeAsUpIndicator(resId ?: R.drawable.close_white)

    override fun onPause() {
        super.onPause()
        // The chat dialog is removed when the screen leaves the foreground; showInAppChatDialog
        // shows new ones only while resumed.
        dismissChatDialog()
    }

    override fun onDestroy() {
        // Cleared first so pending postDelayed timers cannot fire while the rest of teardown runs.
        compositeDisposable.clear()
        if (isConnectivityChangeListener()) {
            appConnectivityManager.unregister()
        }
        dismissSnackBar()
        unregisterEventReceiver()
        dismissChatDialog()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // By default back always finishes this activity, even if the fragment back stack is not
        // empty.
        if (!isFragmentHandlingBackPress) {
            finishAndSlideRight()
        } else {
            super.onBackPressed()
        }
    }

    fun delegateBackPressHandlingToFragment(value: Boolean) {
        isFragmentHandlingBackPress = value
    }

    /**
     * Open so subclasses can change the toolbar navigation click; by default it behaves like an
     * unhandled back press.
     */
    open fun onNavigationClicked() {
        finishAndSlideRight()
    }

    private fun finishAndSlideRight() {
        finish()
        // Called right after finish so the exit uses these animations in place of the default
        // transition.
        overridePendingTransition(
            R.anim.push_right_in, R.anim.push_right_out
        )
    }

    fun finishAndSlideDown() {
        finish()
        // An enter animation of 0 means the activity underneath appears without animation while
        // this one slides down.
        overridePendingTransition(
            0,
            R.anim.slide_down
        )
    }

    fun setLocationListener(listener: LocationReceiver.LocationReceiverListener) {
        // The listener is set through the LocationReceiver class, not an instance, so the latest
        // caller replaces any earlier listener.
        LocationReceiver.locationReceiverListener = listener
    }

    /**
     * A null titleTextAppearance falls back to R.style.ToolbarTitle; both setContentView overrides
     * call this without an argument.
     */
    private fun setupToolbar(titleTextAppearance: Int? = null) {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.run {
            setTitleTextAppearance(
                this@BaseActivity, titleTextAppearance
                    ?: R.style.ToolbarTitle
            )
            // setSupportActionBar must come before supportActionBar is read, otherwise the inner
            // block would see no action bar.
            setSupportActionBar(this)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
                // ActionBar has no setNavigationOnClickListener, so this resolves to the outer
                // Toolbar receiver and routes the navigation icon to onNavigationClicked.
                setNavigationOnClickListener {
                    onNavigationClicked()
                }
            }
        }
    }

    /**
     * A null callback leaves that button closing the dialog with no further action.
     */
    fun showPermissionDialog(
        title: Int,
        message: Int,
        positiveButton: Int,
        negativeButton: Int,
        onAcceptClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(this).run {
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveButton) { _, _ -> onAcceptClick?.invoke() }
            setNegativeButton(negativeButton) { _, _ -> onCancelClick?.invoke() }
            create()
            show()
        }
    }

    private fun requestPermission(requestCode: Int, permission: String) {
        ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
    }

    fun verifyPermissionAction(
        requestCode: Int,
        permission: String,
        rootLayout: View,
        snackActionText: Int
    ) =
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            SnackBar.make(
                rootLayout,
                getString(snackActionText),
                duration = Snackbar.LENGTH_LONG,
                actionTextId = R.string.ok,
                onClickListener = View.OnClickListener {
                    requestPermission(
                        requestCode = requestCode, permission = permission
                    )
                }
            ).show()
        } else {
            requestPermission(requestCode = requestCode, permission = permission)
        }

    /**
     * ACTION_CALL needs the CALL_PHONE permission; callers must ensure it is granted, since
     * startActivity throws SecurityException without it.
     */
    @SuppressLint("MissingPermission")
    fun makePhoneCall(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    }

    fun showBottomSheet(
        bottomSheet: BottomSheet<*>,
        tripAnalyticsManager: TripAnalyticsManager? = null,
        trip: Trip? = null
    ) {
        val tag: String = bottomSheet.uniqueTag
        when {
            // Fragment tag is the uniqueness key: if a BottomSheet already holds this tag, only
            // the already-added event is logged and nothing new is shown.
            supportFragmentManager.findFragmentByTag(tag) is BottomSheet<*> ->
                tripAnalyticsManager?.bottomSheetAlreadyAdded(trip, tag)
            else -> {
                try {
                    // showNow can throw, for example after the state is saved. The fallback adds
                    // the sheet with a transaction that allows state loss and sends no show event.
                    bottomSheet.showNow(supportFragmentManager, tag)
                    tripAnalyticsManager?.showBottomSheet(trip, tag)
                } catch (ex: Exception) {
                    showBottomSheetManually(tag, bottomSheet)
                }
            }
        }
    }

    /**
     * Same flow as showBottomSheet, but events go to uiAnalyticsManager with the identifiers
     * passed here; all of them may be null.
     */
    fun showBottomSheetForChaining(
        bottomSheet: BottomSheet<*>,
        tripId: String? = null,
        stopId: String? = null,
        activityId: String? = null,
        orderId: String? = null,
        message: String? = null
    ) {
        val tag: String = bottomSheet.uniqueTag
        when {
            supportFragmentManager.findFragmentByTag(tag) is BottomSheet<*> ->
                uiAnalyticsManager.bottomSheetAlreadyAdded(
                    tag,
                    tripId,
                    stopId,
                    activityId,
                    orderId,
                    message
                )
            else -> {
                try {
                    // If showNow throws, no show event is sent and the manual fallback adds the
                    // sheet instead.
                    bottomSheet.showNow(supportFragmentManager, tag)
                    uiAnalyticsManager.showBottomSheet(
                        tag,
                        tripId,
                        stopId,
                        activityId,
                        orderId,
                        message
                    )
                } catch (ex: Exception) {
                    showBottomSheetManually(tag, bottomSheet)
                }
            }
        }
    }

    /**
     * Indefinite red snackbar with a Retry action; a null errorMessage falls back to the generic
     * unknown-error text.
     */
    fun showErrorSnackBar(
        rootLayout: View,
        listener: View.OnClickListener,
        errorMessage: String? = null
    ) {
        snackBar = SnackBar.make(
            view = rootLayout,
            text = errorMessage ?: getString(R.string.unknown_error_try_again),
            duration = Snackbar.LENGTH_INDEFINITE,
            actionTextId = R.string.retry,
            onClickListener = listener,
            actionTextColor = R.color.white,
            backgroundColor = R.color.sw_red
        )
        snackBar?.show()
    }

    /**
     * Defaults to an indefinite snackbar; isIndefinite false makes it LENGTH_LONG. The action
     * label is always Retry.
     */
    fun showSnackBar(
        rootLayout: View,
        message: Int,
        isIndefinite: Boolean = true,
        listener: View.OnClickListener
    ) {
        snackBar = SnackBar.make(
            view = rootLayout,
            text = getString(message),
            duration = if (isIndefinite)
                Snackbar.LENGTH_INDEFINITE
            else
                Snackbar.LENGTH_LONG,
            actionTextId = R.string.retry,
            onClickListener = listener,
            actionTextColor = R.color.light_brown
        )
        snackBar?.show()
    }

    /**
     * Can be called when no snackbar is stored; it then only resets the reference.
     */
    fun dismissSnackBar() {
        snackBar?.dismiss()
        snackBar = null
    }

    /**
     * The action never runs inline, even with millis 0: the timer fires on an RxJava scheduler and
     * the action is observed on the main thread. With millis 500 it runs about 500 ms later on the
     * main thread. onDestroy clearing the disposable cancels it, and the state check skips it once
     * the lifecycle is DESTROYED.
     */
    fun postDelayed(millis: Long = 0, run: () -> Unit) {
        compositeDisposable.add(
            Completable.timer(millis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Skip the action once the activity has been destroyed
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                            run()
                        }
                    },
                    { logger.printErrorLog(TAG, message = "error in handling postDelayed: ${it.localizedMessage}") }
                )
        )
    }

    fun trackOpenScreenEvent(openScreen: OpenScreen) {
        uiAnalyticsManager.trackScreenOpen(openScreen)
    }

    fun trackTappedEvent(tappedObject: String, openScreen: OpenScreen) {
        uiAnalyticsManager.trackTappedEvent(tappedObject, openScreen)
    }


    /**
     * Rechecks the tag so a sheet that showNow added before throwing is not added twice.
     * commitAllowingStateLoss does not throw after state is saved, but the added sheet can be lost
     * if the activity is later recreated.
     */
    private fun showBottomSheetManually(tag: String, bottomSheet: BottomSheetDialogFragment) {
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.beginTransaction()
                .apply {
                    add(bottomSheet, tag)
                    commitAllowingStateLoss()
                }
        }
    }

    private fun showInAppChatDialog(intent: Intent) {
        // Does nothing when the intent has no "notification" extra.
        intent.getParcelableExtra<Notification>("notification")?.let { notification ->
            dismissChatDialog()
            if (isAtLeastResumed()) {
                dialogFragment = InAppChatDialog.createInstance(notification)
                dialogFragment?.let {
                    supportFragmentManager.beginTransaction().apply {
                        setReorderingAllowed(true)
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        add(it, it.tag)
                        // Allows state loss, so the add does not throw if the broadcast arrives
                        // after the state is saved.
                        commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    private fun dismissChatDialog() {
        dialogFragment?.dismiss()
        dialogFragment = null
    }

    fun openPermissionSettings() {
        Intent().run {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
            // The settings screen is opened only if some activity resolves the intent; otherwise
            // the call does nothing.
            if (resolveActivity(packageManager) != null) {
                startActivity(this)
            }
        }
    }

    /**
     * The snackbar's Settings action opens this app's details settings so the user can grant the
     * call permission by hand; unlike openPermissionSettings, it does not check resolveActivity
     * first.
     */
    fun showSnackbarCallError(tag: String, layout: View) {
        logger.printLog(tag, "Driver is trying to make a call but we don't have permission to do it...")
        SnackBar.make(
            view = layout,
            text = getString(R.string.no_call_permission),
            duration = Snackbar.LENGTH_LONG,
            actionTextId = R.string.settings,
            onClickListener = View.OnClickListener {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }
        ).show()
    }

    private fun registerEventReceiver() {
        val intentFilter = IntentFilter(NOTIFICATION_CHAT_DATA_EVENT)
        // Local registration means only broadcasts sent through LocalBroadcastManager in this
        // process reach messageReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, intentFilter)
    }

    private fun unregisterEventReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver)
    }
}
