package app.clock.handler

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.rq.clock.ui.activity.CountdownDayActivity
import com.rq.clock.ui.activity.CountdownDayEditActivity

/** A countdown day in the list opens its edit screen. */
class CountdownDayItemClickListener(private val activity: CountdownDayActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val countdownDay = activity.adapter.getItem(position)
        val intent = Intent(activity, CountdownDayEditActivity::class.java)
        // The edit screen gets the item as a JSON string under the "countdownDay" extra, not as a
        // parcelable.
        intent.putExtra("countdownDay", GsonUtils.toJson(countdownDay))
        activity.startActivity(intent)
    }
}
