/*
 * Stand-in for "yymedia", the media SDK's native core (audio and video engine, transport), which
 * the tree does not hold; the media device is not rebuilt. It takes the calls of
 * com.duowan.mobile.mediaproxy.MediaInterface and ChannelSession and keeps only what they can read
 * back: the session handle, the microphone and channel-voice switches, the configs set per key,
 * the loudspeaker and denoise switches. Commands (MediaInvoke types below 200) answer 1, the
 * close of the video live answers 0 as its caller expects, queries answer what was set or 0.
 * A prepared session is reported ready (event 127 through ChannelSession.handleMediaEvent, with
 * the channel prepared and state 1); no audio or video is captured, played or sent, so no other
 * media event comes back.
 */
#include <jni.h>
#include <string.h>
#include <time.h>

#define MIE_CREATE 1
#define MIE_RELEASE 2
#define MIE_PREPARE 4
#define ME_MEDIA_SDK_READY 127
#define MIE_VIDEO_LIVE_CLOSE 19
#define MIE_OPEN_MIC 23
#define MIE_CLOSE_MIC 24
#define MIE_SWITCH_CHANNEL_VOICE 43
#define MIE_SET_CONFIGS 52
#define MIE_IS_MIC_OPENED 200
#define MIE_IS_CHANNEL_VOICE_ENABLED 201
#define MIE_GET_CONFIG 202
#define MAX_CONFIGS 128

static int g_mic_open;
static int g_voice_enabled = 1;
static int g_loudspeaker;
static int g_denoise;
static int g_config_count;
static jint g_config_keys[MAX_CONFIGS];
static jint g_config_values[MAX_CONFIGS];

static jint read_int(const jbyte *p)
{
    const unsigned char *u = (const unsigned char *) p;
    return (jint) (u[0] | (u[1] << 8) | (u[2] << 16) | ((unsigned) u[3] << 24));
}

static void put_int(jbyte *p, jint v)
{
    int i;
    for (i = 0; i < 4; i++) {
        p[i] = (jbyte) ((unsigned) v >> (8 * i));
    }
}

/* Event 127 (MediaEvent.METMediaSdkReady): type, sid and sub-sid (8 bytes each), state. */
static void report_ready(JNIEnv *env, jobject session, const jbyte *prepare, jsize len)
{
    jbyte out[24];
    jclass cls;
    jmethodID post;
    jbyteArray data;
    if (len < 24) {
        return;
    }
    put_int(out, ME_MEDIA_SDK_READY);
    memcpy(out + 4, prepare + 8, 16);
    put_int(out + 20, 1);
    cls = (*env)->GetObjectClass(env, session);
    post = (*env)->GetMethodID(env, cls, "handleMediaEvent", "(I[B)V");
    data = (*env)->NewByteArray(env, sizeof(out));
    if (post == NULL || data == NULL) {
        (*env)->ExceptionClear(env);
        return;
    }
    (*env)->SetByteArrayRegion(env, data, 0, sizeof(out), out);
    (*env)->CallVoidMethod(env, session, post, ME_MEDIA_SDK_READY, data);
}

static void set_config(jint key, jint value)
{
    int i;
    for (i = 0; i < g_config_count; i++) {
        if (g_config_keys[i] == key) {
            g_config_values[i] = value;
            return;
        }
    }
    if (g_config_count < MAX_CONFIGS) {
        g_config_keys[g_config_count] = key;
        g_config_values[g_config_count++] = value;
    }
}

static jint get_config(jint key, jint fallback)
{
    int i;
    for (i = 0; i < g_config_count; i++) {
        if (g_config_keys[i] == key) {
            return g_config_values[i];
        }
    }
    return fallback;
}

/* MediaInterface */
JNIEXPORT jlong JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_InitMediaLibrary(JNIEnv *e, jobject o, jint v, jbyteArray p, jbyteArray d) { return 1; }
JNIEXPORT jint JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_DeinitMediaLibrary(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_NativeSetAndroidAudioDeviceObjects(JNIEnv *e, jobject o, jobject c) { return JNI_TRUE; }
JNIEXPORT jint JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_HandleAppGotoBackground(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_HandleAppBecomeForeground(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_InitVodDns(JNIEnv *e, jobject o, jobject c) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_MediaInterface_DeinitVodDns(JNIEnv *e, jobject o) { return JNI_TRUE; }

/* ChannelSession */
JNIEXPORT jlong JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_nGetTickCount(JNIEnv *e, jclass c)
{
    struct timespec ts;
    clock_gettime(CLOCK_MONOTONIC, &ts);
    return (jlong) ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

JNIEXPORT jlong JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_HandleInvokeEvent(JNIEnv *env, jobject o, jlong context, jint type, jbyteArray data)
{
    jsize len = data == NULL ? 0 : (*env)->GetArrayLength(env, data);
    jbyte buf[4096];
    jint result = 0;
    if (type == MIE_CREATE) {
        g_mic_open = 0;
        g_voice_enabled = 1;
        g_config_count = 0;
        return 1;
    }
    if (context == 0) {
        return 0;
    }
    if (len > (jsize) sizeof(buf)) {
        len = sizeof(buf);
    }
    if (len > 0) {
        (*env)->GetByteArrayRegion(env, data, 0, len, buf);
    }
    switch (type) {
    case MIE_RELEASE:
        g_mic_open = 0;
        return 1;
    case MIE_PREPARE:
        report_ready(env, o, buf, len);
        return 1;
    case MIE_VIDEO_LIVE_CLOSE:
        return 0;
    case MIE_OPEN_MIC:
        g_mic_open = 1;
        return 1;
    case MIE_CLOSE_MIC:
        g_mic_open = 0;
        return 1;
    case MIE_SWITCH_CHANNEL_VOICE:
        g_voice_enabled = len > 0 && buf[0] != 0;
        return 1;
    case MIE_IS_MIC_OPENED:
        return g_mic_open;
    case MIE_IS_CHANNEL_VOICE_ENABLED:
        return g_voice_enabled;
    case MIE_SET_CONFIGS:
        if (len >= 8) {
            jint n = read_int(buf + 4), i;
            for (i = 0; i < n && 8 + 8 * (i + 1) <= len; i++) {
                set_config(read_int(buf + 8 + 8 * i), read_int(buf + 12 + 8 * i));
            }
        }
        return 1;
    case MIE_GET_CONFIG:
        return len >= 8 ? get_config(read_int(buf), read_int(buf + 4)) : -1;
    default:
        result = type < 200 ? 1 : 0;
    }
    return result;
}

JNIEXPORT jlong JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_PushEncodedVideoData(JNIEnv *e, jobject o, jlong c, jbyteArray d, jint l, jint p, jint dt, jint f, jint t) { return c != 0; }
JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeSetLoudspeakerStatus(JNIEnv *e, jobject o, jboolean on) { g_loudspeaker = on; return JNI_TRUE; }
JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeGetLoudspeakerStatus(JNIEnv *e, jobject o) { return (jboolean) g_loudspeaker; }
JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeEnableDenoise(JNIEnv *e, jobject o, jboolean on) { g_denoise = on; }
JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeIsDenoiseEnabled(JNIEnv *e, jobject o) { return (jboolean) g_denoise; }
JNIEXPORT jint JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeGetSpeakerVolumeRange(JNIEnv *e, jobject o) { return 0; }
JNIEXPORT jint JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeGetSpeakerVolume(JNIEnv *e, jobject o) { return 0; }

/* The audio effect switches and settings: taken, nothing to apply them to. */
#define TAKE_BOOL(name) JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_##name(JNIEnv *e, jobject o, jboolean v) { }
#define TAKE_INT(name) JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_##name(JNIEnv *e, jobject o, jint v) { }
#define TAKE_VOLUME(name) JNIEXPORT jboolean JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_##name(JNIEnv *e, jobject o, jint v) { return JNI_TRUE; }
#define TAKE_NONE(name) JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_##name(JNIEnv *e, jobject o) { }
TAKE_VOLUME(NativeSetSpeakerVolume)
TAKE_VOLUME(NativeSetVirtualMicVolume)
TAKE_VOLUME(NativeSetVirtualSpeakerVolume)
TAKE_BOOL(NativeSetNewNsEnable)
TAKE_BOOL(NativeSetAgcEnable)
TAKE_BOOL(NativeSetVoiceBeauifyEnable)
TAKE_BOOL(NativeEnableReverb)
TAKE_BOOL(NativeEnableEqualizer)
TAKE_BOOL(NativeEnableCompressor)
TAKE_BOOL(NativeEnableVoiceChanger)
TAKE_BOOL(NativeEnableReverbEx)
TAKE_BOOL(NativeEnableVoiceChangerEx)
TAKE_BOOL(NativeEnableCaptureVolumeDisplay)
TAKE_BOOL(NativeEnableRenderVolumeDisplay)
TAKE_BOOL(NativeEnableReleaseWhenCloseMic)
TAKE_BOOL(NativeEnableStereoPlayWhenHeadsetIn)
TAKE_BOOL(NativeEnableDumpAudioEngineFile)
TAKE_BOOL(NativeEnableBeatTrackCallBack)
TAKE_INT(NativeSetReverbMode)
TAKE_INT(NativeSetReverbExMode)
TAKE_INT(NativeSetVeoMode)
TAKE_INT(NativeSetVoiceChangeSemitone)
TAKE_INT(NativeSetVoiceChangeSemitoneEx)
TAKE_INT(NativeSetBeatTrackDelay)
TAKE_NONE(NativeStartAudioPreview)
TAKE_NONE(NativeStopAudioPreview)
TAKE_NONE(NativeStopAudioSaver)
JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeSetEqGains(JNIEnv *e, jobject o, jintArray g) { }
JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeSetCompressorParam(JNIEnv *e, jobject o, jint a, jint b, jint c, jint d, jint f, jint g) { }
JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeSetVoiceBeauify(JNIEnv *e, jobject o, jint t, jfloat l, jfloat c) { }
JNIEXPORT void JNICALL Java_com_duowan_mobile_mediaproxy_ChannelSession_NativeStartAudioSaver(JNIEnv *e, jobject o, jstring p, jint l) { }
