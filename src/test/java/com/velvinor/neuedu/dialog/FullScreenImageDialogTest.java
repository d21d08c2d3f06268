/*
 * Opens the 我的 page, taps the avatar and checks that the latest dialog is a FullScreenImageDialog
 * showing the very same Bitmap object as the avatar. It then taps the picture and checks that the
 * dialog has closed.
 */
package com.velvinor.neuedu.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.velvinor.neuedu.R;
import com.velvinor.neuedu.ServerRule;
import com.velvinor.neuedu.activities.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FullScreenImageDialogTest {
    @Rule
    public ServerRule server = new ServerRule();

    /** Tapping the avatar on 我的 shows it full screen; tapping the picture closes it. */
    @Test
    public void avatarOpensFullScreenAndTapCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlMe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView avatar = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_home + ":3").getView().findViewById(R.id.img_avatar);

        avatar.performClick();
        // Runs the work posted by the click, so the dialog is shown before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FullScreenImageDialog);
        ImageView image = dialog.findViewById(R.id.iv_image);
        // The check is by identity, so it passes only when the dialog's drawable wraps the same
        // Bitmap instance the avatar holds, not an equal copy.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap()
                == ((BitmapDrawable) avatar.getDrawable()).getBitmap());

        image.performClick();
        // Lets the dismissal finish on the main looper before isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
