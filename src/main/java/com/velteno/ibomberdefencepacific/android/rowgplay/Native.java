/*
 * Declares static entry points implemented in the native "game" library, which the static block
 * loads when the class is first initialised, before any of these methods can run; lifecycle,
 * sensor, frame-step, back-key and touch events cross into native code through them.
 */
package com.velteno.ibomberdefencepacific.android.rowgplay;

import java.io.FileDescriptor;

/** Class provides hooks into the C/C++ code */
public class Native {
	static {
		// Load the game library
		System.loadLibrary("game");
	}
    
    /**
     * Passes a file descriptor with an offset and length, together with the app data directory and
     * the width and height.
     */
    public static native void initialise(FileDescriptor fd, final long offset, final long length, String appDataDir, int width, int height);
    public static native void setAccelerometer(float x,float y,float z);
    public static native void resume();
    public static native void suspend();
	public static native void quit();
    public static native void step();
    public static native void backPressed();
    
    public static native void touchBegan(int button, int x, int y);
    public static native void touchMoved(int button, int x, int y);
    public static native void touchEnded(int button, int x, int y);
}
