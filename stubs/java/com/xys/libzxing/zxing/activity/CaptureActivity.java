/*
 * Stand-in for com.xys.libzxing CaptureActivity (camera QR scanner; a camera device is not
 * rebuilt). It finishes at once with RESULT_CANCELED, so callers see "no scan"; a real scan
 * would return the decoded text in the "result" extra.
 */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
