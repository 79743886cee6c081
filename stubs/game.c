/* Stand-in for the game's C/C++ engine and its renderer, which are not rebuilt: each of Native's
   calls writes one line, its name and arguments, to game.log in the appDataDir that initialise
   was given, and to stderr before that. */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define NATIVE(name, ...) JNIEXPORT void JNICALL \
    Java_com_velteno_ibomberdefencepacific_android_rowgplay_Native_##name(JNIEnv *env, \
        jclass c __VA_ARGS__)
#define PLAIN(name) NATIVE(name) { say(#name); }
#define TOUCH(name) NATIVE(name, , jint b, jint x, jint y) { say(#name " %d %d %d", b, x, y); }

static FILE *out;

static void say(const char *format, ...) {
    FILE *f = out ? out : stderr;
    va_list args;
    va_start(args, format);
    vfprintf(f, format, args);
    va_end(args);
    fputc('\n', f);
    fflush(f);
}

NATIVE(initialise, , jobject fd, jlong offset, jlong length, jstring appDataDir, jint width,
        jint height) {
    const char *dir = (*env)->GetStringUTFChars(env, appDataDir, NULL);
    char path[4096];
    snprintf(path, sizeof path, "%s/game.log", dir);
    (*env)->ReleaseStringUTFChars(env, appDataDir, dir);
    out = fopen(path, "w");
    say("initialise %lld %lld %dx%d", (long long) offset, (long long) length, width, height);
}

NATIVE(setAccelerometer, , jfloat x, jfloat y, jfloat z) {
    say("setAccelerometer %g %g %g", x, y, z);
}

PLAIN(resume)
PLAIN(suspend)
PLAIN(quit)
PLAIN(step)
PLAIN(backPressed)
TOUCH(touchBegan)
TOUCH(touchMoved)
TOUCH(touchEnded)
