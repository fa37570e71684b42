/*
 * Implements IMakeupBeautyModule by running makeup operations on a dedicated HandlerThread.
 * Callers post Messages whose what code picks the operation and whose obj carries its argument.
 * The handler callback forwards each message to c() when c() returns non-null. Messages run one at
 * a time, in the order they were posted, on that thread. e() queues a final remove-all, quits the
 * looper safely, then calls super and marks the module released.
 */
package makeup.module

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import beauty.MakeupType
import check.RangeCheck
import com.galravan.beauty.module.makeup.IMakeupBeautyModule

class MakeupBeautyModuleImpl : IMakeupBeautyModule() {

    private val iAuth: MakeupFeatureMap by lazy { MakeupFeatureMap() }
    private val rangeCheck: RangeCheck by lazy { RangeCheck() }
    /**
     * Becomes true only at the end of e().
     */
    var released = false
    /**
     * Message what codes; each one selects one branch of the handler callback in init.
     */
    private val msgAddMakeup: Int = 0x01
    private val msgSetIntensity : Int = 0x02
    private val msgSetLipsTexture : Int = 0x03
    private val msgRemoveMakeup : Int = 0x04
    private val msgRelease : Int = 0x05

    /**
     * The release message must be queued before quitSafely, because messages sent after quitting
     * are not delivered; quitSafely still runs it because it is already due.
     */
    override fun e() {
        var msg = Message.obtain()
        msg.what = this.msgRelease
        handler.sendMessage(msg)
        handler.looper.quitSafely()
        super.e()
        released = true
    }

    /**
     * Payload for msgSetIntensity that pairs the makeup type with the intensity value to apply.
     */
    data class SetValueHolder(val type: MakeupType, val value : Float)

    /**
     * Bound to the looper of the thread started in init, so every call to c() made by the callback
     * happens on that thread.
     */
    private val handler: Handler

    init {
        val handlerThread = HandlerThread("MakeupBeautyModuleThread")
        handlerThread.start()
        handler = Handler(handlerThread.looper, object : Handler.Callback{
            override fun handleMessage(msg: Message): Boolean {
                // msgAddMakeup carries a String path, which is registered as a library path first
                // and then added as makeup.
                if(msg.what == msgAddMakeup) {
                    // obj must be a String here; any other payload throws ClassCastException on
                    // the handler thread.
                    val data = msg.obj as String
                    c()?.addLibraryPath(data)
                    c()?.addMakeup(data)
                } else if (msg.what == msgSetIntensity) {
                    val data = msg.obj as SetValueHolder
                    val type = data.type
                    val value = data.value
                    // Each type maps to a fixed key string. MAKEUP_FACIAL and any other unlisted
                    // type make no intensity call.
                    when(type) {
                        MakeupType.MAKEUP_BLUSH -> {
                            c()?.setMakeupIntensity("makeup_blush", value)
                        }
                        MakeupType.MAKEUP_EYEBOW -> {
                            c()?.setMakeupIntensity("makeup_eyebrow", value)
                        }
                        MakeupType.MAKEUP_EYESHADOW -> {
                            c()?.setMakeupIntensity("makeup_eyes", value)
                        }
                        MakeupType.MAKEUP_ALL -> {
                            c()?.setMakeupIntensity("makeup_all", value)
                        }
                        MakeupType.MAKEUP_LIP -> {
                            c()?.setMakeupIntensity("makeup_lips", value)
                        }
                        MakeupType.MAKEUP_LUT -> {
                            c()?.setMakeupIntensity("makeup_lut", value)
                        }
                        MakeupType.MAKEUP_PUPIL -> {
                            c()?.setMakeupIntensity("makeup_pupil", value)
                        }
                        else -> {}
                    }
                } else if(msg.what == msgSetLipsTexture) {
                    val data = msg.obj as Int
                    // Maps the interface's lip texture constants to indices 0 through 4; a value
                    // that matches none of them makes no call.
                    if (data == IMakeupBeautyModule.LIP_TEXTURE_TYPE_DEFAULT) {
                        c()?.setLipsTexture(0)
                    }
                    else if (data == IMakeupBeautyModule.LIP_TEXTURE_TYPE_NATURAL) {
                        c()?.setLipsTexture(1)
                    }
                    else if(data == IMakeupBeautyModule.LIP_TEXTURE_TYPE_FROG) {
                        c()?.setLipsTexture(2)
                    }
                    else if (data == IMakeupBeautyModule.LIP_TEXTURE_TYPE_MIRROR) {
                        c()?.setLipsTexture(3)
                    }
                    else if(data == IMakeupBeautyModule.LIP_TEXTURE_TYPE_FLASH) {
                        c()?.setLipsTexture(4)
                    }
                }
                else if(msg.what == msgRemoveMakeup) {
                    val data = msg.obj as MakeupType
                    // MAKEUP_ALL clears everything. MAKEUP_LUT and other unlisted types fall into
                    // the empty branch and remove nothing.
                    when(data){
                        MakeupType.MAKEUP_BLUSH ->{
                            c()?.removeMakeupWithType("makeup_blush")
                        }
                        MakeupType.MAKEUP_EYEBOW ->{
                            c()?.removeMakeupWithType("makeup_eyebrow")
                        }
                        MakeupType.MAKEUP_EYESHADOW ->{
                            c()?.removeMakeupWithType("makeup_eyes")
                        }
                        MakeupType.MAKEUP_FACIAL ->{
                            c()?.removeMakeupWithType("makeup_facial")
                        }
                        MakeupType.MAKEUP_LIP ->{
                            c()?.removeMakeupWithType("makeup_lips")
                        }
                        MakeupType.MAKEUP_PUPIL ->{
                            c()?.removeMakeupWithType("makeup_pupil")
                        }
                        MakeupType.MAKEUP_ALL ->{
                            c()?.removeMakeupAll()
                        }
                        else -> {}
                    }
                } else if(msg.what == msgRelease) {
                    // Clears all makeup; this is the last message that e() queues.
                    c()?.removeMakeupAll()
                }
                // Returning true marks every message as handled, unknown codes included, so the
                // Handler's own handleMessage is never called.
                return true
            }
        })
    }
}
