package app.ui.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 泛型列表项适配器抽象基类
 * 
 * 子类需要实现 [getLayoutRes] 和 [convert] 方法。
 * 
 * @param T 列表项数据类型
 */

abstract class BaseItemAdapter<T>(){
    /**
     * Created on first access with no locking, so touch it from one thread only, normally the main
     * thread.
     */
    open val headerItems by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Any>() }

    open val footerItems by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<Any>() }

    /**
     * 获取布局资源ID
     */
    @LayoutRes
    abstract fun getLayoutRes(): Int
    /**
     * 绑定数据到视图的核心方法
     * @param holder ViewHolder
     * @param item 当前项数据
     */
    abstract fun convert(holder: BaseViewHolder, item: T)
}
