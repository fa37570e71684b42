// Stand-in for Google's sign-in sheet behind Credential Manager (the Play services credential
// provider, which needs Google Play services and a Google account on a device; not rebuilt). The
// manifest names it as the app's credential provider, the way the Play services library names its
// own. A "Sign in with Google" request is answered with the device's Google account, when one is
// set: its id (the e-mail address) and an unsigned ID token for the request's server client id and
// nonce. With no account on the device the request ends with "no credential", as the sheet does.
package stubs.signin;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreateCredentialRequest;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialOption;
import androidx.credentials.CredentialProvider;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.CreateCredentialUnsupportedException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.exceptions.NoCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class GoogleCredentialProvider implements CredentialProvider {

    private static volatile String accountEmail;
    private static volatile String accountName;

    public GoogleCredentialProvider(Context context) {
    }

    /** Puts a Google account on the device (null e-mail: none). */
    public static void setDeviceAccount(String email, String displayName) {
        accountEmail = email;
        accountName = displayName;
    }

    /**
     * This always answers true, even with no account set. Google's provider reports availability
     * from Google Play services on the device.
     */
    @Override
    public boolean isAvailableOnDevice() {
        return true;
    }

    @Override
    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        GetSignInWithGoogleOption option = null;
        for (CredentialOption o : request.getCredentialOptions()) {
            if (o instanceof GetSignInWithGoogleOption) option = (GetSignInWithGoogleOption) o;
        }
        String email = accountEmail;
        String name = accountName;
        // A request without GetSignInWithGoogleOption, such as one with only GetGoogleIdOption,
        // fails here. Google's provider also answers GetGoogleIdOption with the device's accounts.
        if (option == null) {
            executor.execute(() -> callback.onError(new GetCredentialUnsupportedException("Only Sign in with Google is offered")));
            return;
        }
        if (email == null) {
            executor.execute(() -> callback.onError(new NoCredentialException("No Google account on this device")));
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        // The sub is a name-based UUID of the e-mail, so one address always gets the same sub.
        // Google issues a numeric account id instead.
        String subject = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        String claims = "{\"iss\":\"https://accounts.google.com\",\"aud\":\"" + option.getServerClientId()
            + "\",\"sub\":\"" + subject + "\",\"email\":\"" + email + "\",\"name\":\"" + (name == null ? "" : name)
            + "\",\"nonce\":\"" + (option.getNonce() == null ? "" : option.getNonce())
            + "\",\"iat\":" + now + ",\"exp\":" + (now + 3600) + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String idToken = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder()
            .setId(email)
            .setIdToken(idToken)
            .setDisplayName(name)
            .build();
        executor.execute(() -> callback.onResult(new GetCredentialResponse(credential)));
    }

    @Override
    public void onCreateCredential(Context context, CreateCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        executor.execute(() -> callback.onError(new CreateCredentialUnsupportedException("Not offered")));
    }

    /** Signing out forgets the app's choice only; the account stays on the device. */
    @Override
    public void onClearCredential(ClearCredentialStateRequest request, CancellationSignal cancellationSignal,
                                  Executor executor, CredentialManagerCallback<Void, ClearCredentialException> callback) {
        executor.execute(() -> callback.onResult(null));
    }
}
