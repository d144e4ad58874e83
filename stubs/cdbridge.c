/* Stand-in for cdbridge_x64/x86, the Windows library that embeds the ChemDraw ActiveX control
   in an AWT canvas: each control is a handle to its bounds and its document, kept in memory. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define FN(name) JNICALL Java_com_im_ijc_sketchreg_chemdraw_bridge_ChemDrawBridge_##name

typedef struct { int x, y, width, height, format; char *text; } Control;

static Control **controls; /* by handle; handle 0 is no control */
static int count;

static Control *control(jint handle) {
    return handle > 0 && handle <= count ? controls[handle] : NULL;
}

JNIEXPORT jint FN(installControl)(JNIEnv *env, jclass cls, jobject comp, jint x, jint y, jint height, jint width) {
    controls = realloc(controls, (count + 2) * sizeof *controls);
    controls[++count] = calloc(1, sizeof(Control));
    return count;
}

JNIEXPORT jint FN(resizeControl)(JNIEnv *env, jclass cls, jint handle, jint x, jint y, jint width, jint height) {
    Control *c = control(handle);
    if (c) *c = (Control) { x, y, width, height, c->format, c->text };
    return c != NULL;
}

JNIEXPORT void FN(releaseControl)(JNIEnv *env, jclass cls, jint handle) {
    Control *c = control(handle);
    if (c) free(c->text), free(c), controls[handle] = NULL;
}

JNIEXPORT void FN(setControlData)(JNIEnv *env, jclass cls, jint handle, jint format, jstring value, jint hideImplicitH) {
    Control *c = control(handle);
    if (!c) return;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    free(c->text);
    c->text = strdup(text);
    c->format = format;
    (*env)->ReleaseStringUTFChars(env, value, text);
}

JNIEXPORT jstring FN(getControlData)(JNIEnv *env, jclass cls, jint handle, jint format) {
    Control *c = control(handle);
    return (*env)->NewStringUTF(env, c && c->text && c->format == format ? c->text : "");
}

JNIEXPORT void FN(activate)(JNIEnv *env, jclass cls, jint handle) {
    /* the control takes the focus: nothing to keep */
}
