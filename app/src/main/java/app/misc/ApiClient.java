package app.misc;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.demo.common.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.main.core.http.server.ApiHost;
import app.util.AuthRedirectCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's way to the shop server (Retrofit on ApiHost's address; the login token goes with every
 * call in the header "token"; answers come back on the main thread), and the small helpers the
 * screens share: prices, clipboard, status bar, login data and WeChat.
 */
public class ApiClient {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** share and shareImage: 1 sends to a WeChat chat, 2 to the moments. */
    public static final int SHARE_TIMELINE = 2;

    public static IWXAPI wxApi;

    private static Retrofit retrofit;
    private static String baseUrl;

    public static synchronized <T> T create(Application application, Class<T> service) {
        ApiHost host = new ApiHost();
        String url = host.getHost() + host.getPath();
        if (retrofit == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String token = MyApplication.getToken();
                        if (!token.isEmpty()) {
                            request = request.newBuilder().header("token", token).build();
                        }
                        return chain.proceed(request);
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            baseUrl = url;
        }
        return retrofit.create(service);
    }

    /** A call that needs the login: a 401 answer opens the login screen (AuthRedirectCallback). */
    @SuppressWarnings("unchecked")
    public static <T> void enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(new AuthRedirectCallback(callback));
    }

    /** "12.5" gives {"12", "50"}, "12" gives {"12", "00"}. */
    public static String[] splitPrice(String price) {
        if (price == null || price.trim().isEmpty()) {
            price = "0";
        }
        String[] parts = price.trim().split("\\.", 2);
        String fraction = parts.length == 2 ? parts[1] : "";
        while (fraction.length() < 2) {
            fraction += "0";
        }
        return new String[]{parts[0].isEmpty() ? "0" : parts[0], fraction};
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    /** A see-through status bar with dark text over the screen's own top. */
    public static void setupStatusBar(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.2f).init();
    }

    /** The login data, in the preferences that MyApplication.clearLoginInfo empties. */
    public static void saveLoginInfo(String mobile, String userId, String token, String unionid, int weloginStatus, int loginMode) {
        MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE).edit()
                .putString("token", token)
                .putString("mobile", mobile)
                .putString("user_id", userId)
                .putString("unionid", unionid)
                .putInt("welogin_status", weloginStatus)
                .putInt("LoginMode", loginMode)
                .commit();
    }

    public static void initWxApi(Activity activity) {
        wxApi = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    /** A web page with its title, description and thumbnail (may be null) to WeChat. */
    public static void share(Activity activity, int type, String url, String title, String description, Bitmap thumb) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        send(activity, type, message, thumb);
    }

    /** An image to WeChat; nothing is sent without one. */
    public static void shareImage(Activity activity, int type, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        send(activity, type, new WXMediaMessage(new WXImageObject(bitmap)), bitmap);
    }

    private static void send(Activity activity, int type, WXMediaMessage message, Bitmap thumb) {
        if (thumb != null) {
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = type == SHARE_TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (wxApi == null) {
            initWxApi(activity);
        }
        WxAppRegistrar.sendReq(req);
    }

    /** Sends requests (login, share) to WeChat through the registered wxApi. */
    public static class WxAppRegistrar {

        public static boolean sendReq(BaseReq req) {
            return wxApi.sendReq(req);
        }
    }
}
