/*
 * Hosts a map fragment inside a React Native FrameLayout and keeps it sized by hand. The workflow
 * and size props are stored in fields of the manager, so every view it creates shares them. A
 * "create" command from JS passes a view id, and createFragment then starts a per-frame measure
 * and layout loop on that view. It builds the fragment from the provider using the stored workflow
 * props, and posts a transaction that swaps it in under one tag. Failures are sent to JS as
 * COMPASS_ERROR_EVENT, and the props must be set before the command is sent.
 */
package com.milera

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.miroro.compassrnimpl.CompassRnInternalProviderImpl
import java.util.Collections
import java.util.WeakHashMap
import kotlin.reflect.full.createInstance

class MapViewManager(private val reactContext: ReactApplicationContext) :
  ViewGroupManager<FrameLayout>() {

  companion object {
    private const val REACT_CLASS = "MapViewManager"
    /**
     * Returned for "create" by getCommandsMap, and matched in receiveCommand after commandId is
     * parsed to an int.
     */
    private const val COMMAND_CREATE = 1

    private const val COMPASS_ERROR_EVENT = "COMPASS_ERROR_EVENT"
  }

  /**
   * A single tag means only one map fragment per activity is found and replaced.
   */
  private val fragmentTAG = "MapFragments"

  /**
   * Read only when createFragment runs, so later changes affect the next create; an unset value is
   * passed to displayMap as null.
   */
  private var propWorkflowType: String? = null
  private var propWorkflowId: String? = null
  private var propWorkflowValue: String? = null
  private var propWidth: Int? = null
  private var propHeight: Int? = null

  /** Views that already have a frame layout loop set up. */
  private val laidOutViews = Collections.newSetFromMap(WeakHashMap<View, Boolean>())


  override fun createViewInstance(reactContext: ThemedReactContext): FrameLayout {
    return FrameLayout(reactContext)
  }

  /**
   * args must be non-null with the target view id at index 0, and a non-numeric commandId throws
   * on toInt; any other numeric id does nothing.
   */
  override fun receiveCommand(root: FrameLayout, commandId: String, args: ReadableArray?) {
    super.receiveCommand(root, commandId, args)
    val reactNativeViewId = requireNotNull(args).getInt(0)

    when (commandId.toInt()) {
      COMMAND_CREATE -> createFragment(root, reactNativeViewId)
    }
  }

  /**
   * We can manually layout our map since we know its size
   */
  private fun manuallyLayoutChildren(view: View) {
    // This runs on every frame, so both style props must be set before the first one. For example,
    // width 300 and height 500 give exactly 300x500, placed at (0,0)-(300,500), whatever the
    // parent's own layout says.
    val measuredWidth = propWidth ?: throw IllegalArgumentException("Required value was null.")
    val measuredHeight = propHeight ?: throw IllegalArgumentException("Required value was null.")

    // measure the child view with the exact size
    view.measure(
      View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
    )
    // lay out the child view
    view.layout(0, 0, measuredWidth, measuredHeight)
  }

  /**
   * The "Stacktrace" key is added only when a throwable is given.
   */
  private fun sendErrorEvent(msg: String, e: Throwable? = null) {
    val error = Arguments.createMap().apply {
      putString("Error", msg)
      e?.let { putString("Stacktrace", e.stackTraceToString()) }
    }
    sendEvent(
      COMPASS_ERROR_EVENT,
      error
    )
  }


  private fun sendEvent(named: String, params: ReadableMap) {
    reactContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(named, params)
  }


  @SuppressLint("ClickableViewAccessibility")
  fun createFragment(root: FrameLayout, reactNativeViewId: Int) {

    try {
      // If no view under root has this id, findViewById returns null and the non-null setupLayout
      // parameter throws, which the outer catch reports.
      val parentView = root.findViewById<ViewGroup>(reactNativeViewId)
      setupLayout(parentView)
      // Returning false never consumes a touch, so normal touch handling still runs.
      parentView.setOnTouchListener { _, _ -> false }

      // createInstance needs a no-argument constructor, and the cast fails if the class does not
      // implement CompassRnInternalProvider; both errors land in the outer catch.
      val newCompassFrag = (CompassRnInternalProviderImpl::class.createInstance() as CompassRnInternalProvider)
        .getInternalApi(reactContext)
        .displayMap(propWorkflowType, propWorkflowId, propWorkflowValue)
      val activity = reactContext.currentActivity as FragmentActivity

      // fragment left from a previous create command, if any
      val frag = activity.supportFragmentManager.findFragmentByTag(fragmentTAG)

      // The block runs in a later main-thread message, outside the outer try, so it needs its own
      // catch.
      Handler(Looper.getMainLooper()).post {
        try {
          val fragmentManager = activity.supportFragmentManager
          val transaction = fragmentManager.beginTransaction()

          // This removes the earlier tagged fragment even if it sits in another container, which
          // replace alone would not touch.
          if (frag != null) {
            transaction.remove(frag)
          }
          transaction.replace(reactNativeViewId, newCompassFrag, fragmentTAG)
          // commit throws IllegalStateException once the activity has saved its state, which sends
          // control to the cleanup below.
          transaction.commit()

          activity.supportFragmentManager.backStackEntryCount
        } catch (e: Exception) {
          sendErrorEvent(
            "Error attaching fragment [rn id = $reactNativeViewId, $newCompassFrag, fragCount = ${activity.supportFragmentManager.backStackEntryCount}]: ${e.message}",
            e
          )

          // Cleanup drops both the old and new fragments so neither stays half-attached.
          // commitAllowingStateLoss is used so a saved state does not block it.
          try {
            val fragmentManager = activity.supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            if (frag != null) {
              transaction.remove(frag)
            }
            transaction.remove(newCompassFrag)
            transaction.commitAllowingStateLoss()
          } catch (e: Exception) {
            sendErrorEvent(
              "Error removing redundant fragments [rn id = $reactNativeViewId, $newCompassFrag, fragCount = ${activity.supportFragmentManager.backStackEntryCount}]: ${e.message}",
              e
            )
          }
        }
      }
    } catch (e: Exception) {
      // Only errors raised before the post reach this catch.
      sendErrorEvent("Error creating map [rn id = $reactNativeViewId]: ${e.message}", e)
    }

  }

  override fun getCommandsMap(): MutableMap<String, Int> {
    return Collections.singletonMap("create", COMMAND_CREATE)
  }

  override fun getName(): String {
    return REACT_CLASS
  }

  @ReactProp(name = "workflowType")
  fun setWorkflowType(view: FrameLayout, workflowType: String) {
    this.propWorkflowType = workflowType
  }

  @ReactProp(name = "workflowId")
  fun setWorkflowId(view: FrameLayout, workflowId: String) {
    this.propWorkflowId = workflowId
  }

  @ReactProp(name = "workflowValue")
  fun setWorkflowValue(view: FrameLayout, workflowValue: String) {
    this.propWorkflowValue = workflowValue
  }

  /**
   * Only stored here; the next frame callback picks up the new value.
   */
  @ReactProp(name = "width", customType = "Style")
  fun setWidth(view: FrameLayout, width: Int) {
    this.propWidth = width
  }

  @ReactProp(name = "height", customType = "Style")
  fun setHeight(view: FrameLayout, height: Int) {
    this.propHeight = height
  }

  /**
   * The weak set gives each view one callback and one listener; repeat calls return at once, and
   * entries go away once the view is collected.
   */
  fun setupLayout(c: View) {
    if (!laidOutViews.add(c)) return
    val callback = object : Choreographer.FrameCallback {
      override fun doFrame(frameTimeNanos: Long) {
        manuallyLayoutChildren(c)
        // Lets global-layout listeners on this view's tree react to each manual layout.
        c.viewTreeObserver.dispatchOnGlobalLayout()
        // Re-posting makes this run every frame while the view is attached to a window.
        Choreographer.getInstance().postFrameCallback(this)
      }
    }
    c.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // Removing first keeps a second copy of the callback from being queued.
        Choreographer.getInstance().removeFrameCallback(callback)
        Choreographer.getInstance().postFrameCallback(callback)
      }

      override fun onViewDetachedFromWindow(v: View) {
        Choreographer.getInstance().removeFrameCallback(callback)
      }
    })
    // The listener fires only on later attach changes, so a view that is already attached must
    // start its loop here.
    if (c.isAttachedToWindow) {
      Choreographer.getInstance().postFrameCallback(callback)
    }
  }

}
