/*
 * Reads values from an android.util.JsonReader: parseVariant turns any JSON value, recursively,
 * into maps, lists, Doubles, Booleans, Strings or null, and parseDefault reads one string; Reader
 * is the shape of such a per-value reader.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Readers of values from a JSON stream. */
public final class JsonParsers {
    private JsonParsers() {
    }

    /** Reads one value from the stream. */
    public interface Reader {
        Object readValue(JsonReader reader) throws IOException;
    }

    /** Any JSON value: objects as maps, arrays as lists, numbers as doubles. */
    public static Object parseVariant(JsonReader reader) throws IOException {
        // peek picks the branch without consuming anything; the chosen branch then reads the whole
        // value, leaving the reader just past it.
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    // A repeated key overwrites the earlier value but keeps the position where the
                    // key first appeared.
                    map.put(reader.nextName(), parseVariant(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(parseVariant(reader));
                }
                reader.endArray();
                return list;
            }
            case NUMBER:
                // Every number becomes a Double, so 3 comes back as 3.0.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                return reader.nextString();
        }
    }

    /** A string value. */
    public static Object parseDefault(JsonReader reader) throws IOException {
        // No token check here; JsonReader's nextString also returns a number's text, so 42 reads
        // as "42".
        return reader.nextString();
    }
}
