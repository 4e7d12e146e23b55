package quavilin;

import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import qb.i_2;
import qb.w_2;
import qb.x_2;
import text.StringBuilderUtils;

/**
 * Handles only java.sql.Date. One SimpleDateFormat with the pattern "MMM d, yyyy" is used for both
 * reading and writing.
 */
public final class SqlDateAdapter extends w_2 {
  public static final x_2 FACTORY = new x_2() {
    @Override public final <T> w_2<T> a(i_2 provider, wb.a_2<T> typeKey) {
      // Matches only the exact class java.sql.Date, not subclasses. Any other type gets null.
      return typeKey.a == Date.class ? (w_2<T>) new SqlDateAdapter() : null;
    }
  };

  /**
   * SimpleDateFormat keeps mutable state between calls, so every use below holds this object's
   * lock. Keep any new use inside synchronized (this).
   */
  public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

  @Override
  public final Object a(xb.a_2 in) {
    Date date;
    // Token 9 is a JSON null.
    if (in.H0() == 9) {
      in.D0();
      date = null;
    } else {
      String string = in.F0();
      try {
        synchronized (this) {
          // The java.util.Date from parse is rewrapped by its millisecond value.
          date = new Date(this.dateFormat.parse(string).getTime());
        }
      } catch (ParseException e) {
        // The exception message carries the rejected text and the reader path, and keeps the
        // ParseException as its cause.
        throw new JsonSyntaxException(StringBuilderUtils.concatenate("Failed parsing '", string, "' as SQL Date; at path ").append(in.O()).toString(), e);
      }
    }
    return date;
  }

  @Override
  public final void b(xb.b_2 out, Object value) throws IOException {
    Date date = (Date) value;
    // A null value goes through out.O() and is never passed to the formatter.
    if (date == null) {
      out.O();
    } else {
      String format;
      synchronized (this) {
        format = this.dateFormat.format(date);
      }
      out.B0(format);
    }
  }
}
