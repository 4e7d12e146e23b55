/*
 * Bundles several unrelated callback interfaces into one class whose constructor stores a branch
 * number and a target object. Each interface method casts the target to the type its branch
 * expects and runs that branch's work. The two final fields are the only shared state. Most
 * interface methods ignore kind, so an instance only fits the interface it was created for. The
 * branches cover a gzip JSON POST with status mapping, passing keyboard-committed content to a
 * view, wiring an analytics listener, storing future completers, handling sign-in and permission
 * results, forwarding task outcomes and refreshing lists.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.encoders.EncodingException;
import com.zalvanix.R;
import com.zalvanix.data.network.SocialLoginType;
import com.zalvanix.screens.historyRelevo.HistoryRelevoData;
import com.zalvanix.screens.profile.ProfileFragment;
import com.zalvanix.screens.scan.ScanFragment;
import com.zalvanix.screens.signup.SignUpFragment;
import com.zalvanix.screens.signup.SignUpViewModel;
import com.zalvanix.utils.PermissionsChecker;

import app.history.HistoryFragment;
import app.awards.BraleTecFragment2;
import app.awards.EmptyAction;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Routes a callback to the handler selected by {@code kind}.
 */
public final class TaggedCallback implements CallbackToFutureAdapter.Resolver, androidx.camera.core.o_2.e_2, InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {

    /**
     * Selects the branch in attachCompleter, onActivityResult and onRefresh; the other methods
     * ignore it.
     */
    public final int kind;
    /**
     * Each method or branch casts this to a different type, so pairing a kind with a target of
     * another type fails with ClassCastException at the cast.
     */
    public final Object target;

    /**
     * Sends arg's body to its URL as a gzip-compressed JSON POST and maps the outcome to a
     * c6.b_2.b_3 holding a status code, an optional redirect URL and a long value. A failure to
     * connect yields status 500, and any other IO or encoding failure while writing yields 400,
     * both without throwing. IO failures after the body is written propagate to the caller.
     */
    public final Object a(Object arg) throws IOException {
        c6.b_2 self = (c6.b_2) target;
        c6.b_2.a_2 backendRequest = (c6.b_2.a_2) arg;
        HttpURLConnection urlConnection;
        Objects.requireNonNull(self);
        j6.a_2.e("Making request to: %s", backendRequest.a);
        urlConnection = (HttpURLConnection) backendRequest.a.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // target's g field, in milliseconds.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(self.g);
        urlConnection.setDoOutput(true);
        // Redirects are not followed here, so 301, 302 and 307 reach the check below and are
        // returned with their Location for the caller to act on.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"));
        urlConnection.setRequestProperty("Content-Encoding", "gzip");
        urlConnection.setRequestProperty("Content-Type", "application/json");
        urlConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = backendRequest.c;
        // The API key header is added only when the request carries a key; null means the header
        // is left out.
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = urlConnection.getOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    // Serialization writes through the gzip stream, so the body is compressed as
                    // it is produced, and closing the gzip stream writes its trailer before the
                    // connection stream is closed.
                    self.a.b(backendRequest.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    gZIPOutputStream.close();
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable writeFailure) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeFailure) {
                        writeFailure.addSuppressed(closeFailure);
                    }
                    throw writeFailure;
                }
            } catch (Throwable streamFailure) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeFailure) {
                        streamFailure.addSuppressed(closeFailure);
                    }
                }
                throw streamFailure;
            }
        } catch (ConnectException | UnknownHostException connectError) {
            j6.a_2.c("CctTransportBackend", "Couldn't open connection, returning with 500", connectError);
            return new c6.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException encodeError) {
            j6.a_2.c("CctTransportBackend", "Couldn't encode request, returning with 400", encodeError);
            return new c6.b_2.b_3(400, null, 0L);
        }
        // Reading the status code lies outside the mapped catches, so an IOException from here on
        // propagates out of the method.
        int responseCode = urlConnection.getResponseCode();
        j6.a_2.e("Status Code: %d", responseCode);
        j6.a_2.a("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"));
        j6.a_2.a("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"));
        // For example, a 307 response returns code 307 together with the URL taken from its
        // Location header.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new c6.b_2.b_3(responseCode, new URL(urlConnection.getHeaderField("Location")), 0L);
        }
        // Any other non-200 code, such as 404 or 503, is returned as is with no URL and a zero
        // third value, and the body is never read.
        if (responseCode != 200) {
            return new c6.b_2.b_3(responseCode, null, 0L);
        }
        InputStream inputStream = urlConnection.getInputStream();
        try {
            // The body is unwrapped only when the server declares gzip encoding; otherwise the raw
            // stream is parsed directly.
            InputStream gZIPInputStream = "gzip".equals(urlConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // The body is parsed by d6.n_2.a, and the a field of the result becomes the
                // response's third value; the redirect URL stays null.
                c6.b_2.b_3 backendResponse = new c6.b_2.b_3(responseCode, null, ((d6.h_2) d6.n_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream)))).a);
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
                return backendResponse;
            } catch (Throwable readFailure) {
                if (gZIPInputStream != null) {
                    try {
                        gZIPInputStream.close();
                    } catch (Throwable closeFailure) {
                        readFailure.addSuppressed(closeFailure);
                    }
                }
                throw readFailure;
            }
        } catch (Throwable responseFailure) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable closeFailure) {
                    responseFailure.addSuppressed(closeFailure);
                }
            }
            throw responseFailure;
        }
    }

    /**
     * Returns true only when ViewCompat.performReceiveContent hands nothing back for the content; false if it returns
     * something or the permission request fails.
     */
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        View view = (View) target;
        boolean z = true;
        // Bit 1 of the flags is the read-URI-permission grant. On API 25 and newer, that
        // permission must be requested before the view reads the URI, and a failed request ends
        // the call with false.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e2) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) inputContentInfoCompat.unwrap();
            // The incoming bundle is copied rather than modified, and a new one is made when none
            // is given, so the added InputContentInfo extra never lands in the caller's bundle.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // Source 2 marks the content as coming from an input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfoCompat.getLinkUri());
        builder.setExtras(bundle);
        // A non-null result means the view left some content unconsumed, which this method reports
        // as false.
        if (ViewCompat.performReceiveContent(view, builder.build()) != null) {
            z = false;
        }
        return z;
    }

    /**
     * Runs when the deferred analytics connector becomes available. It registers a listener under
     * origin "clx" and falls back to "crash". On success it wires one receiver and one sender into
     * both the listener and the proxy target; if neither origin registers, only a warning is
     * logged and nothing is wired.
     */
    @Override
    public final void handle(Provider deferred) {
        ka.a_2 proxy = (ka.a_2) target;
        Objects.requireNonNull(proxy);
        f5.d_2 logger = f5.d_2.x;
        logger.f("AnalyticsConnector now available.");
        ha.a_2 connector = (ha.a_2) deferred.get();
        f.q_2 connectorWrapper = new f.q_2(connector);
        ka.b_2 listener = new ka.b_2();
        ha.a_2.a_3 handle = connector.a("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // A null handle from the first origin triggers a second attempt under "crash"; success
            // there is logged as a warning.
            handle = connector.a("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            logger.f("Registered Firebase Analytics listener.");
            ob.c_2 receiver = new ob.c_2(5);
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            ma.c_2 sender = new ma.c_2(connectorWrapper);
            // The copy of proxy.c into the receiver and the four field writes all happen under the
            // proxy's monitor. Other code that synchronizes on proxy therefore sees either the old
            // state or the fully wired new one, with every handler listed in proxy.c already added
            // to the receiver.
            synchronized (proxy) {
                for (na.a_2 handler : (ArrayList<na.a_2>) proxy.c) {
                    receiver.a(handler);
                }
                listener.b = receiver;
                listener.a = sender;
                proxy.b = receiver;
                proxy.a = sender;
            }
            return;
        }
        logger.l("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Hands the completer to the target for the chosen kind and returns a tag string that names
     * the future. Kinds 3 and 4 store it under the target's own lock, and kind 1 passes it to a
     * task on the target's executor. Any other kind, including 2, sets it on the target's k field.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 1: {
                x.b_2 captureOptions = (x.b_2) target;
                captureOptions.d.execute(new TaggedPairRunnable(captureOptions, completer, 5));
                return "addCaptureRequestOptions";
            }
            case 3: {
                androidx.camera.core.o_2 imageReader = (androidx.camera.core.o_2) target;
                synchronized (imageReader.a) {
                    imageReader.k = completer;
                }
                return "ProcessingImageReader-close";
            }
            case 4: {
                d0.l_2 processor = (d0.l_2) target;
                synchronized (processor.b) {
                    processor.i = completer;
                }
                return "YuvToJpegProcessor-close";
            }
            default: {
                ((androidx.camera.view.e_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
            }
        }
    }

    /**
     * Kind 14 handles a location permission result and kind 15 a camera permission result
     * delivered as a Boolean; any other kind handles a Google sign-in activity result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        boolean granted;
        int i = kind;
        if (i != 14) {
            if (i != 15) {
                ActivityResult result = (ActivityResult) obj;
                SignUpFragment signUpFragment = (SignUpFragment) target;
                int i2 = SignUpFragment.NO_FLAGS;
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // getResult throws ApiException when sign-in failed, sending control to the
                    // status-code handling below.
                    Object account = task.getResult(ApiException.class);
                    String token = ((GoogleSignInAccount) account).getIdToken();
                    // Only an ID token leads to social login; an account without one shows the
                    // generic failure message.
                    if (token != null) {
                        signUpFragment.getViewModel().socialLogin(token, SocialLoginType.Google.INSTANCE, null);
                    } else {
                        SignUpViewModel viewModel = signUpFragment.getViewModel();
                        String string = signUpFragment.getString(R.string.failed_to_log_in);
                        viewModel.showError(string);
                    }
                } catch (ApiException exception) {
                    signUpFragment.logger.error("Failed google login", exception);
                    int statusCode = exception.getStatusCode();
                    // Status 7 is a network error and shows the check-internet message, and 16
                    // means the user closed the dialog, so nothing is shown; every other code
                    // shows the generic failure.
                    if (statusCode != 7) {
                        if (statusCode != 16) {
                            signUpFragment.logger.info("Couldn't get credential from result. (" + exception.getLocalizedMessage() + ')');
                            SignUpViewModel viewModel = signUpFragment.getViewModel();
                            String string2 = signUpFragment.getString(R.string.failed_to_log_in);
                            viewModel.showError(string2);
                            return;
                        }
                        signUpFragment.logger.info("One-tap dialog was closed.");
                        return;
                    }
                    signUpFragment.logger.info("One-tap encountered a network error.");
                    SignUpViewModel viewModel = signUpFragment.getViewModel();
                    String string3 = signUpFragment.getString(R.string.check_internet);
                    viewModel.showError(string3);
                }
                return;
            }
            ScanFragment scanFragment = (ScanFragment) target;
            Boolean bool = (Boolean) obj;
            int i4 = ScanFragment.ZERO_INDEX;
            // On a grant the camera provider is requested; on a denial a short toast (duration 0)
            // is shown and nothing else happens.
            if (bool.booleanValue()) {
                try {
                    // Camera setup continues in TaggedPairTask once the provider future completes.
                    // The task runs on the main executor of this context.
                    ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(scanFragment.requireContext());
                    providerFuture.addListener(new TaggedPairTask(scanFragment, providerFuture, 11), ContextCompat.getMainExecutor(scanFragment.requireContext()));
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else {
                Toast.makeText(scanFragment.requireContext(), "Permissions Not Granted", 0).show();
            }
            return;
        }
        ProfileFragment profileFragment = (ProfileFragment) target;
        int i5 = ProfileFragment.DEFAULT_INDEX;
        // Either precise or approximate location counts as granted, where 0 is the granted result.
        if (ContextCompat.checkSelfPermission(profileFragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(profileFragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            granted = true;
        } else {
            granted = false;
        }
        // For example, with only coarse location granted, "Yes" is saved and the switch is checked
        // before the checker below runs.
        profileFragment.getViewModel().preferences.save("LocationPerm", granted ? "Yes" : "No");
        SwitchCompat switchCompat = (SwitchMaterial) profileFragment.getViewById(R.id.cbLocation);
        // The switch may be absent from the current view, so it is only updated when found.
        if (switchCompat != null) {
            switchCompat.setChecked(granted);
        }
        Context requireContext = profileFragment.requireContext();
        List permissions = kotlin.collections.ArraysKt.asList(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
        PermissionsChecker permissionsChecker = new PermissionsChecker(requireContext, permissions);
        // When the checker reports the pair as not all granted it asks again. Otherwise "Yes" is
        // saved again, which matches the value already stored above in that case.
        if (!permissionsChecker.allPermissionsGranted()) {
            permissionsChecker.ask();
        } else {
            profileFragment.getViewModel().preferences.save("LocationPerm", "Yes");
        }
    }

    /**
     * Copies a finished task's outcome into the target TaskCompletionSource and returns null. The
     * try-set calls leave an already completed source unchanged instead of throwing, and a failed
     * task must carry an exception or requireNonNull throws.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource completionSource = (TaskCompletionSource) target;
        ExecutorService executorService = oa.j0_2.a;
        if (task.isSuccessful()) {
            completionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.trySetException(exception);
        }
        return null;
    }

    public TaggedCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        return ((m6.c_2) target).a();
    }

    /**
     * Calls the pending target's a() whether the task succeeded or failed; the task itself is
     * never inspected.
     */
    @Override
    public final void onComplete(Task task) {
        mb.j0_2.a_2 pending = (mb.j0_2.a_2) target;
        int ignored = mb.i0_2.b;
        pending.a();
    }

    /**
     * Kind 12 resets the history state to page 1 before reloading, so the list starts over. Any
     * other kind re-requests user level details and hides the spinner at once, without waiting for
     * that request.
     */
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 12: {
                HistoryFragment historyFragment = (HistoryFragment) target;
                int i = HistoryFragment.INITIAL_VALUE;
                ui.base.LiveDataViewModel viewModel = historyFragment.getViewModel();
                viewModel.setLiveValue(((HistoryRelevoData) viewModel.getLiveValue()).withLastPage(1));
                historyFragment.loadHistory();
                return;
            }
            default: {
                BraleTecFragment2 overviewFragment = (BraleTecFragment2) target;
                int i2 = BraleTecFragment2.DEFAULT_VALUE;
                overviewFragment.getViewModel().getUserLevelDetails(EmptyAction.INSTANCE);
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) overviewFragment.getViewById(R.id.swipeRefresh);
                // The layout may be absent, in which case only the request is made.
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
        }
    }
}
