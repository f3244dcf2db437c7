package androidx.camera.camera2.internal.compat.workaround

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.CameraRepository
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.util.Predicate
import ads.SoftInputListener
import app.clock.handler.QuadeRioPermissionListener
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.internal.CommonUtils
import com.rq.clock.repo.provider.CountDownTaskProvider
import com.rq.clock.ui.activity.CountdownDayActivity
import com.rq.clock.ui.activity.CountdownDayEditActivity
import com.rq.clock.ui.activity.QuadeRioActivity
import com.rq.clock.ui.activity.OpenVipActivity
import com.rq.clock.ui.activity.SignatureActivity
import com.rq.clock.ui.dialog.ContactDeveloperDialog
import com.rq.clock.ui.dialog.CountdownTaskDialog
import com.rq.clock.ui.dialog.FloatWindowPermissionDialog
import com.rq.clock.ui.dialog.OpenVipHintDialog
import com.rq.clock.ui.dialog.WhiteNoiseDialog
import com.rq.clock.ui.fragment.media.SceneVideoChildFragment
import com.rq.clock.ui.fragment.media.SceneVideoFragment
import com.rq.clock.ui.fragment.skin.BackgroundSelectFragment
import com.rq.clock.ui.fragment.skin.SkinSelectFragment
import com.rq.clock.ui.fragment.skin.TextColorSelectFragment
import com.rq.clock.viewmodel.SceneVideoViewModel
import com.rq.clock.viewmodel.SkinViewModel
import concurrent.PendingResult
import app.quaderio.QuadeRioController
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model.WhiteNoise
import app.permission2.PermissionRequestCallback
import app.permission2.PermissionResultCallback
import app.skin.Background
import skinui.PhotoPermissionHandler
import skinui.SkinDialogListener
import app.session.UserSession

// callbackType selects which target and which callback this instance serves
class ClickDispatcher(private val target: Any, private val callbackType: Int) : CallbackToFutureAdapter.Resolver<Any?>, Interpolator, Predicate<Any?>, OnItemClickListener, KeyboardUtils.OnSoftInputChangedListener, SoftInputListener {
	/**
	 * callbackType picks the branch, and each branch casts target to its own type. Any value not
	 * listed falls to the else branch, so its target must be a TextColorSelectFragment or the cast
	 * throws.
	 */
	override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
		when (callbackType) {
			8 -> ((target as CountdownDayActivity).let { activity ->
				(activity.adapter.items[position]).let { countdownDay ->
					val intent = Intent(activity, CountdownDayEditActivity::class.java)
					// The edit screen gets the item as a JSON string under the "countdownDay"
					// extra, not as a parcelable.
					intent.putExtra("countdownDay", GsonUtils.toJson(countdownDay))
					activity.startActivity(intent)
				}
			})
			19 -> ((target as SkinSelectFragment).let { fragment ->
				(fragment.adapter.items[position]).let { skin ->
					if (skin.isVip && !UserSession.isVip()) {
						val dialog = OpenVipHintDialog()
						dialog.show(fragment.childFragmentManager, "OpenVipHintDialog")
						dialog.listener = SkinDialogListener(fragment)
						// Returning here leaves the selection on the previous skin until the VIP
						// dialog is dealt with.
						return@onItemClick
					}
					val adapter = fragment.adapter
					// The old position is read before it is overwritten so both rows redraw. For
					// example, moving from 2 to 5 rebinds rows 2 and 5.
					val oldPosition = adapter.selectedPosition
					adapter.selectedPosition = position
					adapter.notifyItemChanged(oldPosition)
					adapter.notifyItemChanged(adapter.selectedPosition)
					(fragment.viewModel.value as SkinViewModel).let { viewModel ->
						val setCurrentSkin = skin
						"setCurrentSkin() called with: setCurrentSkin = " + setCurrentSkin
						// The skin is stored as JSON under "SkinModelskin_change", and
						// refreshEvent then tells observers to reload it.
						SPUtils.getInstance().put("SkinModelskin_change", GsonUtils.toJson(setCurrentSkin))
						viewModel.refreshEvent.value = true
					}
				}
			})
			18 -> ((target as BackgroundSelectFragment).let { fragment ->
				(fragment.adapter.items[position]).let { background ->
					fragment.listener = background
					// Non-photo backgrounds apply at once. A photo background leaves the selection
					// unchanged here and waits for the permission flow started below.
					if (background?.type != Background.BackgroundType.PHOTO) {
						val adapter = fragment.adapter
						val oldPosition = adapter.selectedPosition
						adapter.selectedPosition = position
						adapter.notifyItemChanged(oldPosition)
						adapter.notifyItemChanged(adapter.selectedPosition)
						(fragment.viewModel.value as SkinViewModel).setCurrentBackground2(fragment.listener!!)
						return@onItemClick
					}
					val handler = PhotoPermissionHandler(fragment)
					// From API 33, image access uses READ_MEDIA_IMAGES. Older versions ask for the
					// STORAGE group.
					if (Build.VERSION.SDK_INT >= 33) {
						PermissionUtils.permission("android.permission.READ_MEDIA_IMAGES").callback(PermissionResultCallback(handler)).request()
						return@onItemClick
					}
					PermissionUtils.permission("STORAGE").callback(PermissionRequestCallback(handler)).request()
				}
			})
			16 -> ((target as SceneVideoChildFragment).let { fragment ->
				(fragment.adapter.items[position]).let { video ->
					(fragment.parentViewModel.value as SceneVideoViewModel).selectedScene.value = video
					val adapter = fragment.adapter
					val oldPosition = adapter.selectedPosition
					adapter.selectedPosition = position
					adapter.notifyItemChanged(oldPosition)
					adapter.notifyItemChanged(adapter.selectedPosition)
				}
			})
			12 -> ((target as SignatureActivity).let { activity ->
				val adapter = activity.adapter
				val oldPosition = adapter.selectedPosition
				adapter.selectedPosition = position
				adapter.notifyItemChanged(oldPosition)
				adapter.notifyItemChanged(adapter.selectedPosition)
				(activity.adapter.items[position].text()).let { signature ->
					"setCurrentSignature() called with: setCurrentSignature = " + signature
					// The signature text is stored as a plain string, not JSON like the skin.
					SPUtils.getInstance().put("SkinModelsignature", signature)
					activity.binding.hintText.setText(signature)
				}
			})
			// dialog.selectedPosition is set first because the item below is looked up through it.
			15 -> ((target as WhiteNoiseDialog).let { dialog ->
				dialog.selectedPosition = position
				((dialog.adapter.getItem(dialog.selectedPosition)) as WhiteNoise).let { whiteNoise ->
					val adapter = dialog.adapter
					val oldPosition = adapter.selectedPosition
					adapter.selectedPosition = dialog.selectedPosition
					adapter.notifyItemChanged(oldPosition)
					adapter.notifyItemChanged(adapter.selectedPosition)
					dialog.applyNoise(whiteNoise)
					"initView: " + whiteNoise
				}
			})
			14 -> ((target as CountdownTaskDialog).let { dialog ->
				val adapter = dialog.adapter
				val oldPosition = adapter.selectedPosition
				adapter.selectedPosition = position
				adapter.notifyItemChanged(oldPosition)
				adapter.notifyItemChanged(adapter.selectedPosition)
				// The adapter position is passed straight to the provider, so list order must
				// match the provider's task order.
				CountDownTaskProvider.jumpTo(position)
			})
			// The checks run in a fixed order: overlay permission, then the enable switch, then
			// VIP status. The selection moves and the skin applies only when all three pass.
			10 -> ((target as QuadeRioActivity).let { activity ->
				(activity.styleAdapter.items[position]).let { skin ->
					if (!CommonUtils.canDrawOverlays(activity)) {
						val dialog = FloatWindowPermissionDialog()
						dialog.show(activity.supportFragmentManager, "FloatWindowPermissionDialog")
						dialog.listener = QuadeRioPermissionListener(activity)
						return@onItemClick
					}
					if (!activity.binding.enableSwitch.isChecked) {
						ToastUtils.showShort(2131820925)
						return@onItemClick
					}
					if (skin.isVip && !UserSession.isVip()) {
						activity.viewModel.openVipEvent.value = true
						return@onItemClick
					}
					val adapter = activity.styleAdapter
					val oldPosition = adapter.selectedPosition
					adapter.selectedPosition = position
					adapter.notifyItemChanged(oldPosition)
					adapter.notifyItemChanged(adapter.selectedPosition)
					QuadeRioController.applySkin(skin)
				}
			})
			11 -> ((target as OpenVipActivity).let { activity ->
				val adapter = activity.priceAdapter
				val oldPosition = adapter.selectedPosition
				adapter.selectedPosition = position
				adapter.notifyItemChanged(oldPosition)
				adapter.notifyItemChanged(adapter.selectedPosition)
			})
			else -> ((target as TextColorSelectFragment).let { fragment ->
				val adapter = fragment.adapter
				val oldPosition = adapter.selectedPosition
				adapter.selectedPosition = position
				adapter.notifyItemChanged(oldPosition)
				adapter.notifyItemChanged(adapter.selectedPosition)
				adapter.items[position].let { skinColor ->
					(fragment.viewModel.value as SkinViewModel).setCurrentTextColor2(skinColor)
				}
			})
		}
	}

	override fun onAdLoaded(ad: TTNativeExpressAd) {
		(target as SceneVideoFragment).let { fragment ->
			fragment.expressAd = ad
			// Clearing the container first keeps a single ad view when a new ad loads.
			fragment.binding.adContainer.removeAllViews()
			fragment.binding.adContainer.addView(ad.expressAdView)
			// render() runs after the view is attached to the container.
			ad.render()
		}
	}

	/**
	 * The bottom margin equals the keyboard height, so the web view stays above it. A height of 0
	 * removes the margin.
	 */
	override fun onSoftInputChanged(height: Int) {
		(target as ContactDeveloperDialog).let { dialog ->
			(dialog.binding.webView.layoutParams as FrameLayout.LayoutParams).let { params ->
				params.setMargins(0, 0, 0, height)
				// Reassigning layoutParams makes the view lay out again with the new margin.
				dialog.binding.webView.layoutParams = params
			}
		}
	}

	/**
	 * callbackType selects which target resolves the completer. Values other than 0 to 4 fall to
	 * YuvToJpegProcessor. The returned object serves only as the future's debug label.
	 */
	override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
		return when (callbackType) {
			0 -> WaitForRepeatingRequestStart.a(target as WaitForRepeatingRequestStart, completer)
			1 -> CameraRepository.a(target as CameraRepository, completer)
			2 -> DeferrableSurface.b(target as DeferrableSurface, completer)
			3 -> LiveDataObservable.d(target as LiveDataObservable, completer)
			4 -> Futures.a<Any?>(target as PendingResult<Any?>, completer)
			else -> YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)
		}
	}

	override fun getInterpolation(input: Float): Float {
		return Transition.f(target as String, input)
	}

	override fun test(o: Any?): Boolean {
		// A null item is passed on to the wrapped predicate unchanged.
		return (target as java.util.function.Predicate<ClipData.Item?>).test(o as ClipData.Item?)
	}
}
