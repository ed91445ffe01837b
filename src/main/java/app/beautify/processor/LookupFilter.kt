package app.beautify.processor

import android.content.Context

/** The context the lookup step reads its table (asset texture/skin_lookup.png) and GPUImage from. */
class LookupFilter(val context: Context)
