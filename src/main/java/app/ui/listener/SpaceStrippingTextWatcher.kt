package app.ui.listener

import android.text.Editable
import android.text.TextWatcher
import com.rq.clock.ui.dialog.UpdateNameDialog

/**
 * 一个TextWatcher，用于在来自编辑框的输入变化时剥离空格。
 */
class SpaceStrippingTextWatcher(@JvmField val dialog:UpdateNameDialog) : TextWatcher {
    @JvmField
    var hasSpace = false // 用于追踪是否已移除空格

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 不需要特殊操作
    }

    /**
     * This runs on every change. Only the plain space character is removed; tabs and other
     * whitespace stay.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 重置标志
        hasSpace = false

        // 移除空格并构建新的字符串
        val stringBuilder = StringBuilder()
        for (i in 0 until s.length) {
            val c = s[i]
            if (!c.toString().contains(" ")) {
                stringBuilder.append(c)
            } else {
                hasSpace = true
            }
        }

        // 如果有空格被移除，更新EditText
        if (hasSpace) {
            // setText puts the caret at the start, so it goes back to the end of the edit, less the
            // spaces removed before it.
            val caret = start + count - s.subSequence(0, start + count).count { it == ' ' }
            // setText calls this method again, and that second pass finds no spaces, so it does
            // not update a third time.
            dialog.binding.nameEdit.setText(stringBuilder)
            dialog.binding.nameEdit.setSelection(caret)
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
