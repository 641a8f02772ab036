package com.valsafen.android.internal.web

/**
 * Maps web page permission resources (PermissionRequest.RESOURCE_*) to the Android permissions
 * they need.
 */
class PermissionMapper(private val resourcePermissions: Map<String, List<String>>) {

    /** The Android permissions to ask for so that [resources] can be granted. */
    fun requiredPermissions(resources: Array<String>): Array<String> =
        resources.flatMap { resourcePermissions[it].orEmpty() }.distinct().toTypedArray()

    /**
     * The resources whose Android permissions were all granted; a resource with no known
     * permission is not granted.
     */
    fun grantedResources(resources: Array<String>, permissionToGranted: Map<String, Boolean>): Array<String> =
        resources.filter { resource ->
            val permissions = resourcePermissions[resource]
            !permissions.isNullOrEmpty() && permissions.all { permissionToGranted[it] == true }
        }.toTypedArray()
}
