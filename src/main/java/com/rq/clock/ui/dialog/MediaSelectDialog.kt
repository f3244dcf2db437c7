/*
 * Shows a dialog with a white noise page and a scene video page in a NoScrollViewPager, with a tab
 * for each above it. newInstance stores both current selections as JSON in the arguments. The lazy
 * properties parse them back, and onCreateView serializes each again into its page fragment's
 * arguments. onCreateView also builds the binding by hand and wires the close button and both tabs
 * to MediaSelectClickListener with their own codes, then resetTabs selects the white noise page.
 * Dismissal is reported to dismissListener.
 */
package com.rq.clock.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.GsonUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogMediaSelectBinding
import com.rq.clock.ui.adapter.ViewPagerAdapter
import com.rq.clock.ui.fragment.media.SceneVideoFragment
import com.rq.clock.ui.fragment.media.WhiteNoiseFragment
import com.rq.clock.ui.view.NoScrollViewPager
import com.rq.clock.util.MediaPlayerUtil
import com.rq.clock.viewmodel.MediaSelectViewModel
import app.model.SceneVideo
import app.model.WhiteNoise
import app.clock.handler.ActivityStateObserver
import app.ui.listener.MediaSelectClickListener

/**
 * Acts as its own DialogInterface.OnKeyListener through onKey; binding is lateinit and exists only
 * after onCreateView has run.
 */
class MediaSelectDialog : BaseDialogFragment(), DialogInterface.OnKeyListener {

    private val viewModel: MediaSelectViewModel by viewModels()

    lateinit var binding: DialogMediaSelectBinding
    /**
     * Parsed on first access from the "sceneVideo" argument that newInstance writes; the first
     * read happens in onCreateView, so arguments must be set before the view is created.
     */
    private val sceneVideoSelect:SceneVideo by lazy {
        GsonUtils.fromJson(arguments?.getString("sceneVideo","") ,SceneVideo::class.java)
    }

    private val whiteNoiseSelect:WhiteNoise by lazy {
        GsonUtils.fromJson(arguments?.getString("whiteNoise","") ,WhiteNoise::class.java)
    }

    /**
     * Styles the white noise tab as selected and the scene video tab as unselected, then shows
     * page DEFAULT_INDEX, which is WhiteNoiseFragment because it is first in the pager's list. It
     * reads binding, so calling it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun resetTabs() {
        binding.whiteNoiseIndicator.visibility=View.VISIBLE
        binding.sceneVideoIndicator.visibility=View.INVISIBLE
        binding.whiteNoiseTitle.setTextColor(Color.WHITE)
        binding.whiteNoiseTitle.typeface= Typeface.defaultFromStyle(Typeface.BOLD)

        binding.sceneVideoTitle.setTextColor(Color.parseColor("#bababa"))
        binding.sceneVideoTitle.typeface= Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.viewPager.currentItem=DEFAULT_INDEX
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_media_select, container, false)
        // 依次查找子 view，missingId 为当前查找的 id，找不到时抛出异常
        var missingId = R.id.cons_title
        run {
            val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            // The inflated root must be a ConstraintLayout or this cast throws ClassCastException;
            // it fills both the first and the third binding constructor slots.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.iv_back
            val closeImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_scene_video
            val sceneVideoIndicator = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@run
            missingId = R.id.iv_white_noise_select
            val whiteNoiseIndicator = ViewBindings.findChildViewById<RoundedImageView>(view, missingId) ?: return@run
            missingId = R.id.linear_scene_video
            val sceneVideoTab = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.linear_white_noise
            val whiteNoiseTab = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.tv_copyright_notice
            val copyrightText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_scene_video
            val sceneVideoTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_update_hint
            val updateHintText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tv_white_noise
            val whiteNoiseTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<NoScrollViewPager>(view, missingId) ?: return@run
            binding = DialogMediaSelectBinding(
                rootLayout, contentLayout, rootLayout, closeImage, sceneVideoIndicator, whiteNoiseIndicator,
                sceneVideoTab, whiteNoiseTab, copyrightText, sceneVideoTitle, updateHintText, whiteNoiseTitle, viewPager
            )
            closeImage.setOnClickListener(MediaSelectClickListener(this, 0))
            // Page order fixes the indices: 0 is WhiteNoiseFragment and 1 is SceneVideoFragment,
            // matching DEFAULT_INDEX and the tab styling in resetTabs.
            val fragments = listOf<Fragment>(
                WhiteNoiseFragment().apply {
                    arguments= Bundle().apply {
                        // Inside Bundle().apply, this is the Bundle, so the qualified
                        // this@MediaSelectDialog reaches the dialog's lazy selection, which is
                        // serialized again for the page.
                        putString("whiteNoise",GsonUtils.toJson(this@MediaSelectDialog.whiteNoiseSelect))
                    }
                },
                SceneVideoFragment().apply {
                    arguments= Bundle().apply {
                        putString("sceneVideo",GsonUtils.toJson(this@MediaSelectDialog.sceneVideoSelect))
                    }
                },
            )

            binding.viewPager.adapter = ViewPagerAdapter(childFragmentManager, fragments)
            // 预加载全部 fragment
            binding.viewPager.offscreenPageLimit = fragments.size
            resetTabs()
            binding.whiteNoiseTab.setOnClickListener(MediaSelectClickListener(this, 1))
            binding.sceneVideoTab.setOnClickListener(MediaSelectClickListener(this, 2))
            // Observes with the dialog fragment itself as LifecycleOwner; each selectEvent value
            // goes to an ActivityStateObserver built with this dialog and the code 6.
            viewModel.selectEvent.observe(this, ActivityStateObserver(this,6))


            return binding.root
        }
        // Reached only when a lookup inside run returned null and return@run skipped the binding;
        // getResourceName turns the failing id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Calls dismissListener first and then the base class; a null listener is skipped by the safe
     * call.
     */
    override fun onDismiss(dialog: DialogInterface) {
        dismissListener?.onDismiss()
super.onDismiss(dialog)
    }

    interface DismissListener {
        fun onDismiss()
    }

    @JvmField var dismissListener: DismissListener? = null



    /**
     * Checks only keyCode and not the event action, so one back press can pause audio for both its
     * down and its up event. Returning false leaves the key unconsumed, so the dialog's normal
     * back handling still runs.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            MediaPlayerUtil.audioPause()
        }
        return false
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Serializes both selections to JSON under the keys "whiteNoise" and "sceneVideo", the
         * same keys the lazy properties read back.
         */
        @JvmStatic fun newInstance(
            whiteNoise: WhiteNoise,
            sceneVideo: SceneVideo
        ): MediaSelectDialog {
            val dialog =  MediaSelectDialog()
            val args = Bundle()
            args.putString("whiteNoise", GsonUtils.toJson(whiteNoise))
            args.putString("sceneVideo", GsonUtils.toJson(sceneVideo))
            dialog.arguments = args
            return dialog
        }
    }

}
