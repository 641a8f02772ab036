// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.config;

/** The player's configuration, which a cast integration is set up with. */
public final class PlayerConfig {
}
