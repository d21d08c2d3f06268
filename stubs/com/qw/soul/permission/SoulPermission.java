// Stand-in for SoulPermission (com.qw.soul.permission), which no registry serves. Only the member this app
// calls: asks the top activity (as utilcode tracks it) for the permissions that are not granted yet.
package com.qw.soul.permission;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks each permission against the top activity and answers at once when all are granted.
 * Otherwise it registers a one-shot launcher on that activity's result registry, asks only for the
 * missing names, and unregisters when the answer comes. The top activity must be a
 * ComponentActivity, or the cast throws.
 */
public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        String[] names = permissions.getPermissionsString();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            listener.onAllPermissionOk(results(names, null));
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("SoulPermission#" + System.identityHashCode(listener),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<Permission> refused = new ArrayList<>();
                    for (Permission permission : results(names, result)) {
                        if (!permission.isGranted()) {
                            refused.add(permission);
                        }
                    }
                    if (refused.isEmpty()) {
                        listener.onAllPermissionOk(results(names, result));
                    } else {
                        listener.onPermissionDenied(refused.toArray(new Permission[0]));
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /** Each name with its state: granted before the request, or as the request answered. */
    private static Permission[] results(String[] names, Map<String, Boolean> answered) {
        Permission[] permissions = new Permission[names.length];
        for (int i = 0; i < names.length; i++) {
            boolean granted = answered == null || !answered.containsKey(names[i]) || Boolean.TRUE.equals(answered.get(names[i]));
            permissions[i] = new Permission(names[i], granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        }
        return permissions;
    }
}
