/*
 * Holds six public, mutable references to separate setting objects, with no logic of its own.
 */
package app.parcel;

public final class EncoderConfig2 {
  public SetupState loggingConfig;

  public ImmutableMetadata mainConfig;

  public NetworkConfig networkConfig;

  public StorageConfig storageConfig;

  public SourceConfig sourceConfig;

  public TimingConfig timingConfig;

}
