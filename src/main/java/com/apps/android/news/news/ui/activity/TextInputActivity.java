/*
 * One-field text entry screen started for a result. The caller passes "title", "hint", "initData"
 * and an "inputType" code in the intent, and gets the entered text back in the "content" extra
 * with RESULT_OK. The inputType code picks the keyboard kind. The complete button refuses blank
 * text by showing the hint as a toast, and cancel finishes without setting a result. The soft
 * keyboard is opened on the field after a short delay.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.apps.android.news.news.R;
import com.apps.android.news.news.utils.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

import support.ui.utilities.ToastUtils;

public class TextInputActivity extends BaseActivity {

    /**
     * Codes for the "inputType" extra. Any other value, including a missing extra that falls back
     * to DEFAULT, keeps the input type set in the layout.
     */
    public static final int DEFAULT = 0; // 默认输入格式
    public static final int NUM     = 1; // 数字
    public static final int PHONE   = 2; // 手机格式
    public static final int EMAIL   = 3; // 邮箱 格式

    private TextView type_choose_cancel;

    private Button type_choose_complete;

    private TextView include_head_text;

    private EditText et;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_input);



        type_choose_cancel  = findViewById(R.id.type_choose_cancel);

        include_head_text   = findViewById(R.id.include_head_text);

        type_choose_complete= findViewById(R.id.type_choose_complete);

        et                  = findViewById(R.id.et);

        Intent intent = getIntent();

        /*
            输入格式    数字=1    手机=2    邮箱=3      默认=0
         */
        int inputType = intent.getIntExtra("inputType", DEFAULT);
        String title = intent.getStringExtra("title");
        String hint = intent.getStringExtra("hint");
        String initData = intent.getStringExtra("initData");
        // Prefilled text puts the cursor after its last character; for example, "abc" sets the
        // selection to 3.
        if (StringUtils.isNotBlank(initData)){
            et.setText(initData);
            et.setSelection(initData.length());
        }
        include_head_text.setText(title);
        et.setHint(hint);

        switch (inputType){
            case NUM:
                et.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case PHONE:
                et.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case EMAIL:
                // Email needs the text class combined with the email variation flag, because the
                // variation alone is not a complete input type.
                et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            default:
                break;
        }

        type_choose_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                TextInputActivity.this.finish();
            }
        });

       /*
            提交信息
         */
        type_choose_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text= et.getText().toString();
                if (StringUtils.isBlank(text))
                {
                    // The hint doubles as the prompt shown when nothing was entered.
                    ToastUtils.toast(TextInputActivity.this,et.getHint().toString());
                }
                else
                {
                    // The text goes back exactly as typed, without trimming.
                    Intent data = new Intent();
                    data.putExtra("content",text);
                    setResult(RESULT_OK,data);
                  TextInputActivity.this.finish();
                }


            }
        });




        // Runs once after 200 ms on the Timer's thread, once the screen is up, and then ends that
        // thread; calling showSoftInput while the activity is still being created may not open the
        // keyboard.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                // This runs on the Timer's thread rather than the main thread, and gets the input
                // method service through the application context.
                InputMethodManager inputManager = (InputMethodManager)getApplicationContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        },200);

    }
}
