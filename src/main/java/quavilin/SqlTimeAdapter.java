/*
 * Gson type adapter that converts java.sql.Time to and from a string in the pattern hh:mm:ss a,
 * mapping JSON null to null in both directions. FACTORY returns an adapter only when the raw type
 * is exactly java.sql.Time. Read and write lock the adapter around its single SimpleDateFormat
 * because that formatter holds mutable state.
 */
package quavilin;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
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

public final class SqlTimeAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override public final <T> TypeAdapter<T> create(Gson provider, TypeToken<T> typeKey) {
      return typeKey.getRawType() == java.sql.Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * hh is a 12-hour clock with an AM/PM marker, so 13:05:00 is written as 01:05:00 PM; it uses the
   * default locale and time zone.
   */
  public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public final Object read(JsonReader in) throws IOException {
    java.sql.Time time;
    // Token 9 is a JSON null.
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      time = null;
    } else {
      String string = in.nextString();
      try {
        synchronized (this) {
          // The text holds no date, so the parsed value falls on the epoch day and only its
          // millisecond time is kept.
          time = new java.sql.Time(this.timeFormat.parse(string).getTime());
        }
      } catch (ParseException e) {
        // Any ParseException is rethrown as a JsonSyntaxException that carries the input text and
        // the reader path.
        throw new JsonSyntaxException(StringBuilderUtils.concatenate("Failed parsing '", string, "' as SQL Time; at path ").append(in.getPath()).toString(), e);
      }
    }
    return time;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    Time time = (java.sql.Time) value;
    // A null value goes through out.nullValue() and is never formatted.
    if (time == null) {
      out.nullValue();
    } else {
      String format;
      synchronized (this) {
        format = this.timeFormat.format(time);
      }
      out.value(format);
    }
  }
}
