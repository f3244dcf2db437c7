/*
 * Owns the floating clock window and the state every face shares: the view references, the current
 * skin, a calendar, a main-thread handler and one ClockTicker. applySkin is the entry point: it
 * stops the tick loop, stores the skin, and either repaints the open window through showClock or
 * builds a new one through initFloatWindow. Building sets onFloatCreated as the view callback,
 * which captures the views from the inflated layout and calls showClock. showClock colors the
 * background, makes only the face matching the skin type visible and posts the ticker, which then
 * refreshes the time every second.
 */
package app.quaderio

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import permission.OverlayPermissionFragment
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import com.rq.clock.base.BaseApplication
import com.rq.clock.base.livedata.SingleLiveEvent
import com.rq.clock.ui.floatwindow.DigitalClockFloatFourView
import com.rq.clock.ui.floatwindow.DigitalClockFloatThreeView
import com.rq.clock.ui.floatwindow.DigitalQuadeRioView
import com.rq.clock.ui.floatwindow.PageTurningQuadeRioView
import com.rq.clock.ui.view.clock.DigitalClockTwoView
import app.floatwindow.builder.FloatWindowBuilder
import app.floatwindow.manager.FloatWindowManager
import app.floatwindow.ShowPattern
import app.floatwindow.SidePattern
import app.clock.handler.ActionClickListener
import app.skin.Skin
import app.skin.Skin.SkinType
import kotlin.jvm.internal.Intrinsics
import java.util.Calendar

object QuadeRioController {
    /**
     * These references stay null until onFloatCreated fills them from the window's layout, so
     * every use goes through a safe call.
     */
    var imageView: RoundedImageView? = null
    var digitalQuadeRio: DigitalQuadeRioView? = null
    var pageTurningQuadeRio: PageTurningQuadeRioView? = null
    var digitalClockTwo: DigitalClockTwoView? = null
    var digitalClockThree: DigitalClockFloatThreeView? = null
    var digitalClockFour: DigitalClockFloatFourView? = null
    var skin: Skin? = null

    fun initFloatWindow() {
        Intrinsics.stringPlus("init: ", skin)
        // Throws if the application instance has not been set.
        val appContext = BaseApplication.Companion.instance!!
        // Prefer an activity context, falling back to the application context
        val builder = FloatWindowBuilder(
            if (appContext is Activity) {
                appContext
            } else {
                // Uses the top activity when there is one, so the permission request below can
                // run; otherwise the application context is used.
                ActivityUtils.getTopActivity() ?: appContext
            }
        )

        builder.config.gravity = Gravity.CENTER
        // This tag is the key that isFloatWindowShown and applySkin use to find the same window
        // again.
        builder.config.tag = "quadeRio"
        builder.config.showPattern = ShowPattern.ALL_TIME
        builder.config.sidePattern = SidePattern.DEFAULT
        builder.config.layoutId = R.layout.layout_float_clock_show
        builder.config.offset = Pair(0, 0)
        builder.config.animator = null
        // The builder hands the inflated layout to onFloatCreated, which wires the views and
        // starts the clock.
        builder.config.invokeView = ::onFloatCreated
        if (builder.config.layoutId == null && builder.config.view == null) {
            builder.onCreateFailed("No layout exception. You need to set up the layout file.")
        } else if (builder.config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            builder.createFloat()
        } else if (OverlayPermissionFragment.canDrawOverlays(builder.context)) {
            builder.createFloat()
        } else {
            // Permission can only be requested from an activity
            val context = builder.context
            if (context is Activity) {
                // Without permission, an activity context hands the builder to the permission
                // request; a non-activity context instead ends in onCreateFailed.
                OverlayPermissionFragment.request(context, builder)
            } else {
                builder.onCreateFailed("Context exception. Request Permission need to pass in a activity context.")
            }
        }
    }

    /**
     * False when no window has that tag, it has no view, or its view is not on screen.
     */
    val isFloatWindowShown: Boolean
        get() = FloatWindowManager.instance.getFloatWindow("quadeRio")?.config?.view?.isShown ?: false

    /**
     * Created on first use and shared with ClockTicker, which resets its time on every tick.
     */
    val calendar by lazy { Calendar.getInstance() }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * A single instance, so removeCallbacks in applySkin matches the runnable that showClock
     * posted.
     */
    val ticker by lazy { ClockTicker() }

    fun showClock() {
        Intrinsics.stringPlus("showClock: ", skin)
        imageView?.setImageDrawable(ColorDrawable(Color.parseColor(skin?.background?.color)))
        // A light background gets a dark border (#333333) and a dark one gets a light border
        // (#CCCCCC), keeping the edge visible.
        if (ColorUtils.isLightColor(Color.parseColor(skin?.background?.color))) {
            imageView?.setBorderColor(Color.parseColor("#333333"))
        } else {
            imageView?.setBorderColor(Color.parseColor("#CCCCCC"))
        }

        // Hides every face first, so at most the face matching skin.type is visible and the ticker
        // updates only that one.
        digitalQuadeRio?.visibility = View.GONE
        pageTurningQuadeRio?.visibility = View.GONE
        digitalClockTwo?.visibility = View.GONE
        digitalClockThree?.visibility = View.GONE
        digitalClockFour?.visibility = View.GONE

        when (skin?.type) {
            SkinType.PAGE_TURN -> {
                pageTurningQuadeRio?.visibility = View.VISIBLE
                pageTurningQuadeRio?.setDigitColor(skin!!.textColor)
                pageTurningQuadeRio?.setSkin(skin!!)
                pageTurningQuadeRio?.let {
                    // isShowSecond toggles only the second flip; the ticker still updates its
                    // value either way.
                    if (skin!!.isShowSecond) {
                        it.binding.secondFlip.visibility = View.VISIBLE
                    } else {
                        it.binding.secondFlip.visibility = View.GONE
                    }
                }
            }

            SkinType.DIGITAL -> {
                digitalQuadeRio?.visibility = View.VISIBLE
                digitalQuadeRio?.setDigitColor(skin!!.textColor)
                digitalQuadeRio?.setFontStyle(skin!!.fontStyle)
            }

            SkinType.DIGITAL_2 -> {
                digitalClockTwo?.visibility = View.VISIBLE
                digitalClockTwo?.setDigitColor(skin!!.textColor)
            }

            SkinType.DIGITAL_3 -> {
                digitalClockThree?.visibility = View.VISIBLE
                digitalClockThree?.setDigitColor(skin!!.textColor)
                digitalClockThree?.setSkin(skin!!)
            }

            SkinType.DIGITAL_4 -> {
                digitalClockFour?.visibility = View.VISIBLE
                digitalClockFour?.setDigitColor(skin!!.textColor)
                digitalClockFour?.setSkin(skin!!)
            }

            else -> {}
        }

        // Starts the once-a-second loop; applySkin removes the running one before calling this,
        // since each post starts another loop that reposts itself.
        handler.post(ticker)
    }

    fun applySkin(skin: Skin) {
        // Stops the tick loop before anything else, so the new skin never runs alongside a loop
        // from the old one.
        handler.removeCallbacks(ticker)

        this.skin = skin
        // A missing window (null) and a hidden one (false) both lead to building the window; only
        // a window on screen is repainted in place.
        when(FloatWindowManager.instance.getFloatWindow("quadeRio")?.config?.view?.isShown){
            true -> {
                showClock()
            }

            false, null -> {
                initFloatWindow()
            }
        }
    }

    /** The float's width in dp, from the width slider. */
    val floatWidthEvent = SingleLiveEvent<Int>()

    /** The float's height in dp, from the height slider. */
    val floatHeightEvent = SingleLiveEvent<Int>()

    /** The float window's root, set when the window is made. */
    lateinit var rootView: View

    /** Takes the views of layout_float_clock_show as its window is made, wires its buttons and shows the clock. */
    fun onFloatCreated(view: View) {
        // Stored first, so setFloatSize can resize the content once the window exists.
        rootView = view
        imageView = view.findViewById(R.id.iv_float_bg)
        digitalQuadeRio = view.findViewById(R.id.view_float_digital)
        pageTurningQuadeRio = view.findViewById(R.id.view_float_page_turn)
        digitalClockThree = view.findViewById(R.id.view_float_three)
        digitalClockFour = view.findViewById(R.id.view_float_four)
        // The !! throws if the layout lacks this button.
        view.findViewById<View>(R.id.iv_float_close)!!.setOnClickListener(ActionClickListener.FLOAT_CLOCK_STOP)
        view.findViewById<View>(R.id.iv_float_open)!!.setOnClickListener(ActionClickListener.APP_LAUNCH)
        showClock()
    }

    /** Sets the float's width and/or height in dp; null keeps that side. */
    fun setFloatSize(widthDp: Int?, heightDp: Int?) {
        // Before any window is made this returns silently and the sizes are dropped.
        if (!::rootView.isInitialized) return
        val content = rootView.findViewById<View>(R.id.fl_float_content)!!
        // Reassigning layoutParams makes the view apply the new size; on a screen with density 2,
        // for example, 100 dp becomes 200 px.
        content.layoutParams = content.layoutParams.apply {
            widthDp?.let { width = SizeUtils.dp2px(it.toFloat()) }
            heightDp?.let { height = SizeUtils.dp2px(it.toFloat()) }
        }
    }
}
