/*
 * hello-oboe: the app's own native library, loaded by SplitActivity and CameraActivity.
 * It opens, reads, seeks and closes the stem WAV files (16-bit PCM) and writes SplitActivity's
 * output WAV (48 kHz, stereo, 16-bit). Reads give `frames` frames of `channels` ints holding the
 * 16-bit sample values; past the end, or for a file that isn't there, they give silence. Seek
 * positions are frames. Built with gcc against the JDK headers, loaded via java.library.path.
 */
#include <jni.h>
#include <fcntl.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

/* One open stem: data is the offset of its samples, size their bytes (-1: up to the end of the
 * file, for a header that a writer has not finished), pos the next frame to read. */
typedef struct { int fd, channels; int64_t data, size, pos; } Stem;

enum { SPLIT_VOCAL, SPLIT_OTHER, CAMERA_BASS, CAMERA_DRUM, CAMERA_OTHER, CAMERA_PIANO, CAMERA_VOCAL };
static Stem stems[] = {{-1}, {-1}, {-1}, {-1}, {-1}, {-1}, {-1}};
static int outputFd = -1;
static int64_t outputBytes;

static uint32_t get32(const unsigned char *b) {
    return b[0] | b[1] << 8 | b[2] << 16 | (uint32_t) b[3] << 24;
}

static void put32(unsigned char *b, uint32_t v) {
    b[0] = v; b[1] = v >> 8; b[2] = v >> 16; b[3] = v >> 24;
}

static int openPath(JNIEnv *env, jstring path, int flags) {
    if (path == NULL) {
        return -1;
    }
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(p, flags, 0644);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return fd;
}

static void closeStem(Stem *s) {
    if (s->fd >= 0) {
        close(s->fd);
    }
    s->fd = -1;
}

/* Opens path, or cachePath when path can't be opened, and finds the fmt and data chunks; other
 * chunks (LIST...) are skipped. Anything but 16-bit PCM leaves the stem closed (silent). */
static void openStem(JNIEnv *env, Stem *s, jstring path, jstring cachePath) {
    unsigned char b[24];
    int64_t off = 12;
    closeStem(s);
    s->fd = openPath(env, path, O_RDONLY);
    if (s->fd < 0) {
        s->fd = openPath(env, cachePath, O_RDONLY);
    }
    s->channels = 0;
    s->data = -1;
    s->pos = 0;
    if (s->fd < 0 || pread(s->fd, b, 12, 0) != 12 || memcmp(b, "RIFF", 4) || memcmp(b + 8, "WAVE", 4)) {
        closeStem(s);
        return;
    }
    while (pread(s->fd, b, 8, off) == 8) {
        uint32_t n = get32(b + 4);
        if (!memcmp(b, "fmt ", 4) && pread(s->fd, b + 8, 16, off + 8) == 16 && (b[22] | b[23] << 8) == 16) {
            s->channels = b[10] | b[11] << 8;
        } else if (!memcmp(b, "data", 4)) {
            s->data = off + 8;
            s->size = n == 0 || n == 0xFFFFFFFFu ? -1 : (int64_t) n;
            break;
        }
        off += 8 + (int64_t) n + (n & 1);
    }
    if (s->data < 0 || s->channels <= 0) {
        closeStem(s);
    }
}

/* Fills frames x channels ints from the current frame on and moves on by frames. A mono file
 * fills every channel; extra file channels are dropped. */
static void readStem(JNIEnv *env, Stem *s, jintArray buffer, jint frames, jint channels) {
    jint *out = calloc((size_t) frames * channels + 1, sizeof(jint));
    if (s->fd >= 0) {
        int block = s->channels * 2;
        int64_t start = s->data + s->pos * block;
        int64_t want = (int64_t) frames * block;
        if (s->size >= 0 && want > s->data + s->size - start) {
            want = s->data + s->size - start;
        }
        unsigned char *raw = malloc(want > 0 ? want : 1);
        ssize_t got = want > 0 ? pread(s->fd, raw, want, start) : 0;
        for (int64_t i = 0; i < got / block; i++) {
            for (int c = 0; c < channels; c++) {
                unsigned char *p = raw + i * block + 2 * (c < s->channels ? c : s->channels - 1);
                out[i * channels + c] = (int16_t) (p[0] | p[1] << 8);
            }
        }
        free(raw);
    }
    s->pos += frames;
    (*env)->SetIntArrayRegion(env, buffer, 0, frames * channels, out);
    free(out);
}

static void writeHeader(void) {
    unsigned char h[44];
    memcpy(h, "RIFF", 4);
    put32(h + 4, 36 + outputBytes);
    memcpy(h + 8, "WAVEfmt ", 8);
    put32(h + 16, 16);
    put32(h + 20, 1 | 2 << 16);         /* PCM, 2 channels */
    put32(h + 24, 48000);
    put32(h + 28, 48000 * 4);
    put32(h + 32, 4 | 16 << 16);        /* 4 bytes a frame, 16 bits a sample */
    memcpy(h + 36, "data", 4);
    put32(h + 40, outputBytes);
    if (pwrite(outputFd, h, 44, 0) != 44) {
        outputBytes = 0;
    }
}

#define JNI(Class, name) JNIEXPORT void JNICALL Java_geeks_appz_noisereducer_##Class##_##name
#define STEM(Class, Name, i) \
    JNI(Class, jniReadFile##Name)(JNIEnv *env, jobject self, jintArray buffer, jint frames, jint channels) { \
        readStem(env, &stems[i], buffer, frames, channels); \
    } \
    JNI(Class, jniSeekFile##Name)(JNIEnv *env, jobject self, jint pos) { \
        stems[i].pos = pos < 0 ? 0 : pos; \
    } \
    JNI(Class, jniCloseFile##Name)(JNIEnv *env, jobject self, jstring path) { \
        closeStem(&stems[i]); \
    }
#define SPLIT_STEM(Name, i) STEM(split_SplitActivity, Name, i) \
    JNI(split_SplitActivity, jniOpenFile##Name)(JNIEnv *env, jobject self, jstring path, jstring cachePath) { \
        openStem(env, &stems[i], path, cachePath); \
    }
#define CAMERA_STEM(Name, i) STEM(camera_CameraActivity, Name, i) \
    JNI(camera_CameraActivity, jniOpenFile##Name)(JNIEnv *env, jobject self, jstring path) { \
        openStem(env, &stems[i], path, NULL); \
    }

SPLIT_STEM(Vocal, SPLIT_VOCAL)
SPLIT_STEM(Other, SPLIT_OTHER)
CAMERA_STEM(Bass, CAMERA_BASS)
CAMERA_STEM(Drum, CAMERA_DRUM)
CAMERA_STEM(Other, CAMERA_OTHER)
CAMERA_STEM(Piano, CAMERA_PIANO)
CAMERA_STEM(Vocal, CAMERA_VOCAL)

/* Finishes the output: the header gets the sizes of the frames written. */
JNI(split_SplitActivity, jniCloseFileOutput)(JNIEnv *env, jobject self, jstring path) {
    if (outputFd >= 0) {
        writeHeader();
        close(outputFd);
    }
    outputFd = -1;
}

/* The output is always 48 kHz stereo 16-bit. The third argument (ExportCallback passes the frame
 * count rounded down to 1024) is not needed: the header is written again on close. */
JNI(split_SplitActivity, jniOpenFileOutput)(JNIEnv *env, jobject self, jstring path, jstring cachePath, jint numChannels) {
    Java_geeks_appz_noisereducer_split_SplitActivity_jniCloseFileOutput(env, self, path);
    outputFd = openPath(env, path, O_WRONLY | O_CREAT | O_TRUNC);
    if (outputFd < 0) {
        outputFd = openPath(env, cachePath, O_WRONLY | O_CREAT | O_TRUNC);
    }
    outputBytes = 0;
    if (outputFd >= 0) {
        writeHeader();
    }
}

/* Appends frames x channels samples from the start of buffer (ExportCallback: 1024, 2). */
JNI(split_SplitActivity, jniWriteFileOutput)(JNIEnv *env, jobject self, jstring path, jshortArray buffer, jint frames, jint channels) {
    if (outputFd < 0) {
        return;
    }
    int n = frames * channels;
    jshort *samples = malloc((size_t) n * sizeof(jshort) + 1);
    unsigned char *raw = malloc((size_t) n * 2 + 1);
    (*env)->GetShortArrayRegion(env, buffer, 0, n, samples);
    for (int i = 0; i < n; i++) {
        raw[2 * i] = samples[i];
        raw[2 * i + 1] = (uint16_t) samples[i] >> 8;
    }
    if (!(*env)->ExceptionCheck(env) && pwrite(outputFd, raw, (size_t) n * 2, 44 + outputBytes) == (ssize_t) n * 2) {
        outputBytes += (int64_t) n * 2;
    }
    free(samples);
    free(raw);
}
