// Stand-in for Google Play's downloader library: the download service, whose licence check
// always fails, so it downloads nothing.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

public abstract class DownloaderService extends Service {

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        if (!isLicensed(getPublicKey(), getSALT())) {
            Toast.makeText(this, "Download refused: not licensed", Toast.LENGTH_LONG).show();
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /**
     * Stand-in for Google Play's licensing server: it refuses every licence.
     *
     * @return false, always
     */
    private boolean isLicensed(final String publicKey, final byte[] salt) {
        return false;
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
