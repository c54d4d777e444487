/*
 * Stand-in for the MLS (Retsly) OAuth sign-in that agents go through: an outside sign-in service
 * that cannot be had. It hands back an OAuth token for the MLS agent it is set up with (the agent
 * that the stand-in server seeds); the app posts that token to retsly/sessions.
 */
package mlsauth;

import android.app.Activity;

import java.util.UUID;

import rx.Observable;

public final class MlsSignIn {
    /** The MLS id of the agent who signs in here. */
    static final String AGENT_MLS_ID = "MLS-1001";

    private MlsSignIn() {
    }

    /** Signs the agent in on behalf of the activity and emits the OAuth token. */
    public static Observable<String> signIn(Activity activity) {
        return Observable.fromCallable(() -> "oauth:" + AGENT_MLS_ID + ":" + UUID.randomUUID());
    }
}
