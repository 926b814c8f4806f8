/*
 * Stand-in for the native library libAutoRemoveBackgroundChanger, which is not part of the
 * project. MyAppControl.stringFromJNI() returns the settings server's base URL: here it is read
 * from the system property "autoback.settings.url", else from the environment variable
 * AUTOBACK_SETTINGS_URL (README). It holds no address of its own; unset, it returns "".
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_NorroRa_AutoRemoveBackgroundChanger_MyAppControl_stringFromJNI(JNIEnv *env, jclass cls) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jobject value = (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "autoback.settings.url"));
    if (value != NULL) return (jstring) value;
    const char *url = getenv("AUTOBACK_SETTINGS_URL");
    return (*env)->NewStringUTF(env, url != NULL ? url : "");
}
