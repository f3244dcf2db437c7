/*
 * Full-screen clock screen that shows one of five clock faces over a skinned image or video
 * background, with a scrolling signature line and five corner icons. onCreate wires one-time
 * listeners, starts the keep-alive service if it is not running, and starts location if allowed.
 * onResume and onNewIntent both call refreshClockDisplay, which rereads the SharedPreferences
 * display switches, re-registers its LiveData observers and reapplies colour, background, skin and
 * video. A main-thread handler runs a ClockRunnable 10 seconds after resume or after the last
 * finger lift; each touch-down and onPause cancels it.
 */
package com.rq.clock.ui.activity

import android.app.ActivityManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.GestureDetectorCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import app.provider.SkinProvider
import com.rq.clock.R
import com.rq.clock.base.BaseActivity
import com.rq.clock.databinding.ActivityClockBinding
import com.rq.clock.repo.provider.ClockProvider
import com.rq.clock.service.KeepAliveService
import com.rq.clock.ui.dialog.LoginDialog
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.MediaViewModel
import com.rq.clock.viewmodel.SkinViewModel
import app.skin.Background
import app.skin.Skin
import app.media.GestureTapListener
import app.media.toggleScale
import app.provider.LiveEvents
import app.provider.LocationHelper
import app.provider.SceneVideoProvider
import app.provider.WhiteNoiseProvider
import app.clock.handler.ActionClickListener
import app.clock.handler.ClockActivityCallback
import app.clock.handler.ClockClickListener
import app.clock.handler.ClockObserver
import app.clock.handler.ClockRunnable
import app.clock.handler.ClockUpdateListener
import app.clock.handler.MediaErrorListener
import app.clock.handler.PreparedListener
import app.session.UserSession

/**
 * Its ViewModels, handler and gesture detector belong to this instance, while lastBackPressTime
 * lives in the companion and is shared by every instance.
 */
class ClockActivity : BaseActivity() {

    val skinViewModel: SkinViewModel by viewModels()
    val mediaViewModel: MediaViewModel by viewModels()

    companion object {
        // It starts at 0, so the first back press always shows the hint, because any current time
        // minus 0 is far above the 1000 ms interval.
        var lastBackPressTime = 0L
    }

    /**
     * GestureTapListener is a single shared object, and onCreate stores a callback holding this
     * activity in it.
     */
    val gestureHelper by lazy { GestureTapListener }
    /**
     * It is created lazily on first use in onTouchEvent and is only fed events that reach this
     * activity's onTouchEvent.
     */
    val gestureDetector by lazy { GestureDetectorCompat(this, gestureHelper) }
    /**
     * It runs on the main thread, and its pending ClockRunnable is cleared with
     * removeCallbacksAndMessages(null), which drops every queued callback and message on this
     * handler.
     */
    val handler = Handler(Looper.getMainLooper())
    lateinit var binding: ActivityClockBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityClockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ClockProvider and MediaPlayerUtil follow this activity's lifecycle from here on.
        lifecycle.addObserver(ClockProvider)
        lifecycle.addObserver(MediaPlayerUtil)

        // Each view gets a repeat click blocked for 1000 ms, and the index from 0 to 5 tells the
        // shared listener class which view was clicked.
        ClickUtils.applySingleDebouncing(binding.ivCornerFirst, 1000L, ClockClickListener(this, 0))
        ClickUtils.applySingleDebouncing(binding.ivCornerSecond, 1000L, ClockClickListener(this, 1))
        ClickUtils.applySingleDebouncing(binding.ivCornerThird, 1000L, ClockClickListener(this, 2))
        ClickUtils.applySingleDebouncing(binding.ivCornerFourth, 1000L, ClockClickListener(this, 3))
        ClickUtils.applySingleDebouncing(binding.ivCornerFifth, 1000L, ClockClickListener(this, 4))
        ClickUtils.applySingleDebouncing(binding.tvSignature, 1000L, ClockClickListener(this, 5))

        gestureHelper.tapCallback = ClockActivityCallback(this)
        binding.tvTitle.setOnClickListener(ActionClickListener.INIT_VIEW)

        // It is registered once here, unlike the observers that refreshClockDisplay removes and
        // re-adds on every refresh.
        mediaViewModel.selectEvent.observe(this, ClockObserver(this, 7))


        // 保活操作
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        // Since Android O this call returns only the app's own services, which is enough to find
        // KeepAliveService.
        val runningServices = manager.getRunningServices(Integer.MAX_VALUE)
        var serviceRunning = false
        for (service in runningServices) {
            if (KeepAliveService::class.java.name
                    .equals(service.service.className)
            ) {
                serviceRunning = true
                break
            }
        }
        // The service is started only when the scan above did not find it, so repeat creations of
        // this screen do not start a second copy.
        if (!serviceRunning) {
            val intent = Intent(this, KeepAliveService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O a background start must go through startForegroundService, and
                // the service then has to call startForeground soon after.
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }

        // The location observer is registered before the permission check, so it is in place
        // whether or not location starts now.
        LocationHelper.locationLiveData.observe(this, ClockObserver(this, 6))
        if (PermissionUtils.isGranted("LOCATION")) {
            // 开始获取定位
            LocationHelper.startLocation()
        } else {
            // Without the permission, no location is requested and this hint replaces the bottom
            // label of the second digital clock face.
            binding.digitalClockTwoView.binding.labelBottom.text = "点击开启定位权限"
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val action = intent.action
        // An intent with a null or empty action returns here without a refresh.
        if (StringUtils.isEmpty(action)) return
        // 这里也需要全部刷新
        refreshClockDisplay()
    }


    override fun onResume() {
        super.onResume()

        playBackgroundMusic()
        refreshClockDisplay()

        // Each resume schedules the runnable with argument 1 for 10 s later, and onPause cancels
        // it if the screen leaves first.
        handler.postDelayed(ClockRunnable(this, 1), 10000)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the queue stops a pending ClockRunnable from running while the screen is not in
        // the foreground.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // 获取当前时间
        val currentTime = System.currentTimeMillis()
        val interval: Long = 1000

        // Example: a press at 5000 ms after one at 4500 ms gives 500, which is not above 1000, so
        // the app exits. A gap of exactly 1000 ms also exits, because the test is strictly
        // greater.
        if (currentTime - lastBackPressTime > interval) {
            // 显示提示信息，并更新 lastBackPressTime
            ToastUtils.showShort(R.string.exit_hint)
            lastBackPressTime = currentTime
        } else {
            // 两次按下之间的时间不超过指定间隔，则退出应用
            AppUtils.exitApp()
        }
    }

    // 初始化背景
    fun initBackground() {
        // If the stored JSON yields no Background, the method does nothing and the current
        // background and signature backdrop stay as they are.
        val background: Background? = GsonUtils.fromJson(
            SPUtils.getInstance().getString("SkinModelbackground_change"),
            Background::class.java
        )

        if (background != null) {
            val builder = Glide.with(binding.ivBackground)
                .load(background.photo)
                .error(if (TextUtils.isEmpty(background.color)) null else ColorDrawable(Color.parseColor(background.color)))
            builder.into(binding.ivBackground)
            // The signature backdrop is about 10% black (alpha 0x1a) when there is no colour or
            // the colour is light, and about 10% white when it is dark, to set it apart from the
            // background.
            if (TextUtils.isEmpty(background.color)) {
                binding.ivSignatureBackground.setImageDrawable(ColorDrawable(Color.parseColor("#1a000000")))
            } else {
                if (ColorUtils.isLightColor(Color.parseColor(background.color))) {
                    binding.ivSignatureBackground.setImageDrawable(ColorDrawable(Color.parseColor("#1a000000")))
                } else {
                    binding.ivSignatureBackground.setImageDrawable(ColorDrawable(Color.parseColor("#1aFFFFFF")))
                }
            }
        }
    }

    fun refreshClockDisplay() {

        // If the key has never been written, seconds are shown, because the default is true.
        val showSecond = SPUtils.getInstance().getBoolean("ShowSecond", true)
        if (showSecond) {
            binding.digitalClockView.binding.secondDigit.visibility = View.VISIBLE
            binding.digitalClockView.binding.separatorImage.visibility = View.VISIBLE
        } else {
            binding.digitalClockView.binding.secondDigit.visibility = View.GONE
            binding.digitalClockView.binding.separatorImage.visibility = View.GONE
        }

        // The same "ShowSecond" setting (default on) drives the seconds in both the digital and
        // page-turning views.
        if (showSecond) {
            binding.pageTurningClockView.binding.secondFlip.visibility = View.VISIBLE
        } else {
            binding.pageTurningClockView.binding.secondFlip.visibility = View.GONE
        }

        // If the key has never been written, the signature is shown, because the default is true.
        val showSignature = SPUtils.getInstance().getBoolean("Signature", true)
        if (showSignature) {
            binding.tvSignature.visibility = View.VISIBLE
            binding.ivSignatureBackground.visibility = View.VISIBLE
        } else {
            binding.tvSignature.visibility = View.GONE
            binding.ivSignatureBackground.visibility = View.GONE
        }

        //  监听 更新的数据
        ClockProvider.clockUpdateListener = ClockUpdateListener(this)

        //  监听 更新的数据
        // Every resume and new intent comes here, so the screen's earlier observers are removed first.
        LiveEvents.alarmTextEvent.removeObservers(this)
        LiveEvents.alarmTextEvent.observe(this, ClockObserver(this, 2))

        skinViewModel.refreshEvent.removeObservers(this)
        skinViewModel.refreshEvent.observe(this, ClockObserver(this, 3))

        skinViewModel.backgroundEvent.removeObservers(this)
        skinViewModel.backgroundEvent.observe(this, ClockObserver(this, 4))

        skinViewModel.textColorEvent.removeObservers(this)
        skinViewModel.textColorEvent.observe(this, ClockObserver(this, 5))

        // applyDigitColor reads SkinProvider.currentTextColor as it stands at this point, before
        // initSkinTheme pushes the skin's colour to the ViewModel.
        applyDigitColor()
        initBackground()
        initSkinTheme()

        //  显示签名
        val signature = SPUtils.getInstance()
            .getString("SkinModelsignature", "人生如逆旅，我亦是行人")
        binding.tvSignature.text = signature
        // Selecting the TextView lets it scroll if its layout uses marquee ellipsizing.
        binding.tvSignature.isSelected = true


        mediaViewModel.currentMedia.removeObservers(this)
        mediaViewModel.currentMedia.observe(this, ClockObserver(this, 0))

        mediaViewModel.selectedMedia.removeObservers(this)
        mediaViewModel.selectedMedia.observe(this, ClockObserver(this, 1))

        //播放本地视频
        initVideoBackground()
    }

    fun initVideoBackground() {
        val currentSceneVideo = SceneVideoProvider.currentSceneVideo
        var videoPath: String = SceneVideoProvider.getVideoPath(currentSceneVideo)

        // A missing file stops playback and hides the view. INVISIBLE keeps its layout space, so
        // the clock does not move.
        if (!FileUtils.isFileExists(videoPath)) {
            binding.videoView.stopPlayback()
            binding.videoView.visibility = View.INVISIBLE
            return
        }
        binding.videoView.setBackgroundColor(Color.TRANSPARENT)
        binding.videoView.visibility = View.VISIBLE

        // 如果正在播放，则先停止
        if (binding.videoView.isPlaying) binding.videoView.stopPlayback()
        binding.videoView.setVideoPath(videoPath)
        binding.videoView.setOnPreparedListener(PreparedListener.CLOCK)
        // The error listener is given the same path that was just set.
        binding.videoView.setOnErrorListener(MediaErrorListener(videoPath, 0))
    }

    fun initSkinTheme() {
        val skin: Skin = SkinProvider.currentSkin
        // An empty skin colour is not pushed, so the ViewModel keeps its previous text colour.
        if (!TextUtils.isEmpty(skin.textColor)) {
            skinViewModel.setCurrentTextColor(skin.textColor)
        }
       skin.background?.let {
           skinViewModel.setCurrentBackground(it)
       }

        // 隐藏所有视图
        binding.digitalClockView.visibility = View.GONE
        binding.pageTurningClockView.visibility = View.GONE
        binding.digitalClockTwoView.visibility = View.GONE
        binding.digitalClockThreeView.visibility = View.GONE
        binding.digitalClockFourView.visibility = View.GONE

        // 根据皮肤类型显示对应视图
        when (skin.type) {
            Skin.SkinType.DIGITAL -> {
                binding.digitalClockView.visibility = View.VISIBLE
            }

            Skin.SkinType.DIGITAL_2 -> {
                binding.digitalClockTwoView.visibility = View.VISIBLE
            }

            Skin.SkinType.DIGITAL_3 -> {
                binding.digitalClockThreeView.visibility = View.VISIBLE
            }

            Skin.SkinType.DIGITAL_4 -> {
                binding.digitalClockFourView.visibility = View.VISIBLE
            }

            Skin.SkinType.PAGE_TURN -> {
                binding.pageTurningClockView.visibility = View.VISIBLE
                // Only the page-turning face receives the Skin object; the other faces take only
                // visibility here.
                binding.pageTurningClockView.setSkin(skin)
            }

            else -> {}
        }
    }

    fun applyDigitColor() {
        // Every face gets the colour, hidden ones too, so switching skins never shows a face in an
        // old colour.
        binding.digitalClockView.setDigitColor(SkinProvider.currentTextColor)
        binding.pageTurningClockView.setDigitColor(SkinProvider.currentTextColor)
        binding.digitalClockTwoView.setDigitColor(SkinProvider.currentTextColor)
        binding.digitalClockThreeView.setDigitColor(SkinProvider.currentTextColor)
        binding.digitalClockFourView.setDigitColor(SkinProvider.currentTextColor)

        // 设置文字颜色
        binding.tvTitle.setTextColor(Color.parseColor(SkinProvider.currentTextColor))
        binding.tvSignature.setTextColor(Color.parseColor(SkinProvider.currentTextColor))

        binding.ivCornerFifth.setColorFilter(Color.parseColor(SkinProvider.currentTextColor)) // 设置着色
        binding.ivCornerFourth.setColorFilter(Color.parseColor(SkinProvider.currentTextColor)) // 设置着色
        binding.ivCornerSecond.setColorFilter(Color.parseColor(SkinProvider.currentTextColor)) // 设置着色
        binding.ivCornerFirst.setColorFilter(Color.parseColor(SkinProvider.currentTextColor)) // 设置着色
        binding.ivCornerThird.setColorFilter(Color.parseColor(SkinProvider.currentTextColor)) // 设置着色
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // 按下屏幕时，重置计时任务
            MotionEvent.ACTION_DOWN -> handler.removeCallbacksAndMessages(null)
            // 手指抬起时，10s 后执行计时任务
            MotionEvent.ACTION_UP -> handler.postDelayed(ClockRunnable(this, 0), 10000)
        }

        // 交给手势检测器处理
        gestureDetector.onTouchEvent(event)
        // The gesture detector's result is ignored, and the return value comes only from the
        // superclass.
        return super.onTouchEvent(event)
    }

    fun playBackgroundMusic() {
        // It runs on every onResume with the white noise currently selected in WhiteNoiseProvider.
        MediaPlayerUtil
            .playAudio(WhiteNoiseProvider.currentWhiteNoise.noiseName, true)
    }

    /**
     * 根据角标图标是否可见切换时钟缩放
     */
    fun updateCornerIcons() {
        // scale is true while the corner icons are visible, and toggleScale uses it to switch the
        // layout state.
        val scale: Boolean = binding.groupCornerIcons.visibility == View.VISIBLE
        toggleScale(scale, binding.root, binding.consClockView, binding.groupCornerIcons)
    }

    /** A tap on the clock brings the corner icons back (and undoes the zoom). */
    fun showCornerIcons() {
        // It acts only while the icons are not visible, so a tap never hides them.
        if (binding.groupCornerIcons.visibility != View.VISIBLE) updateCornerIcons()
    }

    /**
     * It returns false and opens the login dialog when UserSession has no user; callers should
     * stop their action on false.
     */
    fun checkLogin(): Boolean {
        val user = UserSession.getUserInfo()
        if (user == null) {
            LoginDialog().show(supportFragmentManager, "LoginDialog")

            return false
        }
        return true
    }
}
