/*
 * Drives the account screens under Robolectric and checks both what the UI does and what the
 * server's in-memory store holds afterwards. Each test opens activities with open(), fills and
 * taps views by id, and waits with await for asynchronous server replies. The login state is read
 * back from the "tyn" shared preferences. Screens that need a user get the seed user 1 through
 * loggedIn or saveLoginInfo. Started activities are taken from the shadow application's queue one
 * at a time, so next(), settingsRow and direct getNextStartedActivity calls each consume one entry
 * in order.
 */
package com.ralmetra.xper3.ui.act.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.hjq.demo.common.MyApplication;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.ralmetra.xper3.HostRunner;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ServerRule;
import com.ralmetra.xper3.other.PickerLayoutManager;
import com.ralmetra.xper3.server.ShopServer;
import com.ralmetra.xper3.ui.act.InputActivity;
import com.ralmetra.xper3.ui.act.buy.OrderTest;
import com.ralmetra.xper3.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.YearMonth;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.misc.ApiClient;

import static com.ralmetra.xper3.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, passwords, phone, WeChat, logout, profile, settings. */
@RunWith(HostRunner.class)
public class AccountTest {

    /**
     * JUnit builds a new test instance, and so a new ServerRule, for every test; store() is the
     * server data that the assertions read and change.
     */
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * The Robolectric application: its shadow records started activities, and its "tyn"
     * preferences hold token and user_id.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginWantsThePrivacyBoxAndEachLoginGetsItsOwnToken() {
        // The privacy box is still unchecked, so logIn's tap only raises the R.string.readprivacy
        // toast; checking the box and tapping again is what sends the login.
        LoginFastActivity login = logIn("13800138000", "123456");
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(login.getString(R.string.readprivacy), toast.getText().toString());
        login.privacyCheck.setChecked(true);
        tap(login, R.id.login_btn);
        await(() -> pref("user_id").equals("1"));
        assertEquals(HomeActivity.class.getName(), next());
        // The seed token no longer resolves to any user, so a login replaces the stored token
        // rather than reusing it.
        assertNull(server.store().userByToken("tyn-seed-token-1"));
        String first = pref("token");

        login = logIn("13900139000", "654321");
        login.privacyCheck.setChecked(true);
        tap(login, R.id.login_btn);
        await(() -> pref("user_id").equals("300"));
        // User 300's stored token is exactly the one the server wrote to row 300, while user 1 is
        // still found by its own token, so one user's login leaves another's session alone.
        assertEquals(field(300, "token"), pref("token"));
        assertEquals("1", server.store().userByToken(first).get("id").getAsString());
    }

    @Test
    public void registrationWithCodeGenderAndBirthdayLogsTheNewUserIn() {
        RegActivity reg = open(RegActivity.class, null);
        type(reg, R.id.tel_ed, "13700137000");
        // Tapping send makes the server add a row to sms_codes, which smsCode() waits for and
        // reads.
        tap(reg, R.id.tv_send);
        type(reg, R.id.sms_code, smsCode());
        // The same text goes into four fields because the test only needs them non-empty.
        for (int id : new int[]{R.id.pass_et, R.id.name_et, R.id.idcard_et, R.id.mail_et}) {
            type(reg, id, "小叶");
        }
        // TYN0001 is user 1's invite code (the profile tab shows it for user 1), so the new user's
        // pid is expected to be 1.
        type(reg, R.id.invite_et, "TYN0001");
        tap(reg, R.id.gender_tv);
        ((ListView) dialog(R.id.lv_menu_list)).performItemClick(null, 1, 1);
        tap(reg, R.id.bio_tv);
        // Confirming without scrolling keeps the picker's default date, so the assertion compares
        // against whatever bioView shows rather than a fixed date.
        dialog(R.id.tv_ui_confirm).performClick();
        reg.privacyCheck.setChecked(true);
        tap(reg, R.id.login_btn);
        await(() -> !pref("token").isEmpty());
        JsonObject user = server.store().userByToken(pref("token"));
        // pid is appended through JsonElement.toString rather than getAsString, so a numeric 1
        // reads "1" and a quoted one would fail.
        assertEquals("13700137000 女 " + reg.bioView.getText() + " 1", user.get("mobile").getAsString() + " "
                + user.get("gender").getAsString() + " " + user.get("birthday").getAsString() + " " + user.get("pid"));
        assertEquals(HomeActivity.class.getName(), next());
    }

    @Test
    public void theBirthdayPickersDaysAreThoseOfThePickedMonth() {
        RegActivity reg = open(RegActivity.class, null);
        tap(reg, R.id.bio_tv);
        // Idling lets the dialog's lists lay out, so getChildAt(0) exists and has a height.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView months = (RecyclerView) dialog(R.id.rv_date_month);
        // the month column scrolled from this month to February, and let go
        months.smoothScrollBy(0, (1 - Calendar.getInstance().get(Calendar.MONTH)) * months.getChildAt(0).getHeight());
        // Three seconds of idle time let the smooth scroll run and the picker settle before its
        // position is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ((PickerLayoutManager) months.getLayoutManager()).getPickedPosition());
        // Example: 2024 gives 29 and 2023 gives 28, so the day column must follow both the picked
        // month and the current year.
        int february = YearMonth.of(Calendar.getInstance().get(Calendar.YEAR), 2).lengthOfMonth();
        assertEquals(february, ((RecyclerView) dialog(R.id.rv_date_day)).getAdapter().getItemCount());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() {
        ForgetPassActivity forget = open(ForgetPassActivity.class, null);
        // submit sends the code to this number and sets the new password to abc789.
        submit(forget, "13800138000");
        await(forget::isFinishing);
        assertEquals("abc789", field(1, "password"));
        // The reset also ends the existing session: the seed token resolves to nobody.
        assertNull(server.store().userByToken("tyn-seed-token-1"));
    }

    @Test
    public void passwordChangeLogsOutToTheLoginScreen() {
        // Page 1, row 0 of the settings opens PassWordUpdateActivity with the seed user logged in.
        PassWordUpdateActivity update = open(PassWordUpdateActivity.class, settingsRow(1, 0));
        // tel_et gets the current password 123456 and both other fields the new password abc789.
        type(update, R.id.tel_et, "123456");
        type(update, R.id.sms_code_et, "abc789");
        type(update, R.id.pass_new_et, "abc789");
        tap(update, R.id.login_btn);
        // An empty token means the change logged the user out.
        await(() -> pref("token").isEmpty());
        assertEquals(LoginFastActivity.class.getName(), next());
        assertNull(server.store().userByToken("tyn-seed-token-1"));

        // The old password must now be refused and only abc789 accepted.
        LoginFastActivity login = logIn("13800138000", "123456");
        login.privacyCheck.setChecked(true);
        tap(login, R.id.login_btn);
        await(() -> "账号或密码错误".equals(OrderTest.toast()));
        login = logIn("13800138000", "abc789");
        login.privacyCheck.setChecked(true);
        tap(login, R.id.login_btn);
        await(() -> pref("user_id").equals("1"));
    }

    @Test
    public void passwordChangeAfterTheLoginEndedSaysWhy() {
        PassWordUpdateActivity update = open(PassWordUpdateActivity.class, settingsRow(1, 0));
        // the account logged in on another phone meanwhile
        server.store().find("users", 1).addProperty("token", "tyn-other-phone");
        type(update, R.id.tel_et, "123456");
        type(update, R.id.sms_code_et, "abc789");
        type(update, R.id.pass_new_et, "abc789");
        tap(update, R.id.login_btn);
        // The server no longer accepts the stored token, so the screen shows this login-required
        // toast instead of changing anything.
        await(() -> "请先登录".equals(OrderTest.toast()));
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        TelBindActivity bind = open(TelBindActivity.class, settingsRow(1, 1));
        // submit taps tv_send here, so the code read from sms_codes is the one sent to the new
        // number.
        submit(bind, "13600136000");
        await(bind::isFinishing);
        assertEquals("13600136000", field(1, "mobile"));
    }

    /** WeChat answers the SendAuth.Req sent through its OpenSDK with a code for one WeChat user. */
    @Test
    public void wechatIsBoundInTheSettingsThenSignsIn() {
        // Two codes, one per round, both map to unionid u1, so binding and the later sign-in
        // resolve to the same WeChat user.
        for (String code : new String[]{"c1", "c2"}) {
            server.store().table("wechat_codes").add(new Gson().fromJson("{code:" + code + ",unionid:u1}", JsonObject.class));
        }
        // This settings row starts no activity; tapping it only sends the WeChat request, whose
        // answer wechatAnswers then supplies.
        assertEquals(null, settingsRow(1, 2));
        wechatAnswers("c1");
        await(() -> field(1, "unionid").equals("u1"));

        // Dropping the stored login forces the second answer to sign in by unionid instead of
        // binding.
        MyApplication.clearLoginInfo();
        LoginFastActivity login = open(LoginFastActivity.class, null);
        login.privacyCheck.setChecked(true);
        tap(login, R.id.line_wechat);
        wechatAnswers("c2");
        await(() -> pref("user_id").equals("1"));
        // The WeChat sign-in stores LoginMode 2.
        assertEquals(2, app.getSharedPreferences("tyn", Context.MODE_PRIVATE).getInt("LoginMode", 0));
        assertEquals(HomeActivity.class.getName(), next());
    }

    @Test
    public void logoutClearsTheLoginAndOpensTheHomeTab() {
        SetListActivity settings = open(SetListActivity.class, loggedIn(SetListActivity.class));
        tap(settings, R.id.login_btn);
        // No await follows, so the logout must clear the token and start HomeActivity before the
        // click returns.
        dialog(R.id.tv_ui_confirm).performClick();
        assertEquals("", pref("token"));
        Intent home = shadowOf(app).getNextStartedActivity();
        // Class name and "home" extra are joined so one assertion checks both; the expected 0 is
        // the first tab, and a missing extra would append -1.
        assertEquals(HomeActivity.class.getName() + 0, home.getComponent().getClassName() + home.getIntExtra("home", -1));
    }

    @Test
    public void profileShowsTheUsersOwnDataAndSavesEachEdit() throws Exception {
        // Logs in as user 300 directly; the last assertion on user 1's nickname shows the edits
        // touched only row 300.
        ApiClient.saveLoginInfo("13900139000", "300", "tyn-seed-token-300", "", 1, 1);
        UserInfoActivity info = open(UserInfoActivity.class, null);
        await(() -> info.userInfo != null);
        assertEquals("阿周", info.nickTv.getText().toString());
        tap(info, R.id.tv_nick);
        // The nick tap starts InputActivity for a result; the test opens that intent itself and
        // hands the input screen's result back to info with receiveResult.
        Intent edit = shadowOf(app).getNextStartedActivity();
        InputActivity input = open(InputActivity.class, edit);
        input.inputView.setText("周周");
        input.getTitleBar().getRightView().performClick();
        shadowOf(info).receiveResult(edit, Activity.RESULT_OK, shadowOf(input).getResultIntent());
        await(() -> field(300, "nickname").equals("周周"));

        tap(info, R.id.gender_tv);
        ((ListView) dialog(R.id.lv_menu_list)).performItemClick(null, 1, 1);
        await(() -> field(300, "gender").equals("女"));
        tap(info, R.id.bio_tv);
        dialog(R.id.tv_ui_confirm).performClick();
        await(() -> field(300, "birthday").equals(info.bioTv.getText().toString()));

        tap(info, R.id.avatar_iv);
        // A bundled PNG is copied to a temporary file so the selection listener gets a real file
        // path to upload.
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), ShopServer.class.getResourceAsStream("/static/avatar.png").readAllBytes());
        // The pending listener is called directly instead of driving the image picker.
        ImageSelectActivity.pendingListener.onSelected(Collections.singletonList(image.getPath()));
        // An avatar URL under /uploads/ shows that the upload reached the server and was saved on
        // the user.
        await(() -> field(300, "avatar").contains("/uploads/"));
        // reopened, the screen shows the uploaded avatar (a failed load would not complete)
        UserInfoActivity reopened = open(UserInfoActivity.class, null);
        await(() -> reopened.userInfo != null && new DrawableImageViewTarget(reopened.avatarIv).getRequest().isComplete());
        assertEquals("小林", field(1, "nickname"));
    }

    @Test
    public void profileOfAUserWithoutAnAvatarIsShown() {
        // avatar is present but JSON null, and the profile must still load and show the nickname.
        server.store().find("users", 1).add("avatar", JsonNull.INSTANCE);
        UserInfoActivity info = open(UserInfoActivity.class, loggedIn(UserInfoActivity.class));
        await(() -> info.userInfo != null);
        assertEquals("小林", info.nickTv.getText().toString());
    }

    @Test
    public void birthdayIsPickedByAUserWhoNeverSetOne() {
        // Here the birthday key is absent altogether, unlike the null avatar above.
        server.store().find("users", 300).remove("birthday");
        ApiClient.saveLoginInfo("13900139000", "300", "tyn-seed-token-300", "", 1, 1);
        UserInfoActivity info = open(UserInfoActivity.class, null);
        await(() -> info.userInfo != null);
        tap(info, R.id.bio_tv);
        dialog(R.id.tv_ui_confirm).performClick();
        await(() -> server.store().find("users", 300).has("birthday"));
        assertEquals(info.bioTv.getText().toString(), field(300, "birthday"));
    }

    @Test
    public void eachSettingsRowOpensItsScreen() {
        StringBuilder opened = new StringBuilder();
        // Rows tapped per settings page: five on page 0, two on page 1, four on page 2.
        int[] rows = {5, 2, 4};
        for (int page = 0; page < 3; page++) {
            for (int row = 0; row < rows[page]; row++) {
                // Every call opens a fresh SetListActivity, so no tap sees state left by the
                // previous one.
                Intent intent = settingsRow(page, row);
                // Keeps the simple class name and appends pageType (0 when absent) and return_type
                // ("null" when absent); for example "SetListActivity1null" is page 0, row 1
                // opening page 1.
                opened.append(intent == null ? "-" : intent.getComponent().getShortClassName().replaceAll(".*\\.", "")
                        + intent.getIntExtra("pageType", 0) + intent.getStringExtra("return_type")).append(' ');
            }
        }
        assertEquals("UserInfoActivity0null SetListActivity1null AddressListActivity0null SetListActivity2null "
                + "FeedBackActivity0null PassWordUpdateActivity0null TelBindActivity0null - NoticeActivity0null "
                + "Group2Activity0setagreement Group2Activity0setprivacy ", opened.toString());
    }

    /**
     * Taps once with whatever state the privacy box is in; callers check the box and tap again to
     * really log in.
     */
    private LoginFastActivity logIn(String mobile, String password) {
        LoginFastActivity login = open(LoginFastActivity.class, null);
        type(login, R.id.tel_et, mobile);
        type(login, R.id.pass_et, password);
        tap(login, R.id.login_btn);
        return login;
    }

    /** The number, the code the stand-in sent it, a new password where asked, then the button. */
    private void submit(Activity screen, String mobile) {
        type(screen, R.id.tel_et, mobile);
        // findViewById returns null when the layout has no send button, and only then is the tap
        // skipped.
        if (screen.findViewById(R.id.tv_send) != null) {
            tap(screen, R.id.tv_send);
        }
        type(screen, R.id.sms_code_et, smsCode());
        // type fails on a missing view, so every screen given to submit must have tel_et,
        // sms_code_et, pass_new_et and login_btn.
        type(screen, R.id.pass_new_et, "abc789");
        tap(screen, R.id.login_btn);
    }

    /** Taps the row of the settings page (the seed user logged in); the screen it opens, or null. */
    private Intent settingsRow(int page, int row) {
        SetListActivity settings = open(SetListActivity.class, loggedIn(SetListActivity.class).putExtra("pageType", page));
        RecyclerView list = settings.findViewById(R.id.set_rv);
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so the row must
        // be on screen after setup.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity removes the intent from the queue and returns null when the click
        // started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    /** WeChat's answer to the login request, handed to its entry page. */
    private void wechatAnswers(String code) {
        WXEntryActivity entry = open(WXEntryActivity.class, null);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = code;
        // onResp ends on its toast of resource id 0 (a hidden text), after the code was sent on
        assertThrows(Resources.NotFoundException.class, () -> entry.onResp(answer));
    }

    private Intent loggedIn(Class<?> screen) {
        // The seed user is stored only when no token is present, so a test already logged in as
        // someone else keeps that login.
        if (pref("token").isEmpty()) {
            ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 1, 1);
        }
        return new Intent(app, screen);
    }

    private String smsCode() {
        List<JsonObject> codes = server.store().table("sms_codes");
        // Waits for at least one code and returns the newest row, so after several sends the
        // latest code wins.
        await(() -> !codes.isEmpty());
        return codes.get(codes.size() - 1).get("code").getAsString();
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        // setup() runs create, start and resume, so the screen has its views and has begun its
        // first server calls.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private String next() {
        // Pops the next started intent; it fails with a NullPointerException when nothing was
        // started.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private String pref(String key) {
        // The "" default lets isEmpty and equals checks treat a logged-out state without null
        // handling.
        return app.getSharedPreferences("tyn", Context.MODE_PRIVATE).getString(key, "");
    }

    private String field(int user, String key) {
        // get returns null for a key the row lacks, so this fails unless the user row has the key.
        return server.store().find("users", user).get(key).getAsString();
    }

    private static View dialog(int id) {
        // Searches only the most recently shown dialog, so it must be called after the dialog in
        // question opened.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
