/*
 * Asks the expansion downloader whether the main data file must be fetched; if so, it finishes and
 * leaves the download service running, otherwise it records the file's path and shows a GL surface
 * whose renderer is this activity. The first surface size opens that file and passes its
 * descriptor, length, the app's files directory and the surface size to Native. After that, each
 * frame calls Native.step, and touches, accelerometer readings, the back key and lifecycle changes
 * are forwarded to Native. The stream field ensures Native.initialise runs once.
 */
package com.velteno.ibomberdefencepacific.android.rowgplay;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;

import java.io.FileInputStream;
import java.io.IOException;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** The launcher: downloads the data file if needed, else runs the game */
public class iBDPActivity extends Activity implements GLSurfaceView.Renderer, SensorEventListener {

    /**
     * Path of the main expansion file for the installed version code; set only when no download is
     * needed.
     */
    private String dataFile;
    private GLSurfaceView view;
    /**
     * Non-null once Native has been initialised, so later size changes such as rotation do not
     * initialise it again.
     */
    private FileInputStream stream;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (DownloaderClientMarshaller.startDownloadServiceIfRequired(this, getIntent(),
                    iBDPDownloaderService.class) != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                // Finishing inside onCreate makes the platform skip onResume, so view stays null
                // and onDestroy skips Native.quit.
                finish();
                return;
            }
            final int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            dataFile = Helpers.generateSaveFileName(this,
                    Helpers.getExpansionAPKFileName(this, true, versionCode));
        } catch (final PackageManager.NameNotFoundException e) {
            // Looking up this app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        view = new GLSurfaceView(this);
        view.setRenderer(this);
        setContentView(view);
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        // This callback runs on each size change, not just the first.
        if (stream != null) {
            return;
        }
        try {
            // It stays open: the engine reads through it.
            stream = new FileInputStream(dataFile);
            // Offset 0 with the channel size hands over the whole file, so a 4-byte file with a
            // 480x800 surface gives initialise(fd, 0, 4, dir, 480, 800).
            Native.initialise(stream.getFD(), 0, stream.getChannel().size(), getFilesDir().getPath(),
                    width, height);
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        Native.step();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The action index applies only to down and up actions; for ACTION_MOVE the loop below
        // reports every pointer instead.
        final int index = event.getActionIndex();
        final int id = event.getPointerId(index);
        // Casting truncates fractional pixel positions, so 10.7 becomes 10.
        final int x = (int) event.getX(index);
        final int y = (int) event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                Native.touchBegan(id, x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                Native.touchEnded(id, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    Native.touchMoved(event.getPointerId(i), (int) event.getX(i), (int) event.getY(i));
                }
                break;
        }
        // Returning true for every action, including those not in the switch, marks all touches as
        // consumed.
        return true;
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // values holds acceleration along the device x, y and z axes.
        Native.setAccelerometer(event.values[0], event.values[1], event.values[2]);
    }

    @Override
    public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        final SensorManager sensors = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Registered here and unregistered in onPause, so readings stop while the activity is
        // paused.
        sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
        view.onResume();
        Native.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
        // The suspend and pause steps undo onResume's steps in reverse order.
        Native.suspend();
        view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (view != null) {
            Native.quit();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does not finish the activity; the engine handles it.
        Native.backPressed();
    }
}
