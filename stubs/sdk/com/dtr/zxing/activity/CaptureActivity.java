// Stand-in for the QR-code scanner screen (a camera device). It returns at once the text a test
// hands it through setScanResult, in the extra "result" with RESULT_OK, else it cancels.
package com.dtr.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static volatile String scanResult;

    /** Sets the text the next scans read (null: the user cancels the scan). */
    public static void setScanResult(String result) {
        scanResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = scanResult;
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("result", result);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
