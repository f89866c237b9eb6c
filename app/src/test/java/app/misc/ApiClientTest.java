package app.misc;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.HostRunner;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.model.SystemConfigResp;
import com.ralmetra.xper3.model.UploadResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.api.CommonApi;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** ApiClient against the server stand-in that HostRunner starts; the seed user is logged in. */
@RunWith(HostRunner.class)
public class ApiClientTest {

    private Application app;

    @Before
    public void logIn() {
        app = RuntimeEnvironment.getApplication();
        // the seed user's token (stubs/server seed.json)
        ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 1, 1);
    }

    @Test
    public void configIsReadAndAnsweredOnTheMainThread() {
        SystemConfigResp[] answer = new SystemConfigResp[1];
        ApiClient.enqueue(ApiClient.create(app, CommonApi.class).getSystemConfig("Openmembership,withdrawalminimum"),
                new Callback<SystemConfigResp>() {
                    @Override
                    public void onResponse(Call<SystemConfigResp> call, Response<SystemConfigResp> response) {
                        assertSame(Looper.getMainLooper(), Looper.myLooper());
                        answer[0] = response.body();
                    }

                    @Override
                    public void onFailure(Call<SystemConfigResp> call, Throwable t) {
                        throw new AssertionError(t);
                    }
                });
        for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(answer[0]);
        assertEquals(1, answer[0].getCode());
        assertEquals("4", answer[0].getData().getOpenmembership());
        assertEquals("100", answer[0].getData().getWithdrawalminimum());
    }

    @Test
    public void uploadedFileIsServedBackAtItsUrl() throws Exception {
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        UploadResp upload = ApiClient.create(app, CommonApi.class)
                .uploadFile(RequestBody.create(MediaType.parse("image/png"), bytes)).execute().body();
        assertEquals(1, upload.getCode());
        assertArrayEquals(bytes, fetch(upload.getData().getUrl()));
    }

    @Test
    public void shareQrNeedsTheLoginToken() throws Exception {
        ReqErr qr = ApiClient.create(app, CommonApi.class).getShareQr().execute().body();
        assertEquals(1, qr.getCode());
        assertEquals("PNG", new String(fetch(qr.getData()), 1, 3, "ISO-8859-1"));

        MyApplication.clearLoginInfo();
        Response<ReqErr> refused = ApiClient.create(app, CommonApi.class).getShareQr().execute();
        assertEquals(401, refused.code());
        assertEquals(401, new Gson().fromJson(refused.errorBody().string(), ReqErr.class).getCode());
    }

    private static byte[] fetch(String url) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
