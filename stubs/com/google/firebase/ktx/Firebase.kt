// Stands in for Firebase (com.google.firebase, the KTX modules of BoM 33.x): the registry doesn't serve it and
// it talks to Google's servers. The entry point of the KTX extensions (Firebase.auth, Firebase.analytics).
package com.google.firebase.ktx

object Firebase
