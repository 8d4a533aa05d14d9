/*
 * Serializes objects to JSON through one shared Gson instance that writes nulls, pretty-prints
 * output and registers lenient String and BigDecimal adapters. toJson reports failure by returning
 * null rather than throwing.
 */
package com.solnorix.host.client.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;

public final class GsonUtils {

    /**
     * Reading maps JSON null to "" and a boolean to "true" or "false". Writing passes the value
     * straight through, so a null String is emitted as JSON null.
     */
    public static final TypeAdapter<String> STRING_ADAPTER = new TypeAdapter<String>() {
        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken currentToken = in.peek();
            if (currentToken == JsonToken.NULL) {
                in.nextNull();
                return "";
            } else if (currentToken == JsonToken.BOOLEAN) {
                return Boolean.toString(in.nextBoolean());
            }

            // nextString also returns a number token in text form, so 3.50 reads as "3.50"; an
            // object or array token makes it throw IllegalStateException.
            return in.nextString();
        }

        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }
    };

    /**
     * JSON null becomes BigDecimal.ZERO. Reading the token as text keeps its exact digits and
     * scale, so 0.10 parses to scale 2 and is never rounded through a double.
     */
    public static final TypeAdapter<BigDecimal> BIG_DECIMAL_ADAPTER = new TypeAdapter<BigDecimal>() {
        @Override
        public BigDecimal read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return BigDecimal.ZERO;
            }

            try {
                return new BigDecimal(in.nextString());
            } catch (NumberFormatException e) {
                // Unparsable text is rethrown as JsonSyntaxException, so Gson callers see a JSON
                // format error.
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, BigDecimal value) throws IOException {
            out.value(value);
        }
    };

    /**
     * Complex map key serialization writes a map with non-primitive keys as an array of key-value
     * pairs, and serializeNulls keeps null fields in the output.
     */
    private static Gson gson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setPrettyPrinting()
            .registerTypeAdapter(String.class, STRING_ADAPTER)
            .registerTypeAdapter(BigDecimal.class, BIG_DECIMAL_ADAPTER)
            .create();


    /**
     * Any exception is printed and swallowed, so callers must handle a null result.
     */
    public static String toJson(Object object) {
        String jsonString = null;
        try {
            jsonString = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

}
