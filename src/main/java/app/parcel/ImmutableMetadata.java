/*
 * Immutable snapshot of a MetadataBuilder. The constructor copies all eleven builder fields into
 * final fields with the same names. Unset builder fields copy as null; for example, DispatchTask
 * never sets adsEnabled or optedIn, so both are null. The locales Callback is shared by reference,
 * not copied.
 */
package app.parcel;

public final class ImmutableMetadata
{

    public ImmutableMetadata(MetadataBuilder metadatabuilder)
    {
        appId = metadatabuilder.appId;
        appVersion = metadatabuilder.appVersion;
        osVersion = metadatabuilder.osVersion;
        countryCode = metadatabuilder.countryCode;
        locales = metadatabuilder.locales;
        userId = metadatabuilder.userId;
        optedIn = metadatabuilder.optedIn;
        analyticsEnabled = metadatabuilder.analyticsEnabled;
        adsEnabled = metadatabuilder.adsEnabled;
        sessionTimeout = metadatabuilder.sessionTimeout;
        sampleRate = metadatabuilder.sampleRate;
    }

    public final String appId;
    public final String appVersion;
    public final Boolean adsEnabled;
    public final Boolean analyticsEnabled;
    public final String countryCode;
    public final Integer sampleRate;
    public final Integer sessionTimeout;
    public final Callback locales;
    public final String userId;
    public final String osVersion;
    public final Boolean optedIn;
}
