package com.valsafen.android.internal.notification;

import com.dravono.apps.android.notification.FirebaseService;

/** Entry point installed in the service component; the push service uses it to get its fields filled. */
public interface FirebaseServiceInjector {
  void injectFirebaseService(FirebaseService firebaseService);
}
