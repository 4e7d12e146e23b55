package quavilin;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import qb.i_2;
import qb.w_2;
import qb.x_2;

public final class SqlTimestampAdapter extends w_2 {
  public static final x_2 FACTORY = new x_2() {
    @Override
    public final <T> w_2<T> a(i_2 provider, wb.a_2<T> typeKey) {
      // The Timestamp text format is whatever the adapter returned by provider.c for
      // java.util.Date uses.
      if (typeKey.a == Timestamp.class) {
        wb.a_2<Date> dateKey = new wb.a_2<>(Date.class);
        w_2 dateAdapter = provider.c(dateKey);
        return (w_2<T>) new SqlTimestampAdapter(dateAdapter);
      } else {
        return null;
      }
    }
  };

  public final w_2<Date> dateAdapter;

  public SqlTimestampAdapter(w_2<Date> adapter) {
    this.dateAdapter = adapter;
  }

  @Override
  public final Object a(xb.a_2 in) {
    Date date = this.dateAdapter.a(in);
    // Only whole milliseconds survive. A null from the delegate stays null.
    return date != null ? new Timestamp(date.getTime()) : null;
  }

  @Override
  public final void b(xb.b_2 out, Object value) throws IOException {
    Timestamp timestamp = (java.sql.Timestamp) value;
    // A Timestamp is a java.util.Date, so it is handed to the delegate unchanged. This includes
    // null.
    this.dateAdapter.b(out, timestamp);
  }
}
