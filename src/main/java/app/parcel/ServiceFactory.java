/*
 * Builds a ModuleLogger for a RequestInfo key when LazyInstanceMap needs an instance for it. The
 * application Context and SharedPrefManager come from the shared MlKitContext. A SessionStore made
 * for that request and the request's name are also passed to the logger.
 */
package app.parcel;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class ServiceFactory extends com.google.mlkit.common.sdkinternal.LazyInstanceMap {
    @Override
    public final Object create(final Object o) {
        // A key of any other type fails here with ClassCastException before any object is built.
        final RequestInfo requestInfo = (RequestInfo) o;
        // Touches ModuleLogger's static state before anything is built.
        final Object sharedInstance = ModuleLogger.sInstance;
        final MlKitContext appContext = MlKitContext.getInstance();
        final Context context = MlKitContext.getInstance().getApplicationContext();
        // The SessionStore is made from the application Context, fetched from
        // MlKitContext.getInstance() in its own call.
        final SessionStore sessionStore = new SessionStore(context, requestInfo);
        final String name = requestInfo.getName();
        final Context applicationContext = appContext.getApplicationContext();
        // SharedPrefManager is looked up in MlKitContext's component registry.
        final SharedPrefManager component = appContext.get(SharedPrefManager.class);
        return new ModuleLogger(applicationContext, component, sessionStore, name);
    }

    public ServiceFactory() {
        super();
    }
}
