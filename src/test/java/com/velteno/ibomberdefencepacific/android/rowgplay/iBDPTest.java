/*
 * Runs Robolectric tests of the launcher's two paths. With no expansion file, the activity
 * finishes and starts the download service, whose licence check refuses with a toast and stops the
 * service, and the alarm receiver starts the service again. With the file written first, the
 * activity runs a full lifecycle, and the calls Native received are checked against the lines the
 * test expects in game.log under the files directory.
 */
package com.velteno.ibomberdefencepacific.android.rowgplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.view.MotionEvent;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class iBDPTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void downloadStartsAtLauncherAndIsRefused() {
        // Only create runs, and no expansion file exists, so the launcher finishes at once.
        assertTrue(Robolectric.buildActivity(iBDPActivity.class).create().get().isFinishing());
        final Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(iBDPDownloaderService.class.getName(), intent.getComponent().getClassName());
        final iBDPDownloaderService service = Robolectric.buildService(iBDPDownloaderService.class,
                intent).create().startCommand(0, 1).get();
        assertEquals("Download refused: not licensed", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // The file is still missing, so the receiver is expected to start the same service again.
        new iBDPAlarmReceiver().onReceive(app, new Intent());
        assertEquals(intent.getComponent(), shadowOf(app).getNextStartedService().getComponent());
    }

    @Test
    public void gameRunsThroughNative() throws Exception {
        final File data = new File(Helpers.generateSaveFileName(app,
                Helpers.getExpansionAPKFileName(app, true, 1)));
        data.getParentFile().mkdirs();
        // Four bytes give the length 4 seen in the initialise line.
        Files.write(data.toPath(), "DATA".getBytes());
        final var controller = Robolectric.buildActivity(iBDPActivity.class).setup();
        final iBDPActivity activity = controller.get();
        // The renderer callbacks are called directly on the test thread, with null GL objects,
        // which the activity ignores.
        activity.onSurfaceChanged(null, 480, 800);
        activity.onDrawFrame(null);
        // One pointer with id 0 at (10, 20), producing "touchBegan 0 10 20".
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 20, 0));
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {1, 2, 3}).build());
        activity.onBackPressed();
        // pause yields suspend, and destroy yields quit because the view exists.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("initialise 0 4 480x800", "step", "touchBegan 0 10 20",
                "touchEnded 0 10 20", "setAccelerometer 1 2 3", "backPressed", "suspend", "quit"),
                Files.readAllLines(new File(activity.getFilesDir(), "game.log").toPath()));
        // With the file present, the receiver starts nothing.
        new iBDPAlarmReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
