// Stand-in for Google Play's downloader library: its helpers that name the expansion files.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

public class Helpers {

    public static String getExpansionAPKFileName(final Context c, final boolean mainFile,
            final int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    public static String generateSaveFileName(final Context c, final String fileName) {
        return Environment.getExternalStorageDirectory() + "/Android/obb/" + c.getPackageName()
                + "/" + fileName;
    }
}
