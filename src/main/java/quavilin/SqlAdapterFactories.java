/*
 * Checks once, at class load, whether java.sql.Date can be loaded and records the answer in
 * sqlAvailable. If it can, the static fields hold Gson date types that turn a parsed
 * java.util.Date into java.sql.Date or Timestamp by its millisecond time, plus the three adapter
 * factories from this package. Otherwise every field is null, so callers must check sqlAvailable
 * first.
 */
package quavilin;

import java.sql.Date;
import java.sql.Timestamp;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import com.google.gson.TypeAdapterFactory;

public final class SqlAdapterFactories {
  public static final boolean sqlAvailable;
  public static DefaultDateTypeAdapter.DateType<Date> dateTypeFactory;
  public static DefaultDateTypeAdapter.DateType<Timestamp> timestampTypeFactory;
  public static TypeAdapterFactory sqlDateFactory;
  public static TypeAdapterFactory sqlTimeFactory;
  public static TypeAdapterFactory sqlTimestampFactory;

  static {
    boolean classExists;
    try {
      // Loading the class only tests that it exists; a ClassNotFoundException sends control to the
      // branch that nulls every field.
      Class.forName("java.sql.Date");
      classExists = true;
    } catch (ClassNotFoundException e) {
      classExists = false;
    }
    sqlAvailable = classExists;
    if (classExists) {
      dateTypeFactory = new DefaultDateTypeAdapter.DateType<Date>(Date.class) { @Override protected Date deserialize(java.util.Date d) { return new Date(d.getTime()); } };
      timestampTypeFactory = new DefaultDateTypeAdapter.DateType<Timestamp>(Timestamp.class) { @Override protected Timestamp deserialize(java.util.Date d) { return new Timestamp(d.getTime()); } };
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
