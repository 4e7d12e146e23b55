// Stand-in for play-services-auth's GoogleSignIn (com.google.android.gms:play-services-auth), whose account
// picker needs Google Play services, which cannot run here; shadows the served class. The real client still
// builds the sign-in intent; the result answers "cancelled" unless a test's own call (signInAs) has set an
// account, which is used once.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;

public final class GoogleSignIn {
    private static GoogleSignInAccount nextAccount;

    private GoogleSignIn() {}

    /** A test's own call: the next sign-in returns this account, with [idToken] as its ID token. */
    public static synchronized void signInAs(String email, String idToken) {
        nextAccount = GoogleSignInAccount.zaa(email, idToken, email, email, null, null, null,
                System.currentTimeMillis() / 1000 + 3600, email, new HashSet<>());
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static synchronized Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = nextAccount;
        nextAccount = null;
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        }
        return Tasks.forResult(account);
    }
}
