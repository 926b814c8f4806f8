/*
 * Shows a short debug toast and writes the message at the error and assert log levels when a
 * package with the hard-coded name is installed on the device. Otherwise it shows the toast only
 * when the stored checkupdate value is "100", and it does nothing more.
 */
package com.NorroRa.AutoRemoveBackgroundChanger.ADMODULE_Controller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

public class ToastFile {
    public static void MessageInfo(Context context, String Title, String MESSAGE) {
        if (appInstalledOrNot(context, "com.NorroRa.AutoRemoveBackgroundChanger")) {
            Toast.makeText(context, Title + " = MESSAGE = " + MESSAGE, Toast.LENGTH_SHORT).show();

            Log.e("#@" + Title, MESSAGE);
            Log.println(Log.ASSERT, " + Error     " + Title, "Error   " + MESSAGE);
        } else if (PREFPreference_Manager.getcheckupdate().equals("100")) {
            Toast.makeText(context, Title + " = MESSAGE = " + MESSAGE, Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * Returns true when getPackageInfo finds the package, and false when it throws
     * NameNotFoundException.
     */
    private static boolean appInstalledOrNot(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return false;
    }
}
