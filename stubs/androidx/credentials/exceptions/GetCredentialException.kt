// Stands in for androidx.credentials 1.2.0: the registry serves it, but on API 34 and up (Robolectric runs SDK 35)
// it always hands requests to the platform's credential service, which Robolectric only mocks with a binder that
// never answers; a provider named in the manifest is read only below API 34. Google's sign-in service behind
// it is stood in here too. The real googleid library (GetGoogleIdOption, GoogleIdTokenCredential) builds on
// these classes.
package androidx.credentials.exceptions

abstract class GetCredentialException(val type: String, val errorMessage: CharSequence? = null) :
    Exception(errorMessage?.toString())

class NoCredentialException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL", errorMessage)

class GetCredentialCancellationException(errorMessage: CharSequence? = null) :
    GetCredentialException("android.credentials.GetCredentialException.TYPE_USER_CANCELED", errorMessage)
