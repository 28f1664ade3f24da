// Stands in for Firebase Auth (com.google.firebase:firebase-auth): the registry doesn't serve it and it signs in
// at Google's servers. A plain stand-in: signing in with a credential succeeds and makes its user current.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        // Any credential signs in at once and never fails; Firebase Auth verifies the credential
        // with its servers and may fail.
        currentUser = FirebaseUser(credential)
        return Task(true)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}

open class AuthCredential internal constructor(val provider: String)

class AuthResult private constructor()

/** The user signed in with the credential. */
class FirebaseUser internal constructor(private val credential: AuthCredential)

object GoogleAuthProvider {
    private class GoogleAuthCredential(val idToken: String?, val accessToken: String?) : AuthCredential("google.com")

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = GoogleAuthCredential(idToken, accessToken)
}
