package net.pelvevik.android.ips;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the Bluetooth adapter's state for the scanner: when the adapter comes on, a scan that
 * could not start is resumed; when the scanner itself switched the adapter off (to recover from
 * a failed registration), it is switched on again.
 */
final class ScannerReceiver extends BroadcastReceiver {

    private final BleScanner scanner;

    ScannerReceiver(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON && scanner.started) {
            scanner.resume();
        } else if (state == BluetoothAdapter.STATE_OFF && scanner.adapterDisabled) {
            scanner.adapterDisabled = false;
            scanner.bluetoothAdapter.enable();
        }
    }
}
