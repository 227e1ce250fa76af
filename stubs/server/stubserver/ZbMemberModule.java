package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;

/**
 * The ZB home and member centre: the banner images, the avatar upload and the nickname. The banner
 * paths come from the seed; an uploaded avatar is stored in StubServer.files and becomes the
 * member's HeadImages.
 */
final class ZbMemberModule {
    private static JsonArray appImages;
    private static int uploads;

    private ZbMemberModule() {
    }

    static void register() {
        StubServer.route("/SystemManager/SysConfig/GetAppImages/", ZbMemberModule::appImages);
        StubServer.route("/SystemManager/Member/UpdateHeadImg/", ZbMemberModule::updateHeadImg);
        StubServer.route("/users/modifydata/", ZbMemberModule::modifyData);
    }

    static void reset() throws IOException {
        appImages = StubServer.seed("zbmember").getAsJsonObject().getAsJsonArray("AppImages");
        uploads = 0;
    }

    static Object appImages(StubServer.Req req) {
        if (Accounts.zb(req) == null) {
            return Accounts.zbExpired();
        }
        JsonObject data = new JsonObject();
        data.add("AppImages", appImages.deepCopy());
        JsonObject out = StubServer.zb(0, "");
        out.add("data", data);
        return out;
    }

    /** imgBase: the picture, base64 with line breaks. */
    static synchronized Object updateHeadImg(StubServer.Req req) {
        Accounts.ZbMember m = Accounts.zb(req);
        if (m == null) {
            return Accounts.zbExpired();
        }
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(req.p("imgBase"));
        } catch (IllegalArgumentException e) {
            img = new byte[0];
        }
        if (img.length == 0) {
            return StubServer.zb(1, "图片格式错误");
        }
        String path = "/upload/head/" + m.guid() + "-" + (++uploads) + ".jpg";
        StubServer.files.put(path, img);
        m.user.addProperty("HeadImages", path);
        JsonObject out = StubServer.zb(0, "上传成功");
        out.addProperty("data", path);
        return out;
    }

    /**
     * user_id: the login name; username: the new nickname, kept as the member's DisplayName;
     * or gender or signature, kept under that name.
     */
    static Object modifyData(StubServer.Req req) {
        Accounts.ZbMember m = Accounts.zbMembers.get(req.p("user_id"));
        if (m == null) {
            return StubServer.zb(1, "用户不存在");
        }
        for (String field : new String[] {"gender", "signature"}) {
            if (req.form.containsKey(field)) {
                m.user.addProperty(field, req.p(field));
                return StubServer.zb(0, "修改成功");
            }
        }
        if (req.p("username").trim().isEmpty()) {
            return StubServer.zb(2, "昵称不能为空");
        }
        m.user.addProperty("DisplayName", req.p("username").trim());
        return StubServer.zb(0, "修改成功");
    }
}
