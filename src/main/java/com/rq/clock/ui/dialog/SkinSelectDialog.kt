/*
 * A dialog with three tabs (skin, background and text colour), each backed by a child fragment in
 * basic_frame. Clicks on the root and the three tabs go to SkinSelectClickListener with codes 0 to
 * 3. The skin tab is shown first each time the view is created. The VIP state of a fragment-scoped
 * view model is observed for the view's lifetime, while skinViewModel is scoped to the host
 * activity.
 */
package com.rq.clock.ui.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.FragmentUtils
import com.rq.clock.R
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogSkinSelectBinding
import com.rq.clock.ui.fragment.skin.BackgroundSelectFragment
import com.rq.clock.ui.fragment.skin.SkinSelectFragment
import com.rq.clock.ui.fragment.skin.TextColorSelectFragment
import com.rq.clock.viewmodel.OpenVipViewModel
import com.rq.clock.viewmodel.SkinViewModel
import app.clock.handler.ActionClickListener
import app.clock.handler.ActivityStateObserver
import app.ui.listener.SkinSelectClickListener

/**
 * 皮肤&背景选择窗口
 */
class SkinSelectDialog : BaseDialogFragment() {
    lateinit var binding: DialogSkinSelectBinding
    /**
     * Scoped to requireActivity(), so this is the same SkinViewModel instance that other fragments
     * of the host activity get.
     */
    val skinViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SkinViewModel::class.java)
    }
    /**
     * Scoped to this dialog fragment, so each dialog instance gets its own OpenVipViewModel.
     */
    val openVipViewModel by viewModels<OpenVipViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Returns early when the fragment has no dialog attached.
        val dialog = dialog ?: return
        // With cancelable false, the back key does not dismiss the dialog.
        dialog.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSkinSelectBinding.inflate(inflater, container, false)

        binding.root.setOnClickListener(SkinSelectClickListener(this, 0))
        binding.skinTab.setOnClickListener(SkinSelectClickListener(this, 1))
        binding.backgroundTab.setOnClickListener(SkinSelectClickListener(this, 2))
        binding.textColorTab.setOnClickListener(SkinSelectClickListener(this, 3))
        binding.contentLayout.setOnClickListener(ActionClickListener.SKIN_SELECT)

        showSkinTab()

        // Passing this ties the observer to the fragment's lifecycle, and 7 is the code given to
        // ActivityStateObserver.
        openVipViewModel.vipState.observe(this, ActivityStateObserver(this, 7))

        return binding.root
    }

    /**
     * The lazy delegates create each tab fragment once per dialog, and that same instance is
     * reused on later tab switches.
     */
    val skinFragment by lazy { SkinSelectFragment() }
    val backgroundFragment by lazy { BackgroundSelectFragment() }
    val textColorFragment by lazy { TextColorSelectFragment() }
    fun showSkinTab() {
        // The isAdded check stops skinFragment from being added to basic_frame a second time on
        // repeat calls.
        if (!skinFragment.isAdded) {
            FragmentUtils.add(childFragmentManager, skinFragment, R.id.basic_frame)
        }
        // FragmentUtils.showHide shows its first argument and hides the rest, so only the skin
        // content is visible.
        FragmentUtils.showHide(skinFragment, backgroundFragment, textColorFragment)
        binding.skinTabIndicator.visibility = View.VISIBLE

        binding.backgroundTabIndicator.visibility = View.INVISIBLE

        binding.textColorTabIndicator.visibility = View.INVISIBLE


        // The selected tab's label is white and bold, and the other two are set back to the grey
        // colour with normal weight.
        binding.skinTabText.setTextColor(Color.WHITE)
        binding.skinTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.backgroundTabText.setTextColor(Color.parseColor("#bababa"))
        binding.backgroundTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        binding.textColorTabText.setTextColor(Color.parseColor("#bababa"))
        binding.textColorTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
    }
}
