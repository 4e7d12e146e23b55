package app.parcel;

import android.content.Context;

/**
 * Builds one ModuleLogger per RequestInfo, backed by a SessionStore created for that request.
 */
public final class ServiceFactory extends com.braintreepayments.api.r_2 {
    @Override
    public final Object l(final Object o) {
        final RequestInfo requestInfo = (RequestInfo) o;
        // Touches ModuleLogger's static state before anything is built.
        final Object sharedInstance = ModuleLogger.sInstance;
        final jc.h_2 appContext = jc.h_2.c();
        final Context context = jc.h_2.c().b();
        final SessionStore sessionStore = new SessionStore(context, requestInfo);
        final String name = requestInfo.getName();
        final Context applicationContext = appContext.b();
        final jc.l_2 component = appContext.a(jc.l_2.class);
        return new ModuleLogger(applicationContext, component, sessionStore, name);
    }

    public ServiceFactory() {
        super(3);
    }
}
