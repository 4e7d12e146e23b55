package quavilin;

import java.sql.Date;
import java.sql.Timestamp;

import qb.x_2;

public final class SqlAdapterFactories {
  /**
   * Every factory field below is null exactly when this is false. Check it before using any of
   * them.
   */
  public static final boolean sqlAvailable;
  public static tb.d_2<Date> dateTypeFactory;
  public static tb.d_2<Timestamp> timestampTypeFactory;
  public static x_2 sqlDateFactory;
  public static x_2 sqlTimeFactory;
  public static x_2 sqlTimestampFactory;

  static {
    boolean classExists;
    try {
      // Probes for java.sql so that platforms without it load this class without failing.
      Class.forName("java.sql.Date");
      classExists = true;
    } catch (ClassNotFoundException e) {
      classExists = false;
    }
    sqlAvailable = classExists;
    if (classExists) {
      dateTypeFactory = new tb.d_2<Date>(Date.class) {};
      timestampTypeFactory = new tb.d_2<Timestamp>(Timestamp.class) {};
      sqlDateFactory = SqlDateAdapter.FACTORY;
      sqlTimeFactory = SqlTimeAdapter.FACTORY;
      sqlTimestampFactory = SqlTimestampAdapter.FACTORY;
    } else {
      dateTypeFactory = null;
      timestampTypeFactory = null;
      sqlDateFactory = null;
      sqlTimeFactory = null;
      sqlTimestampFactory = null;
    }
  }
}
