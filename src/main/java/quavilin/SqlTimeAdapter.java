package quavilin;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import qb.i_2;
import qb.w_2;
import qb.x_2;
import text.StringBuilderUtils;

/**
 * Handles only java.sql.Time, as 12-hour text with an AM/PM marker.
 */
public final class SqlTimeAdapter extends w_2 {
  public static final x_2 FACTORY = new x_2() {
    @Override public final <T> w_2<T> a(i_2 provider, wb.a_2<T> typeKey) {
      return typeKey.a == java.sql.Time.class ? (w_2<T>) new SqlTimeAdapter() : null;
    }
  };

  /**
   * The pattern has no date fields, so a parsed value falls on 1 January 1970 in the default time
   * zone. For example, "01:05:09 PM" becomes 13:05:09 on that day.
   */
  public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

  @Override
  public final Object a(xb.a_2 in) {
    java.sql.Time time;
    // Token 9 is a JSON null.
    if (in.H0() == 9) {
      in.D0();
      time = null;
    } else {
      String string = in.F0();
      try {
        // The shared formatter is guarded by this object's lock, on both read and write.
        synchronized (this) {
          time = new java.sql.Time(this.timeFormat.parse(string).getTime());
        }
      } catch (ParseException e) {
        // The message carries the rejected text and the reader path, and keeps the ParseException
        // as its cause.
        throw new JsonSyntaxException(StringBuilderUtils.concatenate("Failed parsing '", string, "' as SQL Time; at path ").append(in.O()).toString(), e);
      }
    }
    return time;
  }

  @Override
  public final void b(xb.b_2 out, Object value) throws IOException {
    Time time = (java.sql.Time) value;
    // A null value goes through out.O() and is never formatted.
    if (time == null) {
      out.O();
    } else {
      String format;
      synchronized (this) {
        format = this.timeFormat.format(time);
      }
      out.B0(format);
    }
  }
}
