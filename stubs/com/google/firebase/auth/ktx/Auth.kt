// Stands in for firebase-auth-ktx: the registry doesn't serve it (see com.google.firebase.auth.FirebaseAuth).
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
