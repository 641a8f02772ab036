/*
 * Injects services from the app component: the push service's injector call copies the app's push
 * notification manager into that service's field.
 */
package com.valsafen.android.internal.component

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent

/** One service's component: injects the service. */
internal class ServiceComponentImpl(private val app: AppComponent, private val service: Service) :
    ServiceComponent,
    GeneratedComponent,
    com.valsafen.android.internal.notification.FirebaseServiceInjector {

    // Push
    override fun injectFirebaseService(service: com.dravono.apps.android.notification.FirebaseService) {
        service.notificationManager = app.pushNotificationManager
    }
}
