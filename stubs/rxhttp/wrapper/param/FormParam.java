// Replacement for RxHttp (rxhttp.wrapper): url-encoded form, or multipart once files are added.
package rxhttp.wrapper.param;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rxhttp.wrapper.entity.KeyValuePair;

public class FormParam extends AbstractParam<FormParam> {
    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final List<KeyValuePair> files = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value));
        return this;
    }

    public FormParam addFile(String key, File file) {
        files.add(new KeyValuePair(key, file));
        return this;
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    public RequestBody getRequestBody() {
        // Multipart is chosen only when files were added; RxHttp's FormParam can also be switched
        // to multipart with setMultiForm.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (KeyValuePair pair : bodyParam) {
                form.add(pair.getKey(), String.valueOf(pair.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair pair : bodyParam) {
            multipart.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
        }
        for (KeyValuePair pair : files) {
            File file = (File) pair.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            multipart.addFormDataPart(pair.getKey(), file.getName(), RequestBody.create(file, mediaType));
        }
        return multipart.build();
    }
}
