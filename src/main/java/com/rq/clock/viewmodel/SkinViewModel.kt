/*
 * Applies skin changes: each setter changes SkinProvider.currentSkin, assigns it back, saves the
 * new value with SPUtils and then sets its own event to true. Nothing in this class sets loadEvent
 * or refreshEvent.
 */
package com.rq.clock.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import app.provider.SkinProvider
import com.rq.clock.base.livedata.SingleLiveEvent
import app.skin.Background

class SkinViewModel : ViewModel() {
    // 加载配置事件
    @JvmField
    val loadEvent = SingleLiveEvent<Boolean>()

    val refreshEvent = SingleLiveEvent<Boolean>()

    // 背景配置事件
    val backgroundEvent = SingleLiveEvent<Boolean>()

    // 文字颜色配置事件
    val textColorEvent = SingleLiveEvent<Boolean>()

    /**
     * Writes to SkinProvider.currentSkin, saves it back, then stores the JSON under
     * "SkinModelbackground_change"; the event fires only after both.
     */
    fun setCurrentBackground(background: Background) {
        with (SkinProvider.currentSkin) {
            this.background = background
            // Assigns the same changed object back to the property, so the change also passes
            // through the property's setter.
            SkinProvider.currentSkin = this
        }
        SPUtils.getInstance().put("SkinModelbackground_change", GsonUtils.toJson(background))
        backgroundEvent.value = true
    }

    fun setCurrentTextColor(color: String) {
        with (SkinProvider.currentSkin) {
            textColor = color
            SkinProvider.currentSkin = this
        }
        // The color is stored as a raw string, unlike the background, which is saved as JSON.
        SPUtils.getInstance().put("SkinModeltext_color_change", color)
        textColorEvent.value = true
    }
}
