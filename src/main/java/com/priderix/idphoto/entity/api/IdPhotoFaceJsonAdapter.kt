/*
 * Reads and writes IdPhotoFace objects as JSON objects with fourteen named keys. It uses one Moshi
 * sub-adapter per value type, and keys of the same type share an adapter. fromJson walks the keys
 * once, storing each recognised value in a local and skipping unknown keys. An int bitmask records
 * which of the four defaulted constructor parameters appeared. It then calls either the primary
 * constructor or, when a defaulted value was absent, the Kotlin default-arguments constructor,
 * looked up by reflection and cached in constructorRef; toJson writes all fourteen keys back in
 * the same order.
 */
package com.priderix.idphoto.entity.api

import com.priderix.beautifier.entity.FaceLandMark
import com.priderix.idphoto.entity.Quality
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import app.photo.model.FaceCheckResult
import com.squareup.moshi.internal.Util as ImageDownloader

class IdPhotoFaceJsonAdapter(moshi: Moshi) : JsonAdapter<IdPhotoFace>() {
    /**
     * The position of each name is the index selectName returns, and the when in fromJson matches
     * on those indices, so reordering or inserting a name here needs the same change there; for
     * example "head" is 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("parseId", "rectangle", "landmarks", "poses", "eyeLocation", "segmentUrl", "segmentWidth", "segmentHeight", "qualityWarning", "quality", "head", "imageValidResult", "faceLandMark", "photoSource")

    /**
     * Shared by parseId, qualityWarning and photoSource, which are all strings read and written
     * the same way.
     */
    private val parseIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "parseId")

    private val rectangleAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "rectangle")

    /**
     * Shared by landmarks, poses and eyeLocation, each a JSON array of numbers held as
     * List<Float>.
     */
    private val landmarksAdapter: JsonAdapter<List<Float>> = moshi.adapter(Types.newParameterizedType(List::class.java, java.lang.Float::class.java), emptySet(), "landmarks")

    private val segmentUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "segmentUrl")

    /**
     * Built for the boxed Integer class so a JSON null yields null; the same adapter serves
     * segmentHeight.
     */
    private val segmentWidthAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "segmentWidth")

    private val qualityAdapter: JsonAdapter<Quality?> = moshi.adapter(Quality::class.java, emptySet(), "quality")

    private val headAdapter: JsonAdapter<Head> = moshi.adapter(Head::class.java, emptySet(), "head")

    private val imageValidResultAdapter: JsonAdapter<FaceCheckResult?> = moshi.adapter(FaceCheckResult::class.java, emptySet(), "imageValidResult")

    private val faceLandMarkAdapter: JsonAdapter<FaceLandMark?> = moshi.adapter(FaceLandMark::class.java, emptySet(), "faceLandMark")

    /**
     * Caches the reflected default-arguments constructor after its first lookup; volatile makes
     * the stored reference visible across threads, and threads arriving together may each look it
     * up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<IdPhotoFace>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(IdPhotoFace)"
    }

    override fun fromJson(reader: JsonReader): IdPhotoFace {
        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        var parseId: String? = null
        var rectangle: List<Int>? = null
        var landmarks: List<Float>? = null
        var poses: List<Float>? = null
        var eyeLocation: List<Float>? = null
        var segmentUrl: String? = null
        var segmentWidth: Int? = null
        var segmentHeight: Int? = null
        var qualityWarning: String? = null
        var quality: Quality? = null
        var head: Head? = null
        var imageValidResult: FaceCheckResult? = null
        var faceLandMark: FaceLandMark? = null
        var photoSource: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    parseId = parseIdAdapter.fromJson(reader)
                    // Bit 0 matches constructor position 0, parseId; clearing it makes the
                    // default-arguments constructor use the given value even when that value is
                    // null.
                    mask0 = mask0 and 0x1.inv()
                }
                // A required key present with JSON null fails here at once; a key that never
                // appears fails later, at construction, through missingProperty.
                1 -> rectangle = rectangleAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("rectangle", "rectangle", reader)
                2 -> landmarks = landmarksAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("landmarks", "landmarks", reader)
                3 -> poses = landmarksAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("poses", "poses", reader)
                4 -> eyeLocation = landmarksAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("eyeLocation", "eyeLocation", reader)
                5 -> segmentUrl = segmentUrlAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("segmentUrl", "segmentUrl", reader)
                // segmentWidth through quality accept null and have no mask bit, so when absent
                // they are passed as null rather than given a default.
                6 -> segmentWidth = segmentWidthAdapter.fromJson(reader)
                7 -> segmentHeight = segmentWidthAdapter.fromJson(reader)
                8 -> qualityWarning = parseIdAdapter.fromJson(reader)
                9 -> quality = qualityAdapter.fromJson(reader)
                10 -> head = headAdapter.fromJson(reader) ?: throw ImageDownloader.unexpectedNull("head", "head", reader)
                11 -> {
                    imageValidResult = imageValidResultAdapter.fromJson(reader)
                    // 0x800 is bit 11, matching imageValidResult's constructor position 11;
                    // faceLandMark and photoSource below use bits 12 and 13.
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    faceLandMark = faceLandMarkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    photoSource = parseIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // 0x3801 joins bits 0, 11, 12 and 13, so this holds only when all four defaulted keys were
        // seen. With only parseId and photoSource present, mask0 is ~0x2001, bits 11 and 12 stay
        // set, and the reflective path gives imageValidResult and faceLandMark their defaults.
        if (mask0 == 0x3801.inv()) {
            // All parameters with default values were present
            return IdPhotoFace(parseId, rectangle ?: throw ImageDownloader.missingProperty("rectangle", "rectangle", reader), landmarks ?: throw ImageDownloader.missingProperty("landmarks", "landmarks", reader), poses ?: throw ImageDownloader.missingProperty("poses", "poses", reader), eyeLocation ?: throw ImageDownloader.missingProperty("eyeLocation", "eyeLocation", reader), segmentUrl ?: throw ImageDownloader.missingProperty("segmentUrl", "segmentUrl", reader), segmentWidth, segmentHeight, qualityWarning, quality, head ?: throw ImageDownloader.missingProperty("head", "head", reader), imageValidResult, faceLandMark, photoSource)
        } else {
            // Use the synthetic constructor so that missing parameters take their default values
            val localConstructor: Constructor<IdPhotoFace> = this.constructorRef ?: IdPhotoFace::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, List::class.java, List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Quality::class.java, Head::class.java, FaceCheckResult::class.java, FaceLandMark::class.java, String::class.java, Int::class.javaPrimitiveType, ImageDownloader.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Fourteen values follow the lookup's parameter list, then mask0, whose set bits
            // select defaults, then null for the marker parameter. Required values are checked in
            // argument order, so with rectangle and head both absent the error names rectangle.
            return localConstructor.newInstance(parseId, rectangle ?: throw ImageDownloader.missingProperty("rectangle", "rectangle", reader), landmarks ?: throw ImageDownloader.missingProperty("landmarks", "landmarks", reader), poses ?: throw ImageDownloader.missingProperty("poses", "poses", reader), eyeLocation ?: throw ImageDownloader.missingProperty("eyeLocation", "eyeLocation", reader), segmentUrl ?: throw ImageDownloader.missingProperty("segmentUrl", "segmentUrl", reader), segmentWidth, segmentHeight, qualityWarning, quality, head ?: throw ImageDownloader.missingProperty("head", "head", reader), imageValidResult, faceLandMark, photoSource, mask0, null)
        }
    }

    /**
     * Writes all fourteen keys in the order of the options list, passing nullable values to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value_: IdPhotoFace?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parseId")
        parseIdAdapter.toJson(writer, value_.parseId)
        writer.name("rectangle")
        rectangleAdapter.toJson(writer, value_.rectangle)
        writer.name("landmarks")
        landmarksAdapter.toJson(writer, value_.landmarks)
        writer.name("poses")
        landmarksAdapter.toJson(writer, value_.poses)
        writer.name("eyeLocation")
        landmarksAdapter.toJson(writer, value_.eyeLocation)
        writer.name("segmentUrl")
        segmentUrlAdapter.toJson(writer, value_.segmentUrl)
        writer.name("segmentWidth")
        segmentWidthAdapter.toJson(writer, value_.segmentWidth)
        writer.name("segmentHeight")
        segmentWidthAdapter.toJson(writer, value_.segmentHeight)
        writer.name("qualityWarning")
        parseIdAdapter.toJson(writer, value_.qualityWarning)
        writer.name("quality")
        qualityAdapter.toJson(writer, value_.quality)
        writer.name("head")
        headAdapter.toJson(writer, value_.head)
        writer.name("imageValidResult")
        imageValidResultAdapter.toJson(writer, value_.imageValidResult)
        writer.name("faceLandMark")
        faceLandMarkAdapter.toJson(writer, value_.faceLandMark)
        writer.name("photoSource")
        parseIdAdapter.toJson(writer, value_.photoSource)
        writer.endObject()
    }
}
