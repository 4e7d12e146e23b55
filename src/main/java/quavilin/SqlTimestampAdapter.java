/*
 * Gson adapter for java.sql.Timestamp that delegates to whatever adapter the Gson instance has for
 * java.util.Date. Reading turns the delegate's result into a Timestamp with the same millisecond
 * time. Writing passes the Timestamp, which is itself a java.util.Date, straight to the delegate.
 */
package quavilin;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class SqlTimestampAdapter extends TypeAdapter {
  public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
    @Override
    public final <T> TypeAdapter<T> create(Gson provider, TypeToken<T> typeKey) {
      if (typeKey.getRawType() == Timestamp.class) {
        // The delegate is fetched when the factory is asked, so it follows the Date handling
        // configured on that Gson instance.
        TypeToken<Date> dateKey = TypeToken.get(Date.class);
        TypeAdapter dateAdapter = provider.getAdapter(dateKey);
        return (TypeAdapter<T>) new SqlTimestampAdapter(dateAdapter);
      } else {
        return null;
      }
    }
  };

  public final TypeAdapter<Date> dateAdapter;

  public SqlTimestampAdapter(TypeAdapter<Date> adapter) {
    this.dateAdapter = adapter;
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    Date date = this.dateAdapter.read(in);
    // A null from the delegate, as for JSON null, stays null instead of becoming a Timestamp.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    Timestamp timestamp = (java.sql.Timestamp) value;
    this.dateAdapter.write(out, timestamp);
  }
}
