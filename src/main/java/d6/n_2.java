package d6;

import android.util.JsonReader;
import java.io.IOException;
import java.io.Reader;

/** Reads the backend's JSON answer. */
public final class n_2 {
    private n_2() {
    }

    /** Reads nextRequestWaitMillis, given as a number or a string; other fields are skipped. */
    public static h_2 a(Reader reader) throws IOException {
        JsonReader json = new JsonReader(reader);
        try {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new h_2(json.peek() == android.util.JsonToken.STRING ? Long.parseLong(json.nextString()) : json.nextLong());
                }
                json.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            json.close();
        }
    }
}
