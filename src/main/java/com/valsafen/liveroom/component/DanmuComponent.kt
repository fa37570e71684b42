/*
 * Shows DanmuEvent messages one at a time, in arrival order. onDmComingEvent queues events with
 * content and, when nothing is showing, sends message 1101 to a main-thread handler. The handler
 * shows the queue head in a new DanmuLayout, and that layout's finish listener pops the head and
 * sends 1101 again. The head stays queued while shown, so the container and pending message reveal
 * whether the chain runs; pause clears both queue and messages.
 */
package com.valsafen.liveroom.component

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.DanmuEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.widget.DanmuLayout
import java.lang.ref.WeakReference
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
class DanmuComponent(private val contentView: View, private val fragment: LiveRoomFragment) : BaseComponent() 
{
    private companion object

	private object DanmuQueueFactory : Function0<LinkedList<DanmuEvent>>
	{
		
		override fun invoke(): LinkedList<DanmuEvent> = LinkedList()
	}
	
	/** @Description: 依次显示队列中的弹幕 */
	internal class DanmuHandler(component: DanmuComponent) : Handler(Looper.getMainLooper())
	{
		/**
		 * Weak reference, so queued messages do not keep the component alive; once the component
		 * is collected, handling ends.
		 */
		private val componentRef = WeakReference<DanmuComponent>(component)
		
		override fun handleMessage(msg: Message)
		{
			val component = componentRef.get() ?: return
			
			when (msg.what)
			{
				1101 ->
				{
					// peekFirst leaves the event queued until its layout finishes; an empty queue
					// ends the chain.
					val event = component.messageQueue.peekFirst() ?: return
					val layout = DanmuLayout(component.fragment.hostActivity).apply { setFinishListener(DanmuFinishListener(component)) }
					layout.showDanmu(event, component.mFlDanmuContainer)
				}
				
			}
		}
		
		/** @Description: 弹幕消失后的回调 */
		internal class DanmuFinishListener(private val component: DanmuComponent) : DanmuLayout.FinishListener
		{
			override fun onFinish()
			{
				// Guarded because LinkedList.pop throws on an empty list, as after pause. The next
				// message is still sent, and the handler returns on an empty queue.
				if (!component.messageQueue.isEmpty()) component.messageQueue.pop()
				component.obtainHandler().sendEmptyMessage(1101)
			}
		}
	}
	
    //弹幕容器
    private lateinit var mFlDanmuContainer: FrameLayout

    /** 存放弹幕事件 @Description: 存放弹幕事件 */
    private val messageQueue: LinkedList<DanmuEvent> by lazy(DanmuQueueFactory)
    
    /** 弹幕的Handler @Description: 弹幕的Handler */
    private val handler: Handler by lazy { DanmuHandler(this) }
	
	/**
	 * Drops the EventBus registration; onHidden registers it again.
	 */
	override fun onVisible(lifecycleOwner: LifecycleOwner)
    {
        //eventbus订阅
        EventBus.getDefault().unregister(this)
    }
	
	override fun pause()
    {
        super.pause()
        messageQueue.clear()
        //清空弹幕发送器
        obtainHandler().removeCallbacksAndMessages(null)
    }
	
	/**
	 * The container must be bound before events arrive, because onDmComingEvent reads it.
	 */
	override fun onHidden(lifecycleOwner: LifecycleOwner)
    {
        //eventbus订阅
        EventBus.getDefault().register(this)
        //绑定控件
        bindContainer()
    }
    
    //获取Handler
    private fun obtainHandler() = handler
    
    //绑定弹幕发送容器
    private fun bindContainer() {
        mFlDanmuContainer = contentView.findViewById(R.id.live_fl_float_danmu_container)
    }
    
    //弹幕事件回调
	@Subscribe
    fun onDmComingEvent(event: DanmuEvent) {
        // Events are dropped while active is false.
        if (!active) return
        //内容为空，不解析并绘制
        if (event.content.isNullOrBlank()) return
        //加入消息队列
        messageQueue.offerLast(event)
        // No child and no pending message means nothing is showing, so the chain must be
        // restarted. Otherwise the finish listener or the pending message picks the event up.
        // mFlDanmuContainer must already be bound, or the lateinit access throws.
        if (mFlDanmuContainer.childCount == 0 && !obtainHandler().hasMessages(1101)) {
            obtainHandler().sendEmptyMessage(1101)
        }
    }
}
