package f5;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

/** The shrunk name of Moshi's {@link Util} used by the generated adapters; each call hands on to it. */
public final class b_2 {
    private b_2() {}

    public static JsonDataException h(String property, String jsonName, JsonReader reader) { return Util.missingProperty(property, jsonName, reader); }

    public static JsonDataException o(String property, String jsonName, JsonReader reader) { return Util.unexpectedNull(property, jsonName, reader); }
}
