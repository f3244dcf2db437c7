/*
 * A dialog describing the current solar term. It finds the term's position in
 * SolarTermProvider.solarTerms and reads a list of configs from a JSON asset. It then uses the
 * entry at that same position to load a remote picture, a title image from assets and the body
 * text. Finally it writes a SharedPreferences flag keyed by today's date.
 */
package com.rq.clock.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import bean.SolarTermConfig
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.rq.clock.base.BaseDialogFragment
import com.rq.clock.databinding.DialogSolarTermBinding
import common.DismissClickListener
import app.provider.SolarTermProvider
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale

class SolarTermDialog : BaseDialogFragment() {
    lateinit var binding: DialogSolarTermBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSolarTermBinding.inflate(inflater, container, false)

        binding.closeImage.setOnClickListener(DismissClickListener(this, 10))
        // Config entries are picked by this position, so the JSON list must follow the same order
        // as solarTerms.
        val index = SolarTermProvider.solarTerms.indexOf(SolarTermProvider.currentSolarTerm())
        val configStream = Utils.getApp().assets.open("solarTermName/solar_term_config.json")
        // The use block closes the asset stream once Gson has parsed it.
        val list = configStream.use {
            GsonUtils.fromJson<List<SolarTermConfig>>(
                InputStreamReader(it, "UTF-8"), GsonUtils.getListType(SolarTermConfig::class.java)
            )
        }
        val item = list[index]
        // The base address comes from the "clock.media.url" system property, falling back to the
        // built-in default, and is followed by the entry's picture name.
        Glide.with(binding.pictureImage).load(System.getProperty("clock.media.url", "http://media.example/clock/") + "24solarTerms/pic_${item.picture}.png").into(binding.pictureImage)
        Glide.with(binding.titleImage).load("file:///android_asset/solarTermName/${item.title}.png").into(binding.titleImage)
        binding.contentText.text = item.content
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val nowString = TimeUtils.getNowString(simpleDateFormat)
        // The key is "isTodayShow" followed by today's yyyy-MM-dd string, so the false flag is
        // stored per calendar day.
        SPUtils.getInstance().put("isTodayShow$nowString", false)


        return binding.root
    }
}
