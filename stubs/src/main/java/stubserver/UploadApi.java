/* Stand-in for the app's backend (part of the loopback server stand-in): the upload of pictures (answer photos).
 * Each file part of the form is kept and served at the address answered for it, in the order of the parts. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;

final class UploadApi {
    private UploadApi() {
    }

    /** The files kept, by the path they are served at: "/api/upload/files/1.png", ... */
    static final Map<String, byte[]> files = new LinkedHashMap<>();

    static void register() {
        StubServer.route(UploadApi::upload, "/api/upload/form/images");
        StubServer.route(UploadApi::file, "/api/upload/files/*");
    }

    private static Object upload(StubServer.Call call) {
        call.signedIn();
        List<String> urls = new ArrayList<>();
        for (Map.Entry<String, byte[]> part : call.files.entrySet()) {
            String file = part.getKey();
            String path;
            synchronized (files) {
                path = "/api/upload/files/" + (files.size() + 1) + (file.contains(".") ? file.substring(file.lastIndexOf('.')) : "");
                files.put(path, part.getValue());
            }
            urls.add(PopupApi.onThisHost(call, "http://127.0.0.1" + path));
        }
        return urls.isEmpty() ? fail(Api.BAD_REQUEST, "没有上传的文件") : ok(urls);
    }

    private static Object file(StubServer.Call call) {
        synchronized (files) {
            byte[] bytes = files.get(call.path);
            return bytes == null ? fail(404, "Not Found") : bytes;
        }
    }
}
