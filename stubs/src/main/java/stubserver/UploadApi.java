/* Stand-in for the app's backend (part of the loopback server stand-in): the upload of pictures (answer photos) and
 * of a circle post's pictures and files. Each file part of the form is kept and served at the address answered for
 * it, in the order of the parts. */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class UploadApi {
    private UploadApi() {
    }

    /** The files kept, by the path they are served at: "/api/upload/files/1.png", ... */
    static final Map<String, byte[]> files = new LinkedHashMap<>();

    static void register() {
        StubServer.route(UploadApi::upload, "/api/upload/form/images");
        StubServer.route(UploadApi::file, "/api/upload/files/*");
        StubServer.route(UploadApi::circleImage, "/circle/v1/uploadImage");
        StubServer.route(UploadApi::circleFile, "/circle/v1/uploadFile");
    }

    /** A circle post's picture: its copy kept, answered with its address and size (the thumbnail is the same copy). */
    private static Object circleImage(StubServer.Call call) {
        call.signedIn();
        if (call.files.size() != 1) {
            return fail(Api.BAD_REQUEST, "没有上传的图片");
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(call.files.values().iterator().next()));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return fail(Api.BAD_REQUEST, "不是图片");
        }
        Object url = ((List<?>) ((Map<?, ?>) upload(call)).get("data")).get(0);
        Map<String, Object> copy = obj("url", url, "width", image.getWidth(), "height", image.getHeight());
        return ok(obj("origin", copy, "thumb", copy));
    }

    /** A circle post's file: its copy kept, answered with its address, name, size and type (its suffix). */
    private static Object circleFile(StubServer.Call call) {
        call.signedIn();
        if (call.files.size() != 1) {
            return fail(Api.BAD_REQUEST, "没有上传的文件");
        }
        Map.Entry<String, byte[]> file = call.files.entrySet().iterator().next();
        Object url = ((List<?>) ((Map<?, ?>) upload(call)).get("data")).get(0);
        String name = file.getKey();
        return ok(obj("fileUrl", url, "fileName", name, "fileSize", file.getValue().length,
                "fileType", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : ""));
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
