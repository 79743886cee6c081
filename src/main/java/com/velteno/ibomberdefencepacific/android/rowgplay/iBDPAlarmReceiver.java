package com.velteno.ibomberdefencepacific.android.rowgplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * Boilerplate callback code to support the download service
 */
public class iBDPAlarmReceiver extends BroadcastReceiver {

    /**
     * This method is called by the alarm manager. Forwards the intent to the client marshaller.
     * 
     * @param context The context of the application.
     * @param intent The intent that indicates the alarm.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            // The download service is started only if the marshaller decides a download is still
            // required.
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent,
                    iBDPDownloaderService.class);
        } catch (final PackageManager.NameNotFoundException e) {
            // A name lookup failure is only logged, so this alarm is dropped without retrying.
            e.printStackTrace();
        }
    }

}
