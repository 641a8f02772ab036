package com.valsafen.android.internal.e70

import javax.inject.Inject

/** Lets the chat channel screen pick images to send; injected into it. */
class v @Inject constructor()
