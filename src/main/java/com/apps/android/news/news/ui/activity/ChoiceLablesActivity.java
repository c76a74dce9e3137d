/*
 * Shows the labels the user follows in a four-column grid and offers buttons to add more through
 * three picker screens, to register, or to go straight to the main screen. initView builds the
 * grid and its click wiring from LableManager, and it runs again whenever a picker screen returns,
 * so labels added there appear on return. Tapping a label removes it from the local store, the
 * grid and the server, unless its canCancel value is "1".
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apps.android.news.news.Navigator;
import com.apps.android.news.news.R;
import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.db.greendao.dao.CustomerManager;
import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;
import com.apps.android.news.news.model.Customer;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Lable;
import com.apps.android.news.news.ui.adapter.AddLableAdapter;
import com.apps.android.news.news.utils.util.LogUtils;

import java.util.List;

public class ChoiceLablesActivity extends BaseActivity implements View.OnClickListener,AddLableAdapter.RecycleItemClick {


    @Bind(R.id.content_back)
    ImageView contentBack;
    @Bind(R.id.content_complite)
    Button contentComplite;
    @Bind(R.id.add_recycle)
    RecyclerView addRecycle;
    @Bind(R.id.add_location)
    TextView addLocation;
    @Bind(R.id.add_lian)
    TextView addLian;
    @Bind(R.id.add_fouce)
    TextView addFouce;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.no_register)
    Button noRegister;

    /**
     * The same list object the adapter shows; recycleItemClick removes from it and then notifies
     * the adapter, so the two must stay the same object.
     */
    private List<Lable> channels;
    private AddLableAdapter addLableAdapter;
    /**
     * Request codes for the three picker screens; onActivityResult does not check them.
     */
    private final int LOCATION = 1;
    private final int CHANYELIAN = 2;
    private final int THEME = 3;
    private Customer customer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_lables);
        ButterKnife.bind(this);
        customer = CustomerManager.getInstance(this).getCustomer();
        initView();

    }
    /**
     * Each call reads the labels again and builds a fresh adapter that replaces the old one and
     * its list. It then registers this activity on every button and on the new adapter.
     */
    public void initView(){
        channels = LableManager.getInstance(this).getUserLables();
        addLableAdapter = new AddLableAdapter(this,channels);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        addRecycle.setAdapter(addLableAdapter);
        addRecycle.setLayoutManager(gridLayoutManager);
        contentBack.setOnClickListener(this);
        contentComplite.setOnClickListener(this);
        addLocation.setOnClickListener(this);
        addLian.setOnClickListener(this);
        addFouce.setOnClickListener(this);
        register.setOnClickListener(this);
        noRegister.setOnClickListener(this);
        addLableAdapter.setRecycleItemClick(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Back and complete share one case, and both only close this screen without setting a
            // result.
            case R.id.content_back:
            case R.id.content_complite:
                finish();
                break;
            case R.id.add_location:
                Intent locationIntent = new Intent(this, LocationActivity.class);
                startActivityForResult(locationIntent,LOCATION);
                break;
            case R.id.add_lian:
                Intent chanyelianIntent = new Intent(this, ChanyelianChoiceActivity.class);
                startActivityForResult(chanyelianIntent,CHANYELIAN);
                break;
            case R.id.add_fouce:
                Intent themeIntent = new Intent(this, ThemeChoiceActivity.class);
                startActivityForResult(themeIntent,THEME);
                break;
            case R.id.register:
                Navigator.startRegisterActivity(this);
                 break;
            // Opens the main screen and closes this one, whereas register leaves this screen on
            // the back stack.
            case R.id.no_register:
                Navigator.startMainActivity(this);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, including a back press in a picker, and rebuilds
        // the grid from the stored labels.
        initView();
    }

    @Override
    public void recycleItemClick(int position) {
        LogUtils.e("MSG",channels.get(position).getCanCancel());
        if (!"1".equals(channels.get(position).getCanCancel())){
            Channels channel = new Channels();
            channel.setName(channels.get(position).getName());
            channel.setId(channels.get(position).getId());
            LableManager.getInstance(this).cancelLabel(channel);
            final Lable lable = channels.get(position);
            channels.remove(position);
            addLableAdapter.notifyDataSetChanged();


            DSFAServiceManager.cancelChannels(customer.getId(), lable.getId(), new DSFAServiceManager
                    .DSFACallback() {
                @Override
                public void success(DSFAModel dsfaModel) {
                    if (dsfaModel.getState()) {

                    } else {

                    }
                }

                @Override
                public void error(DSFAServiceManager.DSFAError error) {

                }
            });
        }
    }
}
