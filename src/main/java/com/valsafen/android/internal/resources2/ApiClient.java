package com.valsafen.android.internal.resources2;

/** The client that analytics events are sent through. */
public class ApiClient {
}
