/*
 * Builds a fixed filter chain, from a FaceDetectDispatcher into a root group holding a
 * DefaultModuleFilter and then into an end filter, and pushes one input texture through it on each
 * render call.
 */
package app.beauty2

import app.auth.FrameData
import app.camera.FaceDetectDispatcher
import app.filter.ChainEndFilter
import app.filter.RootFilterGroup
import app.render.DefaultModuleFilter
import com.galravan.camera.cv.CMCVInfo

/**
 * 渲染链路
 */
class BeautyRenderChain {
    val modulesEndFilter: ChainEndFilter by lazy { ChainEndFilter() }
    val rootGroup: RootFilterGroup by lazy { RootFilterGroup(listOf(DefaultModuleFilter())) }
    val headerTextureInputFilter: FaceDetectDispatcher by lazy { FaceDetectDispatcher() }

    /**
     * Reading the lazy fields here creates all three at construction and links them once, so
     * render never rewires the chain.
     */
    init {
        headerTextureInputFilter.addTarget(rootGroup)
        rootGroup.addTarget(modulesEndFilter)
    }

    /**
     * Texture, size and info are set before drawFrame draws; a null info skips the setter for this
     * frame.
     */
    fun render(texture_in: Int, renderFrameParams: FrameData, info: CMCVInfo?) {
        headerTextureInputFilter.texture_in = texture_in
        headerTextureInputFilter.setWidth(renderFrameParams.getFilterWidth())
        headerTextureInputFilter.setHeight(renderFrameParams.getFilterHeight())
        info?.let(headerTextureInputFilter::setMMCVInfo)
        headerTextureInputFilter.drawFrame()
    }
}
