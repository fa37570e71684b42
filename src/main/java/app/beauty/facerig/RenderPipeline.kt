/*
 * Builds a fixed filter chain: header texture input, then the root group, then the end filter.
 * renderFrame configures the header with the texture id, size and optional CV info, then draws.
 * The data flows down the chain from there.
 */
package app.beauty.facerig

import app.frame.EncodedFrame
import app.texture.TextureSurface
import com.galravan.beauty.filter.basic.ModuleRootGroupFilter
import com.galravan.beauty.filter.basic.ModulesEndFilter
import com.galravan.beauty.filter.basic.input.HeaderTextureInputFilter
import com.galravan.camera.cv.CMCVInfo

// 渲染管线
class RenderPipeline {

    val rootGroup by lazy { ModuleRootGroupFilter(arrayListOf(TextureSurface())) }

    val headerTextureInputFilter by lazy {
        HeaderTextureInputFilter()
    }

    val modulesEndFilter by lazy { ModulesEndFilter() }

    /**
     * Accessing the lazy filters here creates them at construction. The addTarget order sets the
     * flow, header to root group to end.
     */
    init {
        this.headerTextureInputFilter.addTarget(this.rootGroup)
        this.rootGroup.addTarget(this.modulesEndFilter)
    }

    /**
     * 渲染一帧
     */
    fun renderFrame(texture_in: Int, renderFrameParams: EncodedFrame, mMMCVInfo: CMCVInfo?) {
        this.headerTextureInputFilter.apply {
            this.texture_in = texture_in
            // Width is taken from the frame's stride rather than a separate width value.
            setWidth(renderFrameParams.stride)
            setHeight(renderFrameParams.height)
            // When the CV info is null, setMMCVInfo is skipped for this frame.
            mMMCVInfo?.let { setMMCVInfo(it) }
        }.drawFrame()
    }
}
