/*
 * Checks how the app's shared Moshi instance reads the backend's mix of specifications into
 * IdPhotoMixSpecification. The JSON is built from two string templates: spec gives one
 * specification with a hook for extra fields, and mix puts that same text into a category list and
 * a month list, next to a key the model does not declare. One test checks fields, defaults and a
 * write-then-read round trip. The other drops a required field and expects the read to fail.
 */
package com.priderix.idphoto.data

import app.json.MoshiHelper
import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import com.priderix.idphoto.entity.api.IdPhotoMixSpecification
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SpecificationJsonTest {
    /**
     * Taken from MoshiHelper.moshi, so the tests go through the same adapters and settings the app
     * uses.
     */
    private val adapter = MoshiHelper.moshi.adapter(IdPhotoMixSpecification::class.java)

    /**
     * The extra text is spliced straight after displayOrder, so any extra field must begin with a
     * comma.
     */
    private fun spec(extra: String) = """{"id":7,"categoryId":1,"categoryName":"常用","name":"一寸","widthMm":25,
        "heightMm":35,"widthPx":295,"heightPx":413,"dpi":300,"sizeMax":100,"sizeMin":10,
        "colors":["WHITE","BLUE"],"displayOrder":2$extra}"""

    /**
     * The same spec text goes into both lists, so the two parsed objects can be compared for
     * equality; unknownKey checks that undeclared keys are skipped rather than rejected.
     */
    private fun mix(spec: String) = """{"categories":[{"id":1,"categoryName":"常用","displayOrder":0,
        "specifications":[$spec]}],"monthSpecifications":[{"month":6,"monthTitle":"六月","specifications":[$spec]}],
        "commonSpecificationIds":[7],"searchSpecificationNames":["一寸"],"unknownKey":true}"""

    @Test
    fun specificationListParsesWithDefaults() {
        val mix = adapter.fromJson(mix(spec(""",   "registrationEndMonth":8""")))!!
        // The JSON key "specifications" lands in the idSpecifications property.
        val spec = mix.categories.single().idSpecifications.single()
        assertEquals("一寸", spec.name)
        // The JSON has no type field, so this is the model's default.
        assertEquals(PhotoCategory.NORMAL, spec.type)
        assertEquals(listOf(BackgroundStyle.WHITE, BackgroundStyle.BLUE), spec.colors)
        assertEquals(413, spec.heightPx)
        assertNull(spec.registrationStartMonth)
        assertEquals(8, spec.registrationEndMonth)
        assertEquals(spec, mix.monthSpecifications.single().specifications.single())
        // What the app writes for an intent extra reads back the same.
        val json = MoshiHelper.moshi.adapter(spec.javaClass).toJson(spec.copy(type = PhotoCategory.CUSTOM))
        assertEquals(PhotoCategory.CUSTOM, MoshiHelper.moshi.adapter(spec.javaClass).fromJson(json)!!.type)
    }

    @Test(expected = JsonDataException::class)
    fun specificationWithoutRequiredSizeIsRejected() {
        // Removing "dpi":300, still leaves valid JSON, only without dpi, so the expected
        // JsonDataException shows dpi is required.
        adapter.fromJson(mix(spec("").replace("\"dpi\":300,", "")))
    }
}
