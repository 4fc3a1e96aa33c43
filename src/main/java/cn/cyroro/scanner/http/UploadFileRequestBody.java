/*
 * Wraps a file in a RequestBody that reports upload progress. writeTo sends the inner body through
 * a CountingSink, which adds up bytes as they pass. The sink calls the observer's onProgressChange
 * with the running total and the full length. Length and type come from the inner body.
 */
package cn.cyroro.scanner.http;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody extends RequestBody {
    /**
     * 实际请求体
     */
    private RequestBody requestBody;

    private RxFileSubcriber fileUploadObserver;

    public UploadFileRequestBody(File file, RxFileSubcriber fileUploadObserver) {
        super();
        // Uses multipart/form-data as the body type when none is given.
        this.requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.fileUploadObserver = fileUploadObserver;
    }

    public UploadFileRequestBody(File file, RxFileSubcriber fileUploadObserver, String mediaType) {
        super();
        this.requestBody = RequestBody.create(MediaType.parse(mediaType), file);

        this.fileUploadObserver = fileUploadObserver;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * A new CountingSink is made on each call, so the count starts from 0 if the body is written
     * again.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装完成的BufferedSink
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        //写入
        requestBody.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    /**
     * 统计写入字节数并回调进度的 Sink
     */
    public final class CountingSink extends ForwardingSink {

        //当前写入字节数
        private long bytesWritten = 0;

        public CountingSink(Sink sink) {
            super(sink);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Counting comes after the write, so progress never runs ahead of data handed to the
            // sink; with no observer, nothing is reported.
            super.write(source, byteCount);
            bytesWritten += byteCount;
            if (fileUploadObserver != null) {
                fileUploadObserver.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
