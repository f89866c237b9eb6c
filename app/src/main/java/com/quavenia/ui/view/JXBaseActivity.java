package com.quavenia.ui.view;

import android.app.Activity;
import android.content.Context;

import com.quavenia.ui.JXUiHelper;
import com.quavenia.ui.utils.JXContextWrapper;

/**
 * The chat screens' base: they speak the language set on JXUiHelper.
 */
public class JXBaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(JXContextWrapper.wrap(newBase, JXUiHelper.getInstance().getLanguge()));
    }
}
