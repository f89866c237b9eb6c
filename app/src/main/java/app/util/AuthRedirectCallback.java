/*
 * Wraps a Retrofit callback so that an error response whose body parses as ReqErr with code 401
 * opens a login or registration screen instead of reaching the caller. onResponse reads the error
 * body as text, reports it through ErrorReporter and parses it with Gson; every other response and
 * all network failures go to the delegate unchanged.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.hjq.demo.common.MyApplication;
import com.ralmetra.xper3.model.ReqErr;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;
import com.ralmetra.xper3.ui.act.user.RegActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public final class AuthRedirectCallback implements Callback {
    /**
     * Caller's callback; it receives every outcome except the intercepted 401 case.
     */
    public final Callback delegate;

    public AuthRedirectCallback(Callback delegate) {
        this.delegate = delegate;
    }

    public void onResponse(Call call, Response response) {
        if (response.errorBody() != null) {
            // 鉴权过期
            String json=null;
            try {
                json=response.errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ReqErr errResp = null;
            try {
                errResp = new Gson().fromJson(json, ReqErr.class);
            } catch (JsonSyntaxException e) {
                // A body that is not JSON (a gateway's page) goes on to the caller's callback.
                e.printStackTrace();
            }
            // Runs before the null check, so unparseable bodies are reported too; if reading
            // failed, json stays null, Gson returns null for it, and the call takes the delegate
            // path.
            ErrorReporter.getInstance().report(json);
            if (errResp==null) {
                this.delegate.onResponse(call, response);
                return;
            }
            if (errResp.getCode() == 401) {
                SharedPreferences modePrefs = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
                modePrefs.edit();
                int auth_type = modePrefs.getInt("LoginMode",0);
                SharedPreferences tokenPrefs = MyApplication.getApplication().getSharedPreferences("tyn", Context.MODE_PRIVATE);
                tokenPrefs.edit();
                String tokenKey=tokenPrefs.getString("token","");

                Intent intent=new Intent();
                // For example, LoginMode 2 with no saved token opens registration carrying
                // LoginMode 2, while an unset LoginMode (read as 0) or any saved token opens the
                // quick-login screen.
                if (auth_type == 2 && tokenKey.equals(""))
                {
                    intent.setClass(MyApplication.getApplication(), RegActivity.class);
                    intent.putExtra("LoginMode",2);
                }
                else {
                    intent.setClass(MyApplication.getApplication(), LoginFastActivity.class);
                }
                // Needed because the activity is started from the application context rather than
                // from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getApplication().startActivity(intent);
            } else {
                this.delegate.onResponse(call, response);
            }
        } else {
            this.delegate.onResponse(call, response);
        }
    }

    public void onFailure(Call call, Throwable t) {
        this.delegate.onFailure(call, t);
    }
}
