/*
 * Gathers static helpers in the companion of d_2, whose only instance member, c(), returns a fresh
 * q_2 while the constructor argument is discarded. For overlays, canDrawOverlays decides whether
 * the app may draw over others, requestOverlayPermission installs a headless
 * OverlayPermissionFragment that takes its callback from a shared static field, and
 * openOverlayPermissionSettings launches the system screen from a given fragment. The settings
 * getters read booleans from the default SPUtils store on every call, so they reflect the latest
 * saved value. Separately, a() encrypts bytes with XXTEA rounds using b() for packing,
 * resumeCancellableWith resumes a continuation either through its dispatcher or inline, and the
 * toArray pair copies collections into arrays while tolerating a size that disagrees with the
 * iterator.
 */
package com.google.gson.internal

import android.app.Activity
import android.app.AppOpsManager
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import com.blankj.utilcode.util.SPUtils

import java.util.Locale

import m4.o1_2
import m4.y0_2
import permission.OverlayPermissionFragment
import app.popup.OverlayPermissionCallback

/**
 * 公共工具类
 * 整合权限管理、设置读取、加密工具等功能
 */
class d_2(@Suppress("UNUSED_PARAMETER") source: f_2?) : r_2<Any> {

    companion object {

        /**
         * 检查是否有 悬浮窗权限
         */
        @JvmStatic
        fun canDrawOverlays(context: Context): Boolean {
            // 23 是 Android 6.0 (M)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 检查 Flyme
                val displayId = h_2.B("ro.build.display.id")
                // Flyme builds use the AppOps check in checkOverlayOp rather than canDrawOverlays.
                val isFlyme = !TextUtils.isEmpty(displayId) && (
                    displayId!!.contains("flyme") ||
                    displayId.lowercase(Locale.getDefault()).contains("flyme")
                )

                // Flyme builds go to the AppOps query; every other build calls
                // Settings.canDrawOverlays through reflection, and any failure there, such as a
                // missing method or a non-Boolean result, is answered with true.
                return when {
                    isFlyme -> checkOverlayOp(context)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                        try {
                            val declaredMethod = Settings::class.java.getDeclaredMethod("canDrawOverlays", Context::class.java)
                            declaredMethod.invoke(null, context) as Boolean
                        } catch (e: Exception) {
                            Log.getStackTraceString(e)
                            true
                        }
                    }
                    else -> true
                }
            } else {
                // 旧版本：使用 AppOps 检查
                return when {
                    // Below API 23 the first h_2 predicate that returns true picks a branch; the
                    // m, o, p and l branches inline the same reflective checkOp query as
                    // checkOverlayOp and the n branch calls it directly, so every picked branch
                    // answers alike, and only when none holds is the permission assumed granted.
                    h_2.m() -> {
                        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                        try {
                            val opType = 24
                            val mthCheckOp = AppOpsManager::class.java.getDeclaredMethod(
                                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
                            )
                            val mode = mthCheckOp.invoke(appOpsManager, opType, Binder.getCallingUid(), context.packageName) as Int
                            mode == AppOpsManager.MODE_ALLOWED
                        } catch (e: Exception) {
                            Log.getStackTraceString(e)
                            false
                        }
                    }
                    h_2.o() -> {
                        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                        try {
                            val opType = 24
                            val mthCheckOp = AppOpsManager::class.java.getDeclaredMethod(
                                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
                            )
                            val mode = mthCheckOp.invoke(appOpsManager, opType, Binder.getCallingUid(), context.packageName) as Int
                            mode == AppOpsManager.MODE_ALLOWED
                        } catch (e: Exception) {
                            Log.getStackTraceString(e)
                            false
                        }
                    }
                    h_2.p() -> {
                        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                        try {
                            val opType = 24
                            val mthCheckOp = AppOpsManager::class.java.getDeclaredMethod(
                                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
                            )
                            val mode = mthCheckOp.invoke(appOpsManager, opType, Binder.getCallingUid(), context.packageName) as Int
                            mode == AppOpsManager.MODE_ALLOWED
                        } catch (e: Exception) {
                            Log.getStackTraceString(e)
                            false
                        }
                    }
                    h_2.n() -> checkOverlayOp(context)
                    h_2.l() -> {
                        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
                        try {
                            val opType = 24
                            val mthCheckOp = AppOpsManager::class.java.getDeclaredMethod(
                                "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
                            )
                            val mode = mthCheckOp.invoke(appOpsManager, opType, Binder.getCallingUid(), context.packageName) as Int
                            mode == AppOpsManager.MODE_ALLOWED
                        } catch (e: Exception) {
                            Log.getStackTraceString(e)
                            false
                        }
                    }
                    else -> true
                }
            }
        }

        /**
         * 添加权限请求 Fragment 并设置回调
         */
        @JvmStatic
        fun requestOverlayPermission(activity: Activity, callback: OverlayPermissionCallback?) {
            // The callback goes into a static field of OverlayPermissionFragment before the
            // fragment is created, so each call overwrites the callback left by the previous one.
            OverlayPermissionFragment.callback = callback
            val fragment = OverlayPermissionFragment()
            // The fragment is added without a container view, tagged with the activity's local
            // class name; commitAllowingStateLoss lets the commit proceed even after the activity
            // has saved its state, at the cost of losing the transaction if that state is
            // restored.
            activity.fragmentManager.beginTransaction()
                .add(fragment, activity.localClassName)
                .commitAllowingStateLoss()
        }

        /**
         * 通过反射的方式申请权限
         */
        @JvmStatic
        fun openOverlayPermissionSettings(fragment: Fragment) {
            // 带指定包
            try {
                val clazz = Settings::class.java
                // The action string is read from the Settings field by reflection; if the field is
                // missing or the fragment has no activity, the exception is swallowed and no
                // screen opens.
                val field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION")
                val intent = Intent(field[null].toString())
                // The package: URI points the screen at this app's own entry, and the outcome
                // arrives in the fragment's onActivityResult under request code 199.
                intent.data = Uri.parse("package:" + fragment.activity.packageName)
                fragment.startActivityForResult(intent, 199)
            } catch (e: Exception) {
                e.toString()
            }
        }

        /**
         * 判断是否为 24小时制
         * 默认：true
         * @return true 24小时制 false 12小时制
         */
        @JvmStatic
        fun is24Hour(): Boolean {
            // Each getter below reads a boolean from the default SPUtils store by key and falls
            // back to its default, here true, when the key is absent; nothing is cached.
            val value = SPUtils.getInstance().getBoolean("24HR", true)
            "is24HR: $value"
            return value
        }

        /**
         * 读取 scale 设置
         * 默认：false
         */
        @JvmStatic
        fun isScale(): Boolean {
            // Unlike most flags here, scale defaults to false when never saved.
            val value = SPUtils.getInstance().getBoolean("scale", false)
            "isScale: $value"
            return value
        }

        /**
         * 默认显示日期
         * 默认：true
         * @return true 显示 false 不显示
         */
        @JvmStatic
        fun isShowDate(): Boolean {
            val value = SPUtils.getInstance().getBoolean("ShowDate", true)
            "默认显示日期: $value"
            return value
        }

        /**
         * 是否显示健康数据
         * 默认：true
         * @return true 显示 false 不显示
         */
        @JvmStatic
        fun isShowHealth(): Boolean {
            val value = SPUtils.getInstance().getBoolean("ShowHealth", true)
            "isShowHealth: $value"
            return value
        }

        /**
         * 默认显示秒
         * 默认：true
         * @return true 显示 false 不显示
         */
        @JvmStatic
        fun isShowSecond(): Boolean {
            val value = SPUtils.getInstance().getBoolean("ShowSecond", true)
            "默认显示秒: $value"
            return value
        }

        /**
         * 获取初始化免打扰开关
         * 默认：true
         * @return true 开启 false 关闭
         */
        @JvmStatic
        fun isShowSignature(): Boolean {
            val value = SPUtils.getInstance().getBoolean("Signature", true)
            "默认开启免打扰: $value"
            return value
        }

        /**
         * 默认显示周
         * 默认：true
         * @return true 显示 false 不显示
         */
        @JvmStatic
        fun isShowWeek(): Boolean {
            val value = SPUtils.getInstance().getBoolean("ShowWeek", true)
            "默认显示周: $value"
            return value
        }

        /**
         * 是否震动提示
         * 默认：false
         * @return true 开启 false 关闭
         */
        @JvmStatic
        fun isVibrationHint(): Boolean {
            // Like scale, vibrationHint defaults to false.
            val value = SPUtils.getInstance().getBoolean("vibrationHint", false)
            "是否震动提示: $value"
            return value
        }

        /**
         * 通过 AppOps 检查悬浮窗权限
         */
        @JvmStatic
        fun checkOverlayOp(context: Context): Boolean {
            // A null AppOpsManager still reaches invoke, which throws on a null receiver for an
            // instance method, so the catch turns that case into false.
            val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            return try {
                val opType = 24
                val mthCheckOp = AppOpsManager::class.java.getDeclaredMethod(
                    "checkOp", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
                )
                // checkOp is found by its (int, int, String) signature and called with the binder
                // calling uid and this package; only MODE_ALLOWED counts as granted, so every
                // other mode and every exception gives false.
                val mode = mthCheckOp.invoke(appOpsManager, opType, Binder.getCallingUid(), context.packageName) as Int
                mode == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                Log.getStackTraceString(e)
                false
            }
        }

        // ==================== 协程工具 ====================

        /**
         * 恢复协程并检查取消状态
         */
        @JvmStatic
        fun <T> resumeCancellableWith(continuation: w3.d_2<T>, value: Result<T>, block: d4.Function1<Throwable, Unit>? = null) {
            // Only r4.e_2 continuations get the dispatch logic; any other continuation is resumed
            // directly and block is not used.
            if (continuation is r4.e_2<*>) {
                @Suppress("UNCHECKED_CAST")
                val cont = continuation as r4.e_2<T>
                // m_2.s combines the result and the optional block into the state that the
                // handed-off paths store in cont.f.
                val state = m_2.s(value, block)
                // cont.f and cont.c are written before cont is passed to dispatch or to
                // eventLoop.N, so whatever later runs cont finds them already set.
                if (cont.d.isDispatchNeeded(cont.context)) {
                    cont.f = state
                    cont.c = 1
                    cont.d.dispatch(cont.context, cont)
                } else {
                    // Without dispatch, eventLoop.P() decides between handing cont to eventLoop.N
                    // and resuming it on this thread.
                    val eventLoop = o1_2.a()
                    if (eventLoop.P()) {
                        cont.f = state
                        cont.c = 1
                        eventLoop.N(cont)
                    } else {
                        // O(true) here is paired with L(true) in the finally, so the pair stays
                        // balanced even when resuming throws.
                        eventLoop.O(true)
                        try {
                            // 协程所属任务已不活跃时以取消异常恢复
                            val job = cont.context.get(y0_2.b_2.a)
                            val cancelled: Boolean
                            if (job != null && !job.isActive) {
                                val exception = job.m()
                                // If the state is an m4.u_2, its b receives the job's exception
                                // before the continuation is resumed with that failure.
                                if (state is m4.u_2) {
                                    state.b.invoke(exception)
                                }
                                cont.resumeWith(Result.failure(exception))
                                cancelled = true
                            } else {
                                cancelled = false
                            }
                            // Only when the job is absent or still active does the original value
                            // reach the delegate cont.e.
                            if (!cancelled) {
                                val delegate = cont.e
                                val countOrElement = cont.g
                                val context = delegate.context
                                // The value from r4.r_2.b is restored through r4.r_2.a in the
                                // finally even when resumeWith throws; m4.w_2.b is consulted only
                                // when that value is not r4.r_2.a_4, and a non-null result whose
                                // X() is false skips the restore.
                                val oldValue = r4.r_2.b(context, countOrElement)
                                val undispatched = if (oldValue !== r4.r_2.a_4) {
                                    m4.w_2.b(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    cont.e.resumeWith(value)
                                } finally {
                                    if (undispatched == null || undispatched.X()) {
                                        r4.r_2.a(context, oldValue)
                                    }
                                }
                            }
                            // The empty loop keeps calling eventLoop.R() until it returns false,
                            // so all the work happens inside R.
                            while (eventLoop.R()) {
                            }
                        } catch (e: Throwable) {
                            // Any throwable from this inline path, including from the loop above,
                            // goes to cont.l with a null second argument instead of propagating.
                            cont.l(e, null)
                        } finally {
                            eventLoop.L(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(value)
            }
        }

        // ==================== XXTEA 加密 ====================

        /**
         * XXTEA 加密
         * @param data 待加密数据
         * @param key 密钥
         * @return 加密后的数据
         */
        @JvmStatic
        fun a(data: ByteArray, key: ByteArray): ByteArray {
            // Empty input is returned as the same array, with no padding added.
            if (data.isEmpty()) return data

            // 补齐到 4 字节的整数倍，填充值为填充的字节数
            val len = data.size
            // Padding is always added, 1 to 4 bytes: 5 bytes gives padding 3 and 8 bytes in all,
            // while 8 bytes gives padding 4 and 12 in all, so the last byte always tells how many
            // bytes were appended.
            val padding = 4 - (len % 4)
            val paddedLen = ((len / 4) + 1) * 4
            val padded = ByteArray(paddedLen)
            System.arraycopy(data, 0, padded, 0, len)
            for (i in len until paddedLen) {
                padded[i] = padding.toByte()
            }

            val v = b(padded)
            val k = b(key)

            val n = v.size - 1
            if (n > 0) {
                // The key is packed the same way; fewer than 4 words are zero-filled to 4, and
                // beyond 4 only the first four are indexed, because (p and 3) xor e stays in 0..3.
                val kk = if (k.size < 4) {
                    val t = IntArray(4)
                    System.arraycopy(k, 0, t, 0, k.size)
                    t
                } else k

                val delta = -0x61c88647
                var z = v[n]
                var sum = 0
                // Rounds shrink as blocks grow: n = 1 (8 bytes) gives 6 + 26 = 32 rounds, and n =
                // 3 (16 bytes) gives 6 + 13 = 19.
                var q = 6 + 52 / (n + 1)
                while (q-- > 0) {
                    sum += delta
                    // e takes bits 2 and 3 of sum and, xored with the low two bits of p, picks the
                    // key word for each step.
                    val e = (sum ushr 2) and 3
                    var p = 0
                    while (p < n) {
                        val y = v[p + 1]
                        // Kotlin binds + tighter than infix xor, so this reads as (A + B) xor (C +
                        // D), with A = (z ushr 5) xor (y shl 2), B = (y ushr 3) xor (z shl 4), C =
                        // sum xor y and D = kk[...] xor z; Int arithmetic wraps silently.
                        v[p] += ((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4)) xor (sum xor y) + (kk[(p and 3) xor e] xor z)
                        z = v[p]
                        p++
                    }
                    // The last word takes v[0] as its neighbour, and p equals n here, so the key
                    // index uses n and 3.
                    v[n] += ((z ushr 5) xor (v[0] shl 2)) + ((v[0] ushr 3) xor (z shl 4)) xor (sum xor v[0]) + (kk[(p and 3) xor e] xor z)
                    z = v[n]
                }
            }
            // Words are unpacked little-endian, the inverse of b(), so the output is exactly as
            // long as the padded input.
            val result = ByteArray(v.size shl 2)
            for (i in result.indices) {
                result[i] = ((v[i ushr 2] ushr ((i and 3) shl 3)) and 0xff).toByte()
            }
            return result
        }

        /**
         * Packs bytes into little-endian 32-bit words for a(), which uses it for both data and
         * key.
         */
        @JvmStatic
        fun b(data: ByteArray): IntArray {
            // A length that is not a multiple of 4 gets one more, zero-filled word for its last
            // bytes. For example, bytes 01 02 03 04 pack to 0x04030201.
            val result = IntArray((data.size + 3) ushr 2)
            for (i in data.indices) {
                // Masking with 0xff stops a negative byte from sign-extending over the higher
                // bytes of the word.
                result[i ushr 2] = result[i ushr 2] or ((data[i].toInt() and 0xff) shl ((i and 3) shl 3))
            }
            return result
        }

        // ==================== 常量 ====================

        @JvmField
        var b: Long = 0

        /**
         * These labelled r4.p_2 values are built once when the companion initialises and are
         * shared through static fields.
         */
        @JvmField
        val c = r4.p_2("EMPTY")
        @JvmField
        val d = r4.p_2("OFFER_SUCCESS")
        @JvmField
        val e = r4.p_2("OFFER_FAILED")
        @JvmField
        val f = r4.p_2("POLL_FAILED")
        @JvmField
        val g = r4.p_2("ENQUEUE_FAILED")
        @JvmField
        val h = r4.p_2("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val i = r4.p_2("UNDEFINED")
        @JvmField
        val j = r4.p_2("REUSABLE_CLAIMED")

        /**
         * Sizes the first array from collection.size but trusts the iterator for the real count,
         * trimming when it yields fewer elements and growing when it yields more.
         */
        @JvmStatic
        fun <T> toArray(collection: Collection<T>): Array<Any?> {
            val size = collection.size
            // Empty collections all get the shared EMPTY_ARRAY instance.
            if (size == 0) return EMPTY_ARRAY
            val iterator = collection.iterator()
            // A collection that reports a size yet yields nothing also gets EMPTY_ARRAY.
            if (!iterator.hasNext()) return EMPTY_ARRAY
            var array = arrayOfNulls<Any?>(size)
            var index = 0
            while (true) {
                array[index++] = iterator.next()
                if (index >= array.size) {
                    // When the array fills exactly as the iterator ends, the loop breaks and the
                    // full array is returned without a copy.
                    if (!iterator.hasNext()) break
                    // Growth is about 1.5 times: (index * 3 + 1) ushr 1 gives 6 for index 4 and 15
                    // for index 10, and ushr keeps a product past Int.MAX_VALUE positive.
                    val newSize = Math.max(index * 3 + 1 ushr 1, index)
                    // If the product wraps past 2^32 the result falls below index (index
                    // 1,500,000,000 gives 102,516,352), so the array jumps to the 2147483645 cap,
                    // and a full array already at the cap throws OutOfMemoryError.
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        array = java.util.Arrays.copyOf(array, 2147483645)
                    } else {
                        array = java.util.Arrays.copyOf(array, newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // When the iterator ends early, the copy trims the array to the number of
                    // elements actually read.
                    return java.util.Arrays.copyOf(array, index)
                }
            }
            return array
        }

        /**
         * Fills a in place when it is large enough, otherwise creates a new array of a's component
         * type, and Arrays.copyOf keeps that type when growing or trimming.
         */
        @JvmStatic
        fun <T> toArray(collection: Collection<T>, a: Array<Any?>): Array<Any?> {
            val result = a
            val size = collection.size
            // For an empty collection, slot 0 of a non-empty a is nulled to mark the end, and a
            // itself is returned.
            if (size == 0) {
                if (a.size > 0) {
                    result[0] = null
                }
                return result
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (a.size > 0) {
                    result[0] = null
                }
                return result
            }
            var array = if (size <= a.size) {
                result
            } else {
                @Suppress("UNCHECKED_CAST")
                java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
            }
            var index = 0
            while (true) {
                array[index++] = iterator.next()
                if (index >= array.size) {
                    if (!iterator.hasNext()) break
                    val newSize = Math.max(index * 3 + 1 ushr 1, index)
                    if (newSize <= index) {
                        if (index >= 2147483645) throw OutOfMemoryError()
                        array = java.util.Arrays.copyOf(array, 2147483645)
                    } else {
                        array = java.util.Arrays.copyOf(array, newSize)
                    }
                } else if (!iterator.hasNext()) {
                    // When a was filled in place with room left, only the slot after the last
                    // element is nulled and later slots keep their old contents.
                    if (array === result) {
                        result[index] = null
                        return result
                    } else {
                        return java.util.Arrays.copyOf(array, index)
                    }
                }
            }
            return array
        }

        /**
         * A single zero-length array shared by every empty result of the one-argument toArray.
         */
        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)
    }

    /**
     * Each call builds a new q_2, and nothing from the constructor is kept.
     */
    override fun c(): Any {
        return q_2<Any, Any>()
    }
}
