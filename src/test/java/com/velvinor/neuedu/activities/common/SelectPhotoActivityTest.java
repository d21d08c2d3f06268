/*
 * Tests both ways the photo screen returns a picture: an album pick through ACTION_GET_CONTENT,
 * and a camera capture whose result arrives after the screen was recreated. Results are read back
 * with Matisse.obtainPathResult, so the screen must put the paths into its result intent the way
 * Matisse reads them. TemporaryFolder gives the album case a real file that is deleted after the
 * test.
 */
package com.velvinor.neuedu.activities.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.velvinor.neuedu.R;
import com.zhihu.matisse.Matisse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectPhotoActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void photoPickedFromTheAlbumComesBackAsAPath() throws Exception {
        // Five arbitrary bytes, only compared for equality. The returned path must hold this same
        // content.
        byte[] image = {1, 2, 3, 4, 5};
        File picked = folder.newFile("picked.jpg");
        Files.write(picked.toPath(), image);
        SelectPhotoActivity activity = Robolectric.buildActivity(SelectPhotoActivity.class).setup().get();

        activity.findViewById(R.id.btn_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Feeds the picker's answer back as a file Uri, as if the picker had returned it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> paths = Matisse.obtainPathResult(shadowOf(activity).getResultIntent());
        assertEquals(1, paths.size());
        // Compares content rather than paths, so the returned file can be any path whose bytes
        // match.
        assertArrayEquals(image, Files.readAllBytes(new File(paths.get(0)).toPath()));
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedComesBackAsAPath() {
        // Camera permission is granted up front, so the take-photo path is not held back by a
        // missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        ActivityController<SelectPhotoActivity> controller = Robolectric.buildActivity(SelectPhotoActivity.class).setup();
        controller.get().findViewById(R.id.btn_take_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Records both the capture intent and the request code, which the result delivered later
        // must reuse.
        ShadowActivity.IntentForResult take = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());

        // The system drops the screen while the camera app is in front and builds it again for the result.
        SelectPhotoActivity activity = controller.recreate().get();
        activity.onActivityResult(take.requestCode, Activity.RESULT_OK, new Intent());

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> paths = Matisse.obtainPathResult(shadowOf(activity).getResultIntent());
        assertEquals(1, paths.size());
        assertTrue(paths.get(0).endsWith(".jpg"));
    }
}
