// Stands in for androidx.credentials 1.2.0: the registry serves it, but on API 34 and up (Robolectric runs SDK 35)
// it always hands requests to the platform's credential service, which Robolectric only mocks with a binder that
// never answers; a provider named in the manifest is read only below API 34. Google's sign-in service behind
// it is stood in here too. The real googleid library (GetGoogleIdOption, GoogleIdTokenCredential) builds on
// these classes.
package androidx.credentials

import android.os.Bundle

abstract class Credential(val type: String, val data: Bundle)

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

/**
 * Data stays empty here; the library's holds the id and password.
 */
class PasswordCredential(val id: String, val password: String) :
    Credential("android.credentials.TYPE_PASSWORD_CREDENTIAL", Bundle())

class PublicKeyCredential(val authenticationResponseJson: String) :
    Credential("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", Bundle())
