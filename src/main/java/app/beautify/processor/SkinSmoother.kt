package app.beautify.processor

import com.amnix.skinsmoothness.AmniXSkinSmooth

/** Holds the one skin-smoothing engine that Beautifier drives step by step. */
class SkinSmoother {

    private val engine by lazy { AmniXSkinSmooth() }

    fun amniXSkinSmooth(): AmniXSkinSmooth = engine
}
