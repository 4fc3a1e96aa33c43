/*
 * OutputConfig holding one MediaFormat set at construction. getMediaFormat passes it to
 * EncoderImpl.MediaCodecCallback.i and returns that same mutable object, so every caller shares
 * one format.
 */
package app.video.encoder;

import android.media.MediaFormat;

import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.OutputConfig;

public final class MediaFormatOutputConfig implements OutputConfig {
    public final MediaFormat format;

    public MediaFormatOutputConfig(MediaFormat mediaFormat) {
        this.format = mediaFormat;
    }

    @Override
    public MediaFormat getMediaFormat() {
        MediaFormat format = this.format;
        EncoderImpl.MediaCodecCallback.i(format);
        return format;
    }
}
