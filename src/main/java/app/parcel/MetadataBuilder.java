/*
 * Mutable holder whose fields are set one by one, as DispatchTask does, and then read by
 * ImmutableMetadata's constructor. Any field left unset stays null.
 */
package app.parcel;

// Referenced classes of package x7:
//            Callback

public final class MetadataBuilder
{

    public MetadataBuilder()
    {
    }

    public String appId;
    public String appVersion;
    public Boolean adsEnabled;
    public Boolean analyticsEnabled;
    public String countryCode;
    public Integer sessionTimeout;
    public Integer sampleRate;
    public Callback locales;
    public String userId;
    public String osVersion;
    public Boolean optedIn;
}
