/*
 * Drives the QR scanner screen the way ZXing's IntentIntegrator launches it and checks that a
 * decoded code comes back as the activity result. No camera runs, so the test pulls the private
 * callback out of the scanner's BarcodeView by reflection and feeds it a QR result. It then
 * decodes the returned intent the same way the calling screen would.
 */
package com.velvinor.neuedu.activities.camp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CampScanActivityTest {

    /** Started as CampHomeActivity's IntentIntegrator starts it; the camera is not there, so the decoded code is handed to the scanner's own callback. */
    @Test
    public void scannedCodeIsHandedBackToTheCampHome() throws Exception {
        // A plain Activity is enough as the integrator's host, because only the intent it builds
        // is used.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentIntegrator integrator = new IntentIntegrator(home);
        integrator.setOrientationLocked(true);
        integrator.setCaptureActivity(CampScanActivity.class);
        // The beep's sound file can't be closed under Robolectric on JDK 17 (java.io is not opened), so it is off here.
        integrator.setBeepEnabled(false);
        // The scan intent names CampScanActivity as its target and carries the integrator's
        // settings, including the orientation lock and the beep switch.
        Intent intent = integrator.createScanIntent();
        CampScanActivity activity = Robolectric.buildActivity(CampScanActivity.class, intent).setup().get();

        BarcodeView barcodeView = activity.scanner.getBarcodeView();
        // The callback field is private to BarcodeView, so it is read through reflection.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        ((BarcodeCallback) callback.get(barcodeView)).barcodeResult(new BarcodeResult(
                new Result("https://camp.example/join?type=2&code=AB12", null, null, BarcodeFormat.QR_CODE), null));
        // Runs whatever the callback posted to the main looper, so the activity's finish and
        // result are in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Parsing with IntentIntegrator's own request code matches how the caller's
        // onActivityResult decodes the returned intent; getContents gives back the scanned text
        // unchanged.
        IntentResult result = IntentIntegrator.parseActivityResult(IntentIntegrator.REQUEST_CODE,
                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("https://camp.example/join?type=2&code=AB12", result.getContents());
    }
}
