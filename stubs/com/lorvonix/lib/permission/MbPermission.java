/** Stand-in for the host permission library: checks and asks for runtime permissions through the framework. */
package com.lorvonix.lib.permission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * {@code MbPermission.with(context).request(result, permissions...)}: when every permission is
 * already granted, {@link RequestResult#onGranted} is called at once; otherwise the missing ones
 * are asked for through the activity's result registry (the system permission dialog, i.e.
 * ActivityCompat.requestPermissions) and the answer is reported when it comes. A context that is
 * not a {@link ComponentActivity} cannot show the system dialog, so the missing permissions are
 * reported as denied at once. Nothing is granted by this class itself.
 */
public final class MbPermission {
    private static final AtomicInteger REQUEST_SEQUENCE = new AtomicInteger();

    private final Context context;

    private MbPermission(Context context) {
        this.context = context;
    }

    public static MbPermission with(Context context) {
        return new MbPermission(context);
    }

    /** True when every permission is granted, without asking. */
    public static boolean checkWithOutRequest(Context context, String[] permissions) {
        return PermissionChecker.checkWithOutRequest(context, permissions);
    }

    public void request(final RequestResult result, String... permissions) {
        final List<String> requested = permissions == null
                ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(permissions));
        List<String> missing = new ArrayList<>();
        for (String permission : requested) {
            if (context == null
                    || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (result != null) {
                result.onGranted(requested);
            }
            return;
        }
        final ComponentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            if (result != null) {
                result.onDenied(missing, new ArrayList<String>());
            }
            return;
        }
        final ActivityResultLauncher<?>[] launcherHolder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                "MbPermission#" + REQUEST_SEQUENCE.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> answer) {
                        if (launcherHolder[0] != null) {
                            launcherHolder[0].unregister();
                        }
                        report(activity, requested, answer, result);
                    }
                });
        launcherHolder[0] = launcher;
        launcher.launch(missing.toArray(new String[0]));
    }

    /** Reports the requested permissions as the user's answer (or an earlier grant) left them. */
    private static void report(Activity activity, List<String> requested, Map<String, Boolean> answer,
                               RequestResult result) {
        if (result == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> alwaysDenied = new ArrayList<>();
        for (String permission : requested) {
            boolean granted = (answer != null && Boolean.TRUE.equals(answer.get(permission)))
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    alwaysDenied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            result.onGranted(requested);
        } else {
            result.onDenied(denied, alwaysDenied);
        }
    }

    private static ComponentActivity findActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof ComponentActivity) {
                return (ComponentActivity) current;
            }
            if (current instanceof Activity || !(current instanceof ContextWrapper)) {
                return null;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }
}
