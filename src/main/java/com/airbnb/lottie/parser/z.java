/*
 * Reads a point from the next JSON value and returns it as a PointF scaled by the given factor. It
 * accepts an array, an object or a run of bare numbers, and throws IllegalArgumentException for
 * any other token.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class z implements ValueParser {
    /**
     * The parser keeps no state, so this one shared instance serves every caller.
     */
    public static final z a = new z();

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            return JsonUtils.jsonToPoint(reader, scale);
        }
        // Arrays and objects both go to JsonUtils.jsonToPoint, so only the bare-number form is
        // read here.
        if (token == JsonReader.Token.BEGIN_OBJECT) {
            return JsonUtils.jsonToPoint(reader, scale);
        }
        // A string, boolean or null token, for example, ends the parse here.
        if (token != JsonReader.Token.NUMBER) {
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        // Two bare numbers give x and y; any further values are skipped.
        PointF point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return point;
    }
}
