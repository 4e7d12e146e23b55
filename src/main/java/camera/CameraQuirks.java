/*
 * Looks up v.m_2 through v.k_2.a once at construction and keeps the result for later readers.
 */
package camera;

public final class CameraQuirks {

  public final v.m_2 quirkRegistry;

  public CameraQuirks() {
    v.m_2 quirkRegistry = v.k_2.a(v.m_2.class);
    this.quirkRegistry = quirkRegistry;
  }
}
