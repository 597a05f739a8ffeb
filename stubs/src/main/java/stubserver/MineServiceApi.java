/* Stand-in for the app's backend (part of the loopback server stand-in): the new-user gift's share poster (the gift
 * course of a goods group, for a user who registered here); a report page's share poster of a card style (its phrase
 * from StubData); the agreements of one of the user's paid orders, signed or
 * still to sign; a mini-program code, the QR code of its page and scene (the posters' code). */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class MineServiceApi {
    private MineServiceApi() {
    }

    static void register() {
        StubServer.route(MineServiceApi::giftPoster, "/op/gift/getPosterInfo");
        StubServer.route(MineServiceApi::orderAgreements, "/agreement/getUserAgreement");
        StubServer.route(MineServiceApi::sharePoster, "/op/sharePoster/getSharePosterDetail");
        StubServer.route(MineServiceApi::miniProgramCode, "/weixin/v1/interface/getwxacodeunlimit");
    }

    /** The mini-program code of page and scene: a PNG of the QR code of "page?scene=scene", width pixels a side (430
     *  when not given); without a page or scene, refused. */
    private static Object miniProgramCode(StubServer.Call call) {
        String page = call.get("page");
        String scene = call.get("scene");
        if (page == null || scene == null) {
            return fail(Api.BAD_REQUEST, "缺少page或scene");
        }
        int width = (int) call.getLong(430, "width");
        try {
            BitMatrix code = new QRCodeWriter().encode(page + "?scene=" + scene, BarcodeFormat.QR_CODE, width, width);
            BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < code.getWidth(); x++) {
                for (int y = 0; y < code.getHeight(); y++) {
                    image.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException | IllegalArgumentException e) {
            return fail(Api.BAD_REQUEST, "无法生成小程序码");
        }
    }

    /** The poster of a report page (sceneType) in a card style (styleType) for the signed-in user: the style and its
     *  inspiring phrase, no background picture of its own; a page or style without a poster is refused. */
    private static Object sharePoster(StubServer.Call call) {
        call.signedIn();
        String style = String.valueOf(call.get("styleType"));
        String phrase = StubServer.data().sharePosters.getOrDefault(String.valueOf(call.get("sceneType")), Map.of()).get(style);
        if (phrase == null) {
            return fail(Api.BAD_REQUEST, "海报不存在");
        }
        return ok(obj("styleType", style, "backImg", "", "inspiringPhrase", phrase));
    }

    /** The agreements of the signed-in user's paid order orderId, one for each goods bought (only goodsId's when
     *  given), of the status asked for (0 still to sign, 1 signed); code 50001 when there is none. */
    private static Object orderAgreements(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long orderId = call.getLong(0, "orderId");
        long goodsId = call.getLong(0, "goodsId");
        boolean signedAsked = call.getLong(0, "status") == 1;
        List<Object> list = new ArrayList<>();
        for (String order : StubServer.data().orders) {
            String[] fields = order.split(",");
            if (!fields[0].equals(String.valueOf(orderId)) || !fields[1].equals(String.valueOf(user.id))
                    || "unpaid".equals(fields[fields.length - 1])) {
                continue;
            }
            for (int i = 2; i < fields.length - 1; i++) {
                long goods = Long.parseLong(fields[i].trim());
                Map<String, Object> agreement = MessageApi.agreement(orderId, goods, user);
                if ((goodsId <= 0 || goods == goodsId) && agreement.get("isSigned").equals(signedAsked)) {
                    list.add(agreement);
                }
            }
        }
        return list.isEmpty() ? fail(50001, "暂无协议") : ok(list);
    }

    /** The poster of the gift goods id of group gid for the signed-in user who registered here: the course, its exam,
     *  sell points and price, the user, and the mini-program page that gives the gift (the standard poster: no
     *  background picture of its own). */
    private static Object giftPoster(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.CourseGoods goods = StubServer.data().courseGoods.get(call.getLong(0, "id"));
        List<Long> group = StubServer.data().goodsGroups.get(String.valueOf(call.getLong(0, "gid")));
        if (goods == null || group == null || !group.contains(goods.id)) {
            return fail(Api.BAD_REQUEST, "礼包不存在");
        }
        if (!user.registeredHere) {
            return fail(Api.BAD_REQUEST, "仅限新用户领取");
        }
        StubData.Category exam = StubServer.data().categories.get(goods.secondCategoryId);
        return ok(obj("name", goods.name, "secondCategoryName", exam == null ? "" : exam.name, "summary", goods.content,
                "brightSpotList", goods.sellPoints, "goodsPrice", Double.parseDouble(goods.price), "url", "",
                "qrcodeUrl", "https://mp.example/pages/gift/index?goodsId=" + goods.id + "&groupId="
                        + call.getLong(0, "gid") + "&uid=" + user.id,
                "user", obj("nickName", user.nickname, "faceUrl", "")));
    }
}
