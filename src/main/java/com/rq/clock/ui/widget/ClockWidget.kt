/*
 * Supplies a home-screen clock widget that shows a fixed layout: on each update request it builds
 * one RemoteViews from the app's own package and pushes it to every listed widget id, with no
 * per-instance data.
 */
package com.rq.clock.ui.widget

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.blankj.utilcode.util.AppUtils
import com.rq.clock.R

class ClockWidget : AppWidgetProvider() {
    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // A null context skips the update entirely, so no views are sent.
        context?.let {
            val views = RemoteViews(AppUtils.getAppPackageName(), R.layout.widget_clock_layout)
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }

    override fun onEnabled(context: Context?) {
        // 第一个Widget实例创建时调用
    }

    override fun onDisabled(context: Context?) {
        // 最后一个Widget实例删除时调用
    }
}
