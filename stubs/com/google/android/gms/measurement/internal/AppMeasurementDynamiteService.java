// Stand-in for AppMeasurementDynamiteService (com.google.android.gms:play-services-measurement), which is not served here.
package com.google.android.gms.measurement.internal;

/** Only what app/parcel/DispatchTask reads: field a (R8 name) that gives the measurement runner. */
public final class AppMeasurementDynamiteService {
    public final Host a;

    public AppMeasurementDynamiteService(j8.MeasurementRunner runner) {
        this.a = new Host(runner);
    }

    public static final class Host {
        private final j8.MeasurementRunner runner;

        Host(j8.MeasurementRunner runner) {
            this.runner = runner;
        }

        public j8.MeasurementRunner getRunner() {
            return runner;
        }
    }
}
