/*
 * Part of the shop server stand-in (see ShopServer): accounts. Login, registration, SMS codes
 * (table sms_codes: issued per mobile and purpose "event", each accepted once), password reset
 * and change, the phone, and WeChat sign-in. Each login gives the user a new token, which replaces
 * the old one; a password reset or change empties it, so the old token is refused from then on.
 * WeChat's servers are not rebuilt: the codes WeChat issued, and the WeChat user each stands for,
 * are rows of the table wechat_codes ({code, unionid, nickname}), each accepted once.
 */
package com.ralmetra.xper3.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.ralmetra.xper3.server.Store.text;

public class AccountArea implements ShopServer.Area {

    private final Random random = new Random();

    @Override
    public void register(ShopServer server) {
        Store store = server.store;

        server.on("/api/User/login", false, req -> {
            JsonObject user = byMobile(store, req.param("account"));
            if (user == null || !user.get("password").getAsString().equals(req.param("password"))) {
                return Answer.fail("账号或密码错误");
            }
            return loggedIn(user, "登录成功");
        });

        // event "register": the number must be new; "resetpwd": a password reset or a new number
        server.on("/api/sms/send", false, req -> {
            String mobile = req.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return Answer.fail("请填写正确手机号码");
            }
            if ("register".equals(req.param("event")) && byMobile(store, mobile) != null) {
                return Answer.fail("该手机号已注册");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("mobile", mobile);
            sms.addProperty("event", req.param("event"));
            sms.addProperty("code", String.format("%04d", random.nextInt(10000)));
            sms.addProperty("used", false);
            store.insert("sms_codes", sms);
            return Answer.ok("验证码已发送", null);
        });

        // extension: the inviter's promotion code (tuiguangma), who becomes the new user's pid
        server.on("/api/User/register", false, req -> {
            String mobile = req.param("mobile");
            Answer refused = refuseNumber(store, mobile, req.param("password"));
            if (refused != null) {
                return refused;
            }
            if (!codeAccepted(store, mobile, "register", req.param("code"))) {
                return Answer.fail("验证码错误");
            }
            return signedUp(store, newcomer(store, "", ""), req);
        });

        // a WeChat user without a phone (user_id) gets a number, a password and the profile
        server.on("/api/user/wxmobile", false, req -> {
            String mobile = req.param("mobile");
            JsonObject user = store.find("users", req.intParam("user_id", 0));
            Answer refused = refuseNumber(store, mobile, req.param("password"));
            if (user == null || !text(user, "mobile").isEmpty()) {
                return Answer.fail("请先用微信登录");
            }
            if (refused != null) {
                return refused;
            }
            if (!codeAccepted(store, mobile, "register", req.param("code"))) {
                return Answer.fail("验证码错误");
            }
            return signedUp(store, user, req);
        });

        server.on("api/User/resetpwd", false, req -> {
            JsonObject user = byMobile(store, req.param("mobile"));
            if (user == null) {
                return Answer.fail("该手机号未注册");
            }
            if (req.text("newpassword").isEmpty()) {
                return Answer.fail("请输入新密码");
            }
            if (!codeAccepted(store, req.param("mobile"), "resetpwd", req.param("captcha"))) {
                return Answer.fail("验证码错误");
            }
            user.addProperty("password", req.param("newpassword"));
            user.addProperty("token", "");
            return Answer.ok("密码已重置，请重新登录", null);
        });

        server.on("/api/user/changepwd", true, req -> {
            if (!req.text("oldpassword").equals(text(req.user, "password"))) {
                return Answer.fail("原密码错误");
            }
            if (req.text("newpassword").isEmpty()) {
                return Answer.fail("请输入新密码");
            }
            if (!req.text("newpassword").equals(req.text("renewpassword"))) {
                return Answer.fail("两次输入的密码不一致");
            }
            req.user.addProperty("password", req.param("newpassword"));
            req.user.addProperty("token", "");
            return Answer.ok("密码已修改，请重新登录", null);
        });

        // the code for the new number is asked for with the event "resetpwd" (TelBindActivity)
        server.on("/api/shop/user/updatemobile", true, req -> {
            String mobile = req.param("mobile");
            if (byMobile(store, mobile) != null) {
                return Answer.fail("该手机号已被使用");
            }
            if (!codeAccepted(store, mobile, "resetpwd", req.param("code"))) {
                return Answer.fail("验证码错误");
            }
            req.user.addProperty("mobile", mobile);
            return Answer.ok("手机号已更换", null);
        });

        // the WeChat user's account, made on the first sign-in (without a phone until one is bound)
        server.on("/api/user/wxlogin", false, req -> {
            JsonObject wechat = wechatUser(store, req.param("code"));
            if (wechat == null) {
                return Answer.fail("微信授权失败");
            }
            JsonObject user = store.findBy("users", "unionid", wechat.get("unionid").getAsString());
            if (user == null) {
                user = newcomer(store, wechat.get("unionid").getAsString(), text(wechat, "nickname"));
            }
            return loggedIn(user, "登录成功");
        });

        server.on("/api/user/bidwxlogo", true, req -> {
            JsonObject wechat = wechatUser(store, req.param("code"));
            if (wechat == null) {
                return Answer.fail("微信授权失败");
            }
            JsonObject other = store.findBy("users", "unionid", wechat.get("unionid").getAsString());
            if (other != null && other != req.user) {
                return Answer.fail("该微信已绑定其他账号");
            }
            req.user.addProperty("unionid", wechat.get("unionid").getAsString());
            return Answer.ok("绑定成功", null);
        });
    }

    private Answer refuseNumber(Store store, String mobile, String password) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Answer.fail("请填写正确手机号码");
        }
        if (byMobile(store, mobile) != null) {
            return Answer.fail("该手机号已注册");
        }
        return password == null || password.isEmpty() ? Answer.fail("请输入密码") : null;
    }

    /** The number, password and profile of the form on user, who is then logged in. */
    private Answer signedUp(Store store, JsonObject user, Req req) {
        user.addProperty("mobile", req.param("mobile"));
        user.addProperty("password", req.param("password"));
        UserArea.updateProfile(user, req.params);
        JsonObject inviter = store.findBy("users", "tuiguangma", req.text("extension"));
        user.addProperty("pid", inviter == null || inviter == user ? 0 : inviter.get("id").getAsInt());
        return loggedIn(user, "注册成功");
    }

    /** A new account, without a phone or password yet: its promotion code, an empty balance, the plain grade. */
    private static JsonObject newcomer(Store store, String unionid, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("mobile", "");
        user.addProperty("password", "");
        user.addProperty("unionid", unionid);
        user.addProperty("nickname", nickname);
        user.addProperty("avatar", "");
        user.addProperty("money", "0.00");
        user.addProperty("balance", "0.00");
        user.addProperty("grade_id", 1);
        user.addProperty("partner_grade_id", 0);
        user.addProperty("designer_grade_id", 0);
        user.addProperty("pid", 0);
        user.addProperty("createtime", Store.now());
        store.insert("users", user);
        user.addProperty("tuiguangma", String.format("TYN%04d", user.get("id").getAsInt()));
        return user;
    }

    /** A new token for the user; data.userinfo as the app's RegResp and WeLoginResp read it. */
    private static Answer loggedIn(JsonObject user, String msg) {
        String token = "tyn-" + UUID.randomUUID();
        user.addProperty("token", token);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("mobile", text(user, "mobile"));
        info.put("user_id", user.get("id").getAsInt());
        info.put("token", token);
        info.put("unionid", text(user, "unionid"));
        return Answer.ok(msg, Map.of("userinfo", info));
    }

    /** True once for a code issued to the mobile for the event; the code is used up then. */
    private static boolean codeAccepted(Store store, String mobile, String event, String code) {
        for (JsonObject sms : store.table("sms_codes")) {
            if (!sms.get("used").getAsBoolean() && text(sms, "mobile").equals(mobile)
                    && text(sms, "event").equals(event) && text(sms, "code").equals(code)) {
                sms.addProperty("used", true);
                return true;
            }
        }
        return false;
    }

    private static JsonObject wechatUser(Store store, String code) {
        JsonObject wechat = store.findBy("wechat_codes", "code", code);
        if (wechat == null || wechat.has("used")) {
            return null;
        }
        wechat.addProperty("used", true);
        return wechat;
    }

    static JsonObject byMobile(Store store, String mobile) {
        return store.findBy("users", "mobile", mobile);
    }
}
