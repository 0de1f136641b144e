/*
 * native-lib: the backend's URLs that the splash, More apps and update screens fetch.
 * BACKEND_URL is the backend's base address, a build setting (Maven property backend.url).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_ixsanix_hisnehaseenhindi_Activity_HisnSplashActivity_customurl(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, BACKEND_URL "/customads.json");
}

JNIEXPORT jstring JNICALL
Java_com_ixsanix_hisnehaseenhindi_Activity_HisnSplashActivity_url(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, BACKEND_URL "/addata.json");
}

JNIEXPORT jstring JNICALL
Java_com_ixsanix_hisnehaseenhindi_Activity_HisnMoreActivity_moreurl(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, BACKEND_URL "/moreapps.json");
}

JNIEXPORT jstring JNICALL
Java_com_ixsanix_hisnehaseenhindi_Activity_HisnUpdateActivity_updateurl(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, BACKEND_URL "/update.json");
}
