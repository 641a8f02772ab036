/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package com.valsafen.android.internal.expofp

class MapsModuleVersion
