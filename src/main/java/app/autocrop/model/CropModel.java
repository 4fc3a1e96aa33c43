/*
 * Loads a TensorFlow Lite model from the app's assets by memory-mapping its bytes read-only and
 * wrapping them in an Interpreter with default options. It also sets up direct input and output
 * buffers in native byte order, sized for the shapes in the comment below. An empty or null path
 * falls back to the bundled default model, so the constructor always loads some model.
 */
package app.autocrop.model;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.tensorflow.lite.Interpreter;

public class CropModel {
    public Interpreter interpreter;
    public int[] intValues = new int[65536];
    public ByteBuffer inputBuffer = null;
    public ByteBuffer outputBuffer = null;

    public CropModel(Context context, String str) throws IOException {
        if (TextUtils.isEmpty(str)) {
            str = "models/auto_crop_model.tflite";
        }
        if (!TextUtils.isEmpty(str)) {
            MappedByteBuffer modelBuffer = loadModelFile(context, str);
            Interpreter.Options options = new Interpreter.Options();
            this.interpreter = new Interpreter(modelBuffer, options);
            // input: 512 x 512 x 3 bytes; output: 256 x 256 values of 4 bytes
            this.inputBuffer = ByteBuffer.allocateDirect(786432);
            this.inputBuffer.order(ByteOrder.nativeOrder());
            this.outputBuffer = ByteBuffer.allocateDirect(262144);
            this.outputBuffer.order(ByteOrder.nativeOrder());
        }
    }


    public final MappedByteBuffer loadModelFile(Context context, String str) throws IOException {
        AssetFileDescriptor openFd = context.getAssets().openFd(str);
        // Maps only this asset's slice, from its start offset within the packed file for its
        // declared length. openFd only works for assets stored uncompressed and throws otherwise.
        return new FileInputStream(openFd.getFileDescriptor()).getChannel().map(FileChannel.MapMode.READ_ONLY, openFd.getStartOffset(), openFd.getDeclaredLength());
    }

}
