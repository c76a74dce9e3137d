/*
 * Security settings screen whose rows open a phone input, an email input, or the password change
 * screen. The phone and email rows start TextInputActivity with a request code and an input mode,
 * and onActivityResult writes the returned text into the matching label. The password row starts
 * its screen through Navigator without a request code, so no result for it is handled here.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.android.news.news.Navigator;
import com.apps.android.news.news.R;

/**
 * Extends AppCompatActivity directly, not BaseActivity like the other screens in this package.
 */
public class AccountSecurityActivity extends AppCompatActivity{

    private Toolbar toolbar;
    private TextView toolbar_center_tv;
    private RelativeLayout account_security_r1;
    private RelativeLayout account_security_r2;
    private RelativeLayout account_security_r3;
    private RelativeLayout account_security_r4;
    /**
     * Looked up in onCreate, but nothing in this class sets its text; the same holds for the
     * account_security_r1 row, which gets no click listener.
     */
    private TextView account_num_tv;
    private TextView account_security_phone;
    private TextView account_security_email;

    /**
     * Request codes; PASSWORD is declared but never used in this class, since the password screen
     * is not started for a result.
     */
    private static final int PHONE = 1;
    private static final int EMAIL = 2;
    private static final int PASSWORD = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        toolbar = findViewById(R.id.toolBar);
        toolbar_center_tv = findViewById(R.id.toolbar_center_tv);
        account_security_r1 = findViewById(R.id.account_security_r1);
        account_security_r2 = findViewById(R.id.account_security_r2);
        account_security_r3 = findViewById(R.id.account_security_r3);
        account_security_r4 = findViewById(R.id.account_security_r4);
        account_num_tv = findViewById(R.id.account_num_tv);
        account_security_phone = findViewById(R.id.account_security_phone);
        account_security_email= findViewById(R.id.account_security_email);


        account_security_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextInputActivity.PHONE mode is passed along with a null preset, so the
                // input opens empty instead of showing the current number.
                Navigator.startTextInputActivity(AccountSecurityActivity.this, PHONE, TextInputActivity.PHONE, "手机号码修改", "请输入手机号码", null);
            }
        });
        account_security_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the phone row, but with the EMAIL input mode and its own request
                // code.
                Navigator.startTextInputActivity(AccountSecurityActivity.this, EMAIL, TextInputActivity.EMAIL, "邮箱地址修改", "请输入邮箱地址", null);
            }
        });
        account_security_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startChangePasswordActivity(AccountSecurityActivity.this);
            }
        });
        setUpToolbar();
    }

    /**
     * Only the home (back arrow) item calls finish, yet true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }


    /**
     * The blank title leaves the centered TextView as the only visible heading;
     * setSupportActionBar routes the navigation icon through onOptionsItemSelected.
     */
    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText("账户安全");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    /**
     * Returns early when there is no Intent or the result is not RESULT_OK. Both cases leave
     * the labels unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) {
            return;
        }
        if(resultCode != RESULT_OK ){
            return;
        }
        switch (requestCode){
            case PHONE:
                // Reads the same content key that AccountInfoActivity uses for its text-input
                // results.
                String phone =data.getStringExtra("content");
                account_security_phone.setText(phone);
                break;
            case EMAIL:
                String email =data.getStringExtra("content");
                account_security_email.setText(email);
                break;
            default:
                break;
        }
    }
}
