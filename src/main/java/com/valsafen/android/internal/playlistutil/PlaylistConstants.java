/*
 * Declares a holder class with no members; its private constructor blocks instances.
 */
package com.valsafen.android.internal.playlistutil;

public final class PlaylistConstants {

	// static class
	private PlaylistConstants() {
	}
}
