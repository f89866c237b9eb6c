package com.ralmetra.xper3.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hjq.demo.common.MyActivity;
import com.ralmetra.xper3.R;

/**
 * Edits one text of the profile (UserInfoActivity): the text comes in the extra "position"; the
 * title bar's save hands the edited text back as RESULT_OK with the String extra "position".
 * Back returns no result.
 */
public final class InputActivity extends MyActivity {

    public EditText inputView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    public void initView() {
        inputView = findViewById(R.id.input_et);
    }

    @Override
    public void initData() {
        CharSequence text = getIntent().getCharSequenceExtra("position");
        if (text != null) {
            inputView.setText(text);
            inputView.setSelection(text.length());
        }
    }

    @Override
    public void onRightClick(View v) {
        Intent data = new Intent();
        data.putExtra("position", inputView.getText().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
