/*
 * Shows the signed-in customer's avatar, nickname and account, read from the NewsApp application
 * object, and opens a chooser or text-input screen when a row is tapped. Each row starts a child
 * screen with its own request code, and onActivityResult uses that code to decide which view gets
 * the returned value. Results change only the views shown here; the Customer object held by the
 * application is not written back.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.android.news.news.Navigator;
import com.apps.android.news.news.R;
import com.apps.android.news.news.model.Attestation;
import com.apps.android.news.news.model.Customer;
import com.apps.android.news.news.ui.app.NewsApp;
import com.bumptech.glide.Glide;

public class AccountInfoActivity extends BaseActivity{

    private Toolbar toolbar;
    private TextView toolbar_center_tv;
    private RelativeLayout account_info_r1;
    private RelativeLayout account_info_r2;
    private RelativeLayout account_info_r3;
    private ImageView account_info_icon;
    private TextView account_info_nick;
    private TextView account_info_account;
    /**
     * Shared with NewsApp rather than copied, and filled by initData before any view reads it.
     */
    private Customer customer;
    private Attestation attestation;

    /**
     * Request codes sent with the child screens and matched in onActivityResult; each must stay
     * distinct from the others.
     */
    private static final int IMAGE = 1;
    private static final int NICK = 2;
    private static final int ACCOUNT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Must run before the Glide and setText calls below, because they read customer, which is
        // null until this call.
        initData();
        toolbar = findViewById(R.id.toolBar);
        toolbar_center_tv = findViewById(R.id.toolbar_center_tv);
        account_info_r1 = findViewById(R.id.account_info_r1);
        account_info_r2 = findViewById(R.id.account_info_r2);
        account_info_r3 = findViewById(R.id.account_info_r3);
        account_info_icon = findViewById(R.id.account_info_icon);
        // Falls back to the default avatar both while loading and when getHead yields nothing
        // loadable.
        Glide.with(this).load(customer.getHead()).placeholder(R.mipmap.ic_avator).error(R.mipmap.ic_avator).into(account_info_icon);
        account_info_nick = findViewById(R.id.account_info_nick);
        account_info_nick.setText(customer.getCustomer_name());
        account_info_account = findViewById(R.id.account_info_account);
        account_info_account.setText(customer.getAccount());
        setUpToolbar();
        account_info_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startChooseIconActivity(AccountInfoActivity.this,IMAGE);
            }
        });
        account_info_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current nickname as the preset text, so the input screen opens
                // already filled with it.
                Navigator.startTextInputActivity(AccountInfoActivity.this,NICK,TextInputActivity.DEFAULT,"昵称修改","请输入昵称",customer.getCustomer_name());
            }
        });
        account_info_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startTextInputActivity(AccountInfoActivity.this,ACCOUNT,TextInputActivity.DEFAULT,"账号修改","请输入账号",customer.getAccount());
            }
        });
    }

    /**
     * Reads both objects from the NewsApp instance; attestation is stored here but no code in this
     * class reads it.
     */
    private void initData() {
        customer = ((NewsApp) getApplication()).getCustomer();
        attestation = ((NewsApp) getApplication()).getAttestation();
    }



    /**
     * Closes the screen on the toolbar back arrow and returns true for every item, so no selection
     * reaches the superclass handler.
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
     * Clears the built-in title so that only the centered TextView shows a heading, then installs
     * the toolbar so that the navigation icon is routed through onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setUpToolbar() {
        toolbar.setTitle("");
        toolbar_center_tv.setText("账户信息");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without sending a result delivers a null Intent, and the getStringExtra
        // calls below would fail on it.
        if(data == null) {
           return;
        }
        // Any result other than RESULT_OK leaves the views unchanged.
        if(resultCode != RESULT_OK ){
            return;
        }
        switch (requestCode){
            case IMAGE :
                String mPath =data.getStringExtra("imgPath");
                // The chooser returns a file path under the imgPath key; if that path cannot be
                // loaded, the image-fail drawable is shown instead.
                Glide.with(this).load(mPath).error(R.drawable.ic_picker_imagefail).into(account_info_icon);
                break;
            case NICK :
                // Both text-input cases read the same content key, and the request code alone
                // tells nickname and account apart.
                String mNick = data.getStringExtra("content");
                account_info_nick.setText(mNick);
                break;
            case ACCOUNT :
                String mAccount = data.getStringExtra("content");
                account_info_account.setText(mAccount);
            default:
                break;
        }
    }
}
