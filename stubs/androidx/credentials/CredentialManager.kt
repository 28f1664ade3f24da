// Stands in for androidx.credentials 1.2.0: the registry serves it, but on API 34 and up (Robolectric runs SDK 35)
// it always hands requests to the platform's credential service, which Robolectric only mocks with a binder that
// never answers; a provider named in the manifest is read only below API 34. Google's sign-in service behind
// it is stood in here too. The real googleid library (GetGoogleIdOption, GoogleIdTokenCredential) builds on
// these classes.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject
import java.util.Base64
import java.util.concurrent.Executor

class CredentialManager private constructor() {

    /**
     * Answers a Google ID option with the device's Google account (a test account) signed in for the
     * option's server client id; any other request finds no credential. The callback runs on the executor.
     */
    fun getCredentialAsync(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        // Unlike the library, no selector is shown and no provider is asked. Only the first Google
        // ID option counts, and the cancellation signal is read once, when the task runs.
        val option = request.credentialOptions.firstOrNull { it.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL }
        executor.execute {
            when {
                cancellationSignal?.isCanceled == true -> callback.onError(GetCredentialCancellationException("The request was cancelled"))
                option == null -> callback.onError(NoCredentialException("No credentials available"))
                else -> callback.onResult(GetCredentialResponse(googleSignIn((option as? GetGoogleIdOption)?.serverClientId ?: "")))
            }
        }
    }

    private fun googleSignIn(serverClientId: String): Credential {
        val now = System.currentTimeMillis() / 1000
        val claims = JSONObject()
            .put("iss", "https://accounts.google.com")
            .put("aud", serverClientId)
            .put("sub", TEST_ACCOUNT_ID)
            .put("email", TEST_ACCOUNT)
            .put("email_verified", true)
            .put("name", "$TEST_GIVEN_NAME $TEST_FAMILY_NAME")
            .put("given_name", TEST_GIVEN_NAME)
            .put("family_name", TEST_FAMILY_NAME)
            .put("iat", now)
            .put("exp", now + 3600)
        val base64 = Base64.getUrlEncoder().withoutPadding()
        // An unsigned JWT: header.claims. with an empty signature.
        val idToken = base64.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            base64.encodeToString(claims.toString().toByteArray()) + "."
        val google = GoogleIdTokenCredential.Builder()
            .setId(TEST_ACCOUNT)
            .setIdToken(idToken)
            .setDisplayName("$TEST_GIVEN_NAME $TEST_FAMILY_NAME")
            .setGivenName(TEST_GIVEN_NAME)
            .setFamilyName(TEST_FAMILY_NAME)
            .build()
        return CustomCredential(google.type, google.data)
    }

    companion object {
        const val TEST_ACCOUNT = "test.user@example.com"
        private const val TEST_ACCOUNT_ID = "100000000000000000001"
        private const val TEST_GIVEN_NAME = "Test"
        private const val TEST_FAMILY_NAME = "User"

        @JvmStatic
        fun create(context: Context) = CredentialManager()
    }
}

interface CredentialManagerCallback<R : Any?, E : Any> {
    fun onResult(result: R)
    fun onError(e: E)
}

class GetCredentialRequest private constructor(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()
        fun addCredentialOption(credentialOption: CredentialOption) = apply { options += credentialOption }
        /**
         * An empty option list builds here; the library's request refuses one with an
         * IllegalArgumentException.
         */
        fun build() = GetCredentialRequest(options.toList())
    }
}

class GetCredentialResponse(val credential: Credential)

abstract class CredentialOption(val type: String, val requestData: Bundle)

/** googleid's options call the constructor that takes allowedProviders by default. */
open class GetCustomCredentialOption(
    type: String,
    requestData: Bundle,
    val candidateQueryData: Bundle,
    val isSystemProviderRequired: Boolean,
    val isAutoSelectAllowed: Boolean = false,
    val allowedProviders: Set<android.content.ComponentName> = emptySet(),
) : CredentialOption(type, requestData)
