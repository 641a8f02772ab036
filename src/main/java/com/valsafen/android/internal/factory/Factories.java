/*
 * Declares an empty final class that has no members.
 */
package com.valsafen.android.internal.factory;

public final class Factories {
}
