/* Stand-in for the app's backend (part of the loopback server stand-in): what the home screen's start-up
 * pop-ups ask for besides banners: the new-user gift (open to users who registered here), and the pictures
 * of banners and gifts, drawn from their names (a PNG of one colour). */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class PopupApi {

    private PopupApi() {
    }

    static void register() {
        StubServer.route(PopupApi::picture, "/banner/*", "/gift/*");
        StubServer.route(PopupApi::giftEntrance, "/op/gift/getEntranceInfo");
        StubServer.route(PopupApi::newGift, "/op/gift/getNewGift");
    }

    /** A picture URL of the data set ("http://127.0.0.1/banner/1.png") on the host the request came to. */
    static String onThisHost(StubServer.Call call, String url) {
        String host = call.headers.getOrDefault("host", "127.0.0.1");
        return url.replaceFirst("^http://127\\.0\\.0\\.1(:\\d+)?/", "http://" + host + "/");
    }

    /** The gift entrance is open to a signed-in user who registered here. */
    private static Object giftEntrance(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return user.registeredHere ? ok(obj("open", true)) : fail(Api.BAD_REQUEST, "仅限新用户领取");
    }

    /** The new-user gift: its picture and the page where it is taken (the site's gift page, ShopApi). */
    private static Object newGift(StubServer.Call call) {
        return ok(obj("imgUrl", onThisHost(call, "http://127.0.0.1/gift/newuser.png"), "jsonUrl", "",
                "url", "http://mobile.example/wap/activity/libao"));
    }

    /** A 300 x 400 PNG whose colour comes from the picture's path. */
    private static Object picture(StubServer.Call call) {
        int rgb = call.path.hashCode() & 0xffffff | 0x404040;
        int width = 300;
        int height = 400;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
