/*
 * libauto_crop: the native routines of cn.cyroro.scanner.common.SmartCropHelper that the app
 * calls, on interleaved pixel bytes (R, G, B[, A]; `level` is the channel count, 3 or 4).
 * Each returns 0 on success, 1 for sizes that don't fit, 2 when memory runs out.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <math.h>

static unsigned char clamp255(double v) {
    return v < 0 ? 0 : v > 255 ? 255 : (unsigned char) (v + 0.5);
}

/* Mean over a (2r+1) square, the window shrunk at the borders; tmp holds w*h ints. */
static void box_blur(const unsigned char *src, unsigned char *dst, int w, int h, int r, int *tmp) {
    for (int y = 0; y < h; y++) {
        const unsigned char *row = src + (size_t) y * w;
        int sum = 0, n = 0;
        for (int x = 0; x <= r && x < w; x++) { sum += row[x]; n++; }
        for (int x = 0; x < w; x++) {
            tmp[(size_t) y * w + x] = (sum + n / 2) / n;
            if (x + r + 1 < w) { sum += row[x + r + 1]; n++; }
            if (x - r >= 0) { sum -= row[x - r]; n--; }
        }
    }
    for (int x = 0; x < w; x++) {
        int sum = 0, n = 0;
        for (int y = 0; y <= r && y < h; y++) { sum += tmp[(size_t) y * w + x]; n++; }
        for (int y = 0; y < h; y++) {
            dst[(size_t) y * w + x] = (unsigned char) ((sum + n / 2) / n);
            if (y + r + 1 < h) { sum += tmp[(size_t) (y + r + 1) * w + x]; n++; }
            if (y - r >= 0) { sum -= tmp[(size_t) (y - r) * w + x]; n--; }
        }
    }
}

/* Three box passes, close to a Gaussian blur of the plane, in place. */
static void gaussian_blur(unsigned char *plane, unsigned char *scratch, int w, int h, int r, int *tmp) {
    box_blur(plane, scratch, w, h, r, tmp);
    box_blur(scratch, plane, w, h, r, tmp);
    box_blur(plane, scratch, w, h, r, tmp);
    memcpy(plane, scratch, (size_t) w * h);
}

typedef struct {
    JNIEnv *env;
    jbyteArray inArray, outArray;
    jbyte *in, *out;
    size_t pixels;
} Buffers;

static int acquire(Buffers *b, JNIEnv *env, jint w, jint h, jint level, jbyteArray in, jbyteArray out) {
    if (w <= 0 || h <= 0 || (level != 3 && level != 4) || in == NULL || out == NULL) return 1;
    b->pixels = (size_t) w * h;
    if ((size_t) (*env)->GetArrayLength(env, in) < b->pixels * level
            || (size_t) (*env)->GetArrayLength(env, out) < b->pixels * level) return 1;
    b->env = env;
    b->inArray = in;
    b->outArray = out;
    b->in = (*env)->GetByteArrayElements(env, in, NULL);
    b->out = (*env)->GetByteArrayElements(env, out, NULL);
    return 0;
}

static void release(Buffers *b) {
    (*b->env)->ReleaseByteArrayElements(b->env, b->inArray, b->in, JNI_ABORT);
    (*b->env)->ReleaseByteArrayElements(b->env, b->outArray, b->out, 0);
}

static void copy_alpha(Buffers *b, int level) {
    if (level == 4) {
        for (size_t i = 0; i < b->pixels; i++) b->out[i * 4 + 3] = b->in[i * 4 + 3];
    }
}

/* 初始化本地库: 0 once a context is given. */
JNIEXPORT jint JNICALL
Java_cn_cyroro_scanner_common_SmartCropHelper_jniSmartAutoInit(JNIEnv *env, jclass cls, jobject context) {
    return context != NULL ? 0 : 1;
}

/* 智能锐化图像: one 3x3 sharpening pass (centre 5, the four neighbours -1). */
JNIEXPORT jint JNICALL
Java_cn_cyroro_scanner_common_SmartCropHelper_jniSmartAutoDataEnhanceSharpen(JNIEnv *env, jclass cls,
        jint w, jint h, jint level, jbyteArray inBitmap, jbyteArray outBitmap) {
    Buffers b;
    int status = acquire(&b, env, w, h, level, inBitmap, outBitmap);
    if (status != 0) return status;
    const unsigned char *in = (const unsigned char *) b.in;
    for (int y = 0; y < h; y++) {
        int up = y > 0 ? y - 1 : 0, down = y < h - 1 ? y + 1 : h - 1;
        for (int x = 0; x < w; x++) {
            int left = x > 0 ? x - 1 : 0, right = x < w - 1 ? x + 1 : w - 1;
            for (int c = 0; c < 3; c++) {
                double v = 5.0 * in[((size_t) y * w + x) * level + c]
                        - in[((size_t) up * w + x) * level + c] - in[((size_t) down * w + x) * level + c]
                        - in[((size_t) y * w + left) * level + c] - in[((size_t) y * w + right) * level + c];
                b.out[((size_t) y * w + x) * level + c] = (jbyte) clamp255(v);
            }
        }
    }
    copy_alpha(&b, level);
    release(&b);
    return 0;
}

/*
 * 智能锐化（延迟）算法: `accuracy` rounds of unsharp masking; each adds `right` times the
 * difference from a small blur wherever that difference exceeds `threshold` grey levels.
 */
JNIEXPORT jint JNICALL
Java_cn_cyroro_scanner_common_SmartCropHelper_jniSmartAutoDataEnhanceSharp(JNIEnv *env, jclass cls,
        jint w, jint h, jint level, jbyteArray inBitmap, jbyteArray outBitmap,
        jdouble right, jint accuracy, jfloat threshold) {
    Buffers b;
    int status = acquire(&b, env, w, h, level, inBitmap, outBitmap);
    if (status != 0) return status;
    unsigned char *plane = malloc(b.pixels), *blur = malloc(b.pixels), *scratch = malloc(b.pixels);
    int *tmp = malloc(b.pixels * sizeof(int));
    if (plane == NULL || blur == NULL || scratch == NULL || tmp == NULL) {
        status = 2;
    } else {
        for (int c = 0; c < 3; c++) {
            for (size_t i = 0; i < b.pixels; i++) plane[i] = (unsigned char) b.in[i * level + c];
            for (int round = 0; round < accuracy; round++) {
                memcpy(blur, plane, b.pixels);
                gaussian_blur(blur, scratch, w, h, 1, tmp);
                for (size_t i = 0; i < b.pixels; i++) {
                    double diff = (double) plane[i] - blur[i];
                    if (fabs(diff) > threshold) plane[i] = clamp255(plane[i] + right * diff);
                }
            }
            for (size_t i = 0; i < b.pixels; i++) b.out[i * level + c] = (jbyte) plane[i];
        }
        copy_alpha(&b, level);
    }
    free(plane);
    free(blur);
    free(scratch);
    free(tmp);
    release(&b);
    return status;
}

/*
 * 智能模糊调整图像: black and white. The grey image is compared with its Gaussian blur of radius
 * `accuracy` (the local background); what is darker than its background turns dark, the rest white.
 */
JNIEXPORT jint JNICALL
Java_cn_cyroro_scanner_common_SmartCropHelper_jniSmartAutoDataEnhanceDiffGaussianBlur(JNIEnv *env, jclass cls,
        jint w, jint h, jint level, jbyteArray inBitmap, jbyteArray outBitmap, jint accuracy) {
    Buffers b;
    int status = acquire(&b, env, w, h, level, inBitmap, outBitmap);
    if (status != 0) return status;
    if (accuracy < 1) accuracy = 1;
    unsigned char *grey = malloc(b.pixels), *background = malloc(b.pixels), *scratch = malloc(b.pixels);
    int *tmp = malloc(b.pixels * sizeof(int));
    if (grey == NULL || background == NULL || scratch == NULL || tmp == NULL) {
        status = 2;
    } else {
        const unsigned char *in = (const unsigned char *) b.in;
        for (size_t i = 0; i < b.pixels; i++) {
            grey[i] = (unsigned char) ((299 * in[i * level] + 587 * in[i * level + 1] + 114 * in[i * level + 2] + 500) / 1000);
        }
        memcpy(background, grey, b.pixels);
        gaussian_blur(background, scratch, w, h, accuracy, tmp);
        for (size_t i = 0; i < b.pixels; i++) {
            unsigned char v = clamp255(255.0 - 5.0 * ((double) background[i] - grey[i]));
            b.out[i * level] = b.out[i * level + 1] = b.out[i * level + 2] = (jbyte) v;
        }
        copy_alpha(&b, level);
    }
    free(grey);
    free(background);
    free(scratch);
    free(tmp);
    release(&b);
    return status;
}

/*
 * 智能矫正渐变背景图像: each channel is divided by its Gaussian blur over `amount` of the image's
 * longer side (the shading of the background), so an unevenly lit page comes out evenly white.
 */
JNIEXPORT jint JNICALL
Java_cn_cyroro_scanner_common_SmartCropHelper_jniSmartAutoDataEnhanceAWB(JNIEnv *env, jclass cls,
        jint w, jint h, jint level, jbyteArray inBitmap, jbyteArray outBitmap, jfloat amount) {
    Buffers b;
    int status = acquire(&b, env, w, h, level, inBitmap, outBitmap);
    if (status != 0) return status;
    int radius = (int) (amount * (w > h ? w : h));
    if (radius < 1) radius = 1;
    unsigned char *plane = malloc(b.pixels), *background = malloc(b.pixels), *scratch = malloc(b.pixels);
    int *tmp = malloc(b.pixels * sizeof(int));
    if (plane == NULL || background == NULL || scratch == NULL || tmp == NULL) {
        status = 2;
    } else {
        for (int c = 0; c < 3; c++) {
            for (size_t i = 0; i < b.pixels; i++) plane[i] = (unsigned char) b.in[i * level + c];
            memcpy(background, plane, b.pixels);
            gaussian_blur(background, scratch, w, h, radius, tmp);
            for (size_t i = 0; i < b.pixels; i++) {
                int bg = background[i] > 0 ? background[i] : 1;
                b.out[i * level + c] = (jbyte) clamp255(plane[i] * 255.0 / bg);
            }
        }
        copy_alpha(&b, level);
    }
    free(plane);
    free(background);
    free(scratch);
    free(tmp);
    release(&b);
    return status;
}
