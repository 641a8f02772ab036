/*
 * Forwards scan results from the platform scanner to BleScanner.handleScanResult and reacts to
 * scan failures by writing the scanner's package-visible adapter and flag fields directly.
 */
package net.pelvevik.android.ips;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import com.valsafen.android.internal.dy0.c;

import java.util.List;

final class BleScanCallback extends ScanCallback {

    final BleScanner scanner;

    BleScanCallback(BleScanner scanner) {
        super();
        this.scanner = scanner;
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // Batch results are passed on without a null check; handleScanResult does its own.
        for (ScanResult result : results) {
            scanner.handleScanResult(result);
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        Log.e(c.a(""), StringLookup.lookup("").concat(String.valueOf(errorCode)));

        // Every code is logged above; only a registration failure leads to further action.
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                break;
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                try {
                    // The flag is set before disable() and reset if that call throws, so it stays
                    // true only when disabling was attempted without an exception.
                    scanner.adapterDisabled = true;
                    scanner.bluetoothAdapter.disable();
                } catch (Exception e) {
                    scanner.adapterDisabled = false;
                    Log.e(c.a(""), StringLookup.lookup(""), e);
                }
                break;
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                break;
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                break;
            case ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES:
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        // Results without a scan record are dropped here, so handleScanResult's own null branch is
        // not reached from this path.
        if (result == null || result.getScanRecord() == null) {
            return;
        }

        scanner.handleScanResult(result);
    }
}
