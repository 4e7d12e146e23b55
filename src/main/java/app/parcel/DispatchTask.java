/*
 * Runnable that runs one of two jobs, chosen by the taskKind value its constructor sets. Kind 0
 * takes a ModuleLogger, a callback, a SourceConfig and a string. It fills a MetadataBuilder with
 * app, locale, country and id details, stores the builder on the callback (cast to ConfigHolder)
 * and passes that callback to the logger's listener. Kind 1 takes the measurement service, a byte
 * receiver, an event record and a name. If Play services are unavailable it sends empty bytes;
 * otherwise it queues a BundleTask on the measurement runner. Both kinds share the Object-typed
 * fields, and run casts them back for each kind.
 */
package app.parcel;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.mlkit.common.sdkinternal.CommonUtils;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Locale;
import java.util.Objects;

public final class DispatchTask
    implements Runnable
{

    public DispatchTask(AppMeasurementDynamiteService appmeasurementdynamiteservice, v7.BytesReceiver bytesreceiver, j8.EventRecord eventrecord, String s)
    {
        // run handles kind 1 in its default branch, so any value other than 0 takes the
        // measurement path.
        taskKind = 1;
        service = appmeasurementdynamiteservice;
        request = bytesreceiver;
        callback = eventrecord;
        eventName = s;
    }

    public DispatchTask(ModuleLogger modulelogger, ModuleCallback configtarget, SourceConfig sourceconfig, String s)
    {
        taskKind = 0;
        // The shared fields hold different roles for each kind: here request holds the logger and
        // service holds the SourceConfig.
        request = modulelogger;
        callback = configtarget;
        service = sourceconfig;
        eventName = s;
    }

    public final void run()
    {
        switch(taskKind)
        {
        case 0:
        {
            ModuleLogger modulelogger = (ModuleLogger)request;
            ModuleCallback configtarget = (ModuleCallback)callback;
            SourceConfig sourceconfig = (SourceConfig)service;
            String s1 = eventName;
            Objects.requireNonNull(modulelogger);
            ConfigHolder configholder = (ConfigHolder)configtarget;
            EncoderConfig2 eventpayload = configholder.payload;
            // The payload's source config is overwritten before the metadata is built, so the
            // holder carries the source this task was created with.
            eventpayload.sourceConfig = sourceconfig;
            ImmutableMetadata immutablemetadata = eventpayload.mainConfig;
            String s;
            // The country is the main config's countryCode when that is non-null and non-empty,
            // and "NA" otherwise. For example, a null mainConfig and a countryCode of "" both give
            // "NA".
            if(immutablemetadata != null)
            {
                String country = immutablemetadata.countryCode;
                int mode = StringChecks.MODE;
                if(country != null && !country.isEmpty())
                {
                    s = immutablemetadata.countryCode;
                    Objects.requireNonNull(s, "null reference");
                } else
                {
                    s = "NA";
                }
            } else
            {
                s = "NA";
            }
            MetadataBuilder metadatabuilder = new MetadataBuilder();
            metadatabuilder.appId = modulelogger.packageName;
            metadatabuilder.appVersion = modulelogger.appVersion;
            Callback callback1;
            // The system locale list is built once and cached for all loggers
            synchronized(ModuleLogger.class)
            {
                callback1 = ModuleLogger.sInstance;
                // The null check and the build both happen under the class lock, so two tasks
                // running at once cannot both build the list.
                if(callback1 == null)
                {
                    LocaleListCompat localelist = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
                    ImmutableListBuilder listbuilder = new ImmutableListBuilder();
                    for(int j = 0; j < localelist.size(); j++)
                    {
                        Locale locale = localelist.get(j);
                        String localeformat = CommonUtils.languageTagFromLocale(locale);
                        // Each entry is a BCP 47 tag from Locale.toLanguageTag, such as "en-US",
                        // kept in the system's preference order.
                        listbuilder.add(locale.toLanguageTag());
                    }
                    callback1 = listbuilder.build();
                    ModuleLogger.sInstance = (ImmutableObjectArray)callback1;
                }
            }
            metadatabuilder.locales = callback1;
            metadatabuilder.analyticsEnabled = Boolean.TRUE;
            metadatabuilder.countryCode = s;
            metadatabuilder.osVersion = s1;
            // userId uses the fallback task's result only once that task has succeeded. While the
            // task is still pending, or if it failed, the value comes from getMlSdkInstanceId on
            // the clock object.
            metadatabuilder.userId = modulelogger.fallbackTask.isSuccessful() ? (String)modulelogger.fallbackTask.getResult() : modulelogger.clock.getMlSdkInstanceId();
            // Masking with 0x7fffffff clears only the sign bit, so 10 stays 10.
            metadatabuilder.sessionTimeout = Integer.valueOf(10).intValue() & 0x7fffffff;
            metadatabuilder.sampleRate = modulelogger.dynamiteVersion;
            configholder.metadataBuilder = metadatabuilder;
            // The listener is called after metadataBuilder is set, so the holder it receives
            // already carries the metadata.
            modulelogger.listener.onResult(configtarget);
            return;
        }

        default:
        {
            j8.MeasurementRunner measurementrunner = ((AppMeasurementDynamiteService)service).a.getRunner();
            v7.BytesReceiver bytesreceiver = (v7.BytesReceiver)request;
            j8.EventRecord eventrecord = (j8.EventRecord)callback;
            String s2 = eventName;
            measurementrunner.verifyThread();
            measurementrunner.verifyState();
            j8.MeasurementUtils measurementutils = measurementrunner.app.getUtils();
            Objects.requireNonNull(measurementutils);
            // A status of 0 means available. Any other status, such as services missing or older
            // than the minimum version passed here, takes the fallback branch.
            if(GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(measurementutils.app.context, 12451000) != 0)
            {
                measurementrunner.app.getLogger().warning.log("Not bundling data. Service unavailable or out of date");
                // The receiver is answered with an empty byte array rather than left without a
                // reply.
                measurementrunner.app.getUtils().sendBytes(bytesreceiver, new byte[0]);
            } else
            {
                // Otherwise the bundling work is queued on the runner as a BundleTask instead of
                // being done on this thread.
                measurementrunner.runTask(new j8.BundleTask(measurementrunner, eventrecord, s2, bytesreceiver));
            }
            return;
        }
        }
    }

    public final Object callback;
    public final String eventName;
    public final Object request;
    public final int taskKind;
    public final Object service;
}
