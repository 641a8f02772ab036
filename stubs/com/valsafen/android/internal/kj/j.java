// Stand-in for the floor-plan SDK's route model (not served); the app only passes it on.
package com.valsafen.android.internal.kj;

public class j {
}
