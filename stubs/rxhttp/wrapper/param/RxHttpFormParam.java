// Replacement for RxHttp's generated entry: builder of a form request.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.List;

public class RxHttpFormParam extends RxHttp<FormParam, RxHttpFormParam> {
    public RxHttpFormParam(FormParam param) {
        super(param);
    }

    public RxHttpFormParam add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        param.addFile(key, file);
        return this;
    }

    public RxHttpFormParam addFiles(String key, List<? extends File> files) {
        for (File file : files) {
            param.addFile(key, file);
        }
        return this;
    }
}
