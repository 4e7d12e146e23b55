/*
 * Defines DEFAULT_LEVEL as 0 and requests a class-named Logger on load.
 */
package app.parcel;

import java.util.logging.Logger;

public final class Diagnostics {

  public static final int DEFAULT_LEVEL;

  static {
    DEFAULT_LEVEL = 0;
    Logger.getLogger(Diagnostics.class.getName());
  }

}
