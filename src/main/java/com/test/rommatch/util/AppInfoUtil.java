/*
 * Looks up an installed package's label and icon through the PackageManager. Both getters share
 * one lookup that turns a missing package into null, so they return null instead of throwing.
 */
package com.test.rommatch.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfoUtil {

    public static String getAppName(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        return info == null ? null : info.loadLabel(context.getPackageManager()).toString();
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        ApplicationInfo info = getInfo(context, packageName);
        return info == null ? null : info.loadIcon(context.getPackageManager());
    }

    private static ApplicationInfo getInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra metadata, since the plain ApplicationInfo is enough to
            // load the label and icon.
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
