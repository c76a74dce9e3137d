/*
 * Topic subscription screen built on the city-choice layout. It lists the current customer's
 * channels from DSFAServiceManager.getMoreChannels in a ListView through a CityAdapter, and hides
 * the location and hot-item sections. The adapter reports toggles through the FirstCity and
 * SecondCity interfaces. Each add or remove first records the label locally through LableManager
 * and then sends the matching addChannels or cancelChannels request. The customer is read once in
 * onCreate, and its id goes with every request. Back finishes with RESULT_FIRST_USER.
 */
package com.apps.android.news.news.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apps.android.news.news.R;
import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.db.greendao.dao.CustomerManager;
import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;
import com.apps.android.news.news.model.Customer;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.ui.adapter.CityAdapter;
import com.apps.android.news.news.ui.adapter.MoreCityAdapter;
import com.apps.android.news.news.utils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import support.ui.utilities.ToastUtils;

public class ThemeChoiceActivity extends BaseActivity implements CityAdapter.FirstCity, MoreCityAdapter.SecondCity {
    /**
     * Replaced as a whole by the server's list on each successful fetch.
     */
    private List<Channels> channelses=new ArrayList<>();
    private CityAdapter cityAdapter;

    private Customer customer;

    @Bind(R.id.choice_title)
    TextView choiceTitle;
    @Bind(R.id.content_complite)
    Button contentComplite;
    @Bind(R.id.location_lv)
    ListView locationLv;
    @Bind(R.id.content_back)
    LinearLayout contentBack;
    @Bind(R.id.location_city)
    TextView locationCity;
    @Bind(R.id.locations)
    LinearLayout locations;
    @Bind(R.id.hot_city)
    RecyclerView hotCity;
    @Bind(R.id.hotcitylocation)
    LinearLayout hotcitylocation;
    @Bind(R.id.hot_title)
    TextView hotTitle;
    @Bind(R.id.line)
    View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
        ButterKnife.bind(this);
        // Read before init, because the request in init needs the customer's id.
        customer = CustomerManager.getInstance(this).getCustomer();


        choiceTitle.setText("专题");

        // An empty adapter is set first so the list exists before the reply; setFirstCity is not
        // called on this one.
        cityAdapter=new CityAdapter(this,channelses);
        locationLv.setAdapter(cityAdapter);

        //这几个控件全部隐藏
        hotcitylocation.setVisibility(View.GONE);
        locations.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        hotTitle.setText("热门专题");
        init();



    }
    public void init(){
        // Fetches this customer's channels; a null reply leaves the current list on screen, and a
        // reply after onDestroy has unbound the views is dropped.
        DSFAServiceManager.getMoreChannels(customer.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                if (dsfaModel!=null && locationLv!=null){
                    channelses=dsfaModel.getNetChannels();
                    LogUtils.e("MSG",channelses.toString());
                   cityAdapter =new CityAdapter(ThemeChoiceActivity.this,channelses);
                    // Registers the activity as the receiver for both callback interfaces, so add
                    // and remove reports start once the server's list is shown.
                    cityAdapter.setFirstCity(ThemeChoiceActivity.this,ThemeChoiceActivity.this);
                    locationLv.setAdapter(cityAdapter);

                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {
                ToastUtils.toast(ThemeChoiceActivity.this,"网络连接失败，请检查网络");
            }
        });
    }

    @OnClick({R.id.content_back,  R.id.content_complite})
    public void onClick(View view) {
        // The back view finishes with RESULT_FIRST_USER rather than RESULT_CANCELED, so the caller
        // can tell the two apart.
        switch (view.getId()) {
            case R.id.content_back:
                setResult(RESULT_FIRST_USER);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void addCity(Channels city) {
        LogUtils.e("MSG",city.getName());
        // The local label is saved before the server call, and it stays saved whatever the request
        // returns.
        LableManager.getInstance(this).addLabel(city);
        DSFAServiceManager.addChannels(customer.getId(), city.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                if (dsfaModel.getState()){
                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {

            }
        });

    }

    @Override
    public void removeCity(Channels city) {
        LogUtils.e("MSG",city.getName());
        // Works like addCity in reverse: the label is cancelled locally first, then the server
        // request is sent, and nothing is undone on error.
        LableManager.getInstance(this).cancelLabel(city);
        DSFAServiceManager.cancelChannels(customer.getId(), city.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                if (dsfaModel.getState()){
                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {

            }
        });
    }

    @Override
    public void addScity(Channels city) {
        LogUtils.e("MSG",city.getName());
        // Second-list counterpart of addCity, with the same local-then-server steps.
        LableManager.getInstance(this).addLabel(city);

        DSFAServiceManager.addChannels(customer.getId(), city.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                if (dsfaModel.getState()){

                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {

            }
        });
    }

    @Override
    public void removeScity(Channels city) {
        // The "R" prefix marks removals in the log.
        LogUtils.e("MSG","R"+city.getName());
        LableManager.getInstance(this).cancelLabel(city);
        DSFAServiceManager.cancelChannels(customer.getId(), city.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                if (dsfaModel.getState()){
                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {

            }
        });
    }
}
