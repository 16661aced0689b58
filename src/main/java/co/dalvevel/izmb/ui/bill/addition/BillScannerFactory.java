/*
 * Builds the barcode scanner fragment for the bill screen and turns each scan into a bill id and
 * payment id for an OnBillScannedListener. createFragment goes through create and
 * createWithListener, which store the listener and install handleBarcode as the fragment's result
 * filter. GoogleBarcodeScannerFragment does the scanning, using the formats chosen in
 * createScanOptions.
 */
package co.dalvevel.izmb.ui.bill.addition;

import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.util.scanner.GoogleBarcodeScannerFragment;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;

import scan.ScanResult;

public class BillScannerFactory {

    public interface OnBillScannedListener {
        void onBillScanned(String billId, String paymentId);
    }

    public static Fragment createFragment(OnBillScannedListener listener) {
        return BillScannerFragment.create(listener);
    }

    public static class BillScannerFragment extends GoogleBarcodeScannerFragment {
        private OnBillScannedListener listener;

        @Override
        protected int getLayoutId() {
            return 2131231008;
        }

        @Override
        protected BarcodeScannerOptions createScanOptions() {
            return new BarcodeScannerOptions.Builder().setBarcodeFormats(2, 8, 8, 1, 64, 32)
                    .build();
        }

        static BillScannerFragment create(OnBillScannedListener listener) {
            return createWithListener(listener);
        }

        /**
         * Returns false when there is no listener, and true once the result is passed on. A
         * barcode that is not 26 characters is still forwarded: a 20-character code gives null for
         * both ids, and submitBill then shows its missing-value toast.
         */
        private static boolean handleBarcode(BillScannerFragment fragment, ScanResult barcode) {
            if (fragment.listener == null) return false;

            String billId = null;
            String paymentId = null;
            var text = barcode.text;
            // A bill barcode holds the 13-digit bill id followed by the 13-digit payment id
            if (text != null) {
                // substring(0, 13) takes indices 0 to 12 and substring(13, 26) takes indices 13 to
                // 25, splitting the text into two equal halves.
                if (text.length() == 26) {
                    billId = text.substring(0, 13);
                    paymentId = text.substring(13, 26);
                }
            }

            fragment.listener.onBillScanned(billId, paymentId);
            return true;
        }

        private static BillScannerFragment createWithListener(OnBillScannedListener listener) {
            var fragment = new BillScannerFragment();
            fragment.listener = listener;
            // The lambda captures this same instance, so the filter always reports to the listener
            // stored on it.
            fragment.setResultFilter((barcode) -> BillScannerFactory.BillScannerFragment.handleBarcode(fragment, barcode));
            return fragment;
        }
    }
}
