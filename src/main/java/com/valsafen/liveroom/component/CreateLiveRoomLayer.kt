package com.valsafen.liveroom.component

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.live.callback.BitmapCallback
import com.lib.live.LiveRoomManager
import java.util.TimerTask
import kotlin.jvm.internal.FunctionAdapter

/** 创建直播间图层 */
internal class CreateLiveRoomLayer
{
 	// Each call runs ownerProducer again; nothing here caches the owner.
 	internal class ViewModelOwnerProducer(private val ownerProducer:  () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
		
		override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
	}
	internal class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
		
		/**
		 * The Lazy resolves the owner on the first call, and later calls reuse that same owner.
		 */
		override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
	}
	internal class ViewModelExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
		
		/**
		 * An explicit extrasProducer wins. Otherwise the owner's default extras are used, or
		 * CreationExtras.Empty when the owner offers no defaults.
		 */
		override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
		
			if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
		}
	}
	internal class ViewModelFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
		
		/**
		 * Prefers the owner's default factory and falls back to the fragment's own factory when
		 * the owner does not provide one.
		 */
		override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.getDefaultViewModelProviderFactory()
		}
	}
	internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
		
		override fun invoke(): Fragment = fragment
	}
	// These Supplier classes repeat the Provider classes above one for one.
	internal class ViewModelOwnerSupplier(private val ownerProducer:  () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner> {
		
		override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
	}
	internal class ViewModelStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
		
		override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
	}
	internal class ViewModelExtrasSupplier(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
		
		override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
		
			if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
		}
	}
	internal class ViewModelFactorySupplier(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
		
		override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
		
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.getDefaultViewModelProviderFactory()
		}
	}
	internal class FragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
		
		override fun invoke(): Fragment = fragment
	}
/** @Description:定时获取Bitmap并上传 */
 	internal class CaptureTimerTask(private val layer: CreateLiveRoomLayer) : TimerTask() 
	{
		
		override fun run() {
			// Each run only replaces the manager's event callback. The upload happens whenever the
			// manager later hands a bitmap to that callback.
			LiveRoomManager.getLazyInstance().setEventCallback(BitmapUploadCallback(layer))
		}
	
		internal class BitmapUploadCallback(private val layer: CreateLiveRoomLayer) : BitmapCallback 
		{
			
			override fun onBitmapReady(bitmap: Bitmap) {
				layer.systemViewModel.uploadBitmap(bitmap)
			}
		
		}
    }
	
	internal object TimeContentConsumer : Function2<String, String, Unit>
	{
		
		/**
		 * Both strings are accepted and discarded, so passing this consumer makes time/content
		 * callbacks no-ops.
		 */
		override fun invoke(p1: String, p2: String) = consume(p1, p2)
		
		private fun consume(time: String, content: String)
        {
            //不做处理
        }
		
	}
    
    /** 监听回调 @Description: 监听回调*/
    private class FunctionObserver(private val function: Function1<Any?, Unit>) :
            Observer<Any?>, FunctionAdapter 
	{
		
        override fun getFunctionDelegate(): Function<*> = function
        
        override fun onChanged(value: Any?) = function.invoke(value)
        
        // Equality and hash code follow the wrapped function, so two wrappers around the same
        // function count as the same observer. A fresh wrapper can then match one that was
        // registered earlier.
        override fun equals(other: Any?): Boolean = (other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate())
        
        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    
    }
}
