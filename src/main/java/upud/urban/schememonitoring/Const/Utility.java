package upud.urban.schememonitoring.Const;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission checks before the camera opens, and the progress dialog of a server call. A check
 * that is not granted yet asks for the permissions with request code 123, which the calling
 * activity's onRequestPermissionsResult handles.
 */
public class Utility {
    public static final int MY_PERMISSIONS_REQUEST = 123;

    /** The camera. */
    public static boolean checkPermission(Activity activity) {
        return check(activity, Manifest.permission.CAMERA);
    }

    /** The camera, and on Android 9 and older the shared storage the photos are written to. */
    public static boolean checkPermissionwrite(Activity activity) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            return check(activity, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return check(activity, Manifest.permission.CAMERA);
    }

    private static boolean check(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), MY_PERMISSIONS_REQUEST);
        return false;
    }

    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
}
