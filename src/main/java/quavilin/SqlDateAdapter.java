/*
 * Gson type adapter that converts java.sql.Date to and from a string in the pattern MMM d, yyyy,
 * mapping JSON null to null in both directions. FACTORY returns an adapter only when the raw type
 * is exactly java.sql.Date, so subclasses get none. Each adapter shares one SimpleDateFormat, and
 * both read and write lock the adapter while using it because SimpleDateFormat holds mutable
 * state.
 */
package quavilin;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import text.StringBuilderUtils;

public final class SqlDateAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public final <T> TypeAdapter<T> create(Gson provider, TypeToken<T> typeKey) {
      return typeKey.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * Uses the default locale and time zone, so month names and the stored instant depend on device
   * settings.
   */
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public final Object read(JsonReader in) throws IOException {
    Date date;
    // Token 9 is a JSON null.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      date = null;
    } else {
      String string = in.nextString();
      try {
        synchronized (this) {
          // Only the millisecond value of the parsed result is kept. DateFormat.parse may stop
          // before the end of the text, so trailing characters are not rejected.
          date = new Date(this.dateFormat.parse(string).getTime());
        }
      } catch (ParseException e) {
        // Any ParseException is rethrown as a JsonSyntaxException that carries the input text and
        // the reader path.
        throw new JsonSyntaxException(StringBuilderUtils.concatenate("Failed parsing '", string, "' as SQL Date; at path ").append(in.getPath()).toString(), e);
      }
    }
    return date;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    Date date = (Date) value;
    // A null value goes through out.nullValue() and is never passed to the formatter.
    if (date == null) {
      out.nullValue();
    } else {
      String format;
      synchronized (this) {
        format = this.dateFormat.format(date);
      }
      out.value(format);
    }
  }
}
