/*
 * Lets a user pick industries to follow. Once created, it asks the server for a hot list and a
 * full list, shows the hot ones in a four-column grid and the full list in a ListView, and turns
 * each select or deselect into a local label change plus a server call. The customer read in
 * onCreate supplies the id for every request, so it has to be loaded before init runs. Four
 * listener methods from the list adapter and one from the grid adapter all end in the same pair of
 * steps, LableManager first and DSFAServiceManager second; no success or error reply to those
 * calls changes the screen. The back button leaves with result code 2.
 */
package com.apps.android.news.news.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.apps.android.news.news.ui.adapter.HotCityAdapter;
import com.apps.android.news.news.ui.adapter.MoreCityAdapter;
import com.apps.android.news.news.utils.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import support.ui.utilities.ToastUtils;

public class ChanyelianChoiceActivity extends BaseActivity implements CityAdapter.FirstCity, MoreCityAdapter.SecondCity, HotCityAdapter.RecycleItemClick{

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
    /**
     * First built in onCreate over the still-empty list and attached to no view; showChannels
     * replaces it with the adapter that the list actually shows.
     */
    private CityAdapter cityAdapter;
    private List<Channels> channelses = new ArrayList<>();
    protected Customer customer;
    /**
     * Empty until the server reply arrives, and until then the grid has no adapter, so no grid tap
     * can reach recycleItemClick.
     */
    private List<Channels> hotIndustry = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location);
        // Binding has to come before the setText and setVisibility calls below, which would
        // otherwise hit null fields.
        ButterKnife.bind(this);
        choiceTitle.setText("选择产业链");
        cityAdapter = new CityAdapter(this,channelses);
        // Read before init, because init and every later server call pass customer.getId().
        customer = CustomerManager.getInstance(this).getCustomer();
        // Hides the locations row; the other bound views keep the visibility the layout gives
        // them.
        locations.setVisibility(View.GONE);
        hotTitle.setText("热门产业");
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void init(){
        // The hot grid and the full list are both built only inside this success branch. On a null
        // reply or an error, both stay empty and an error shows a toast; a reply after onDestroy
        // has unbound the views is dropped.
        DSFAServiceManager.getHotIndustry(customer.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                if (dsfaModel != null && locationLv != null){
                    showChannels(dsfaModel.getHotIndustry(), dsfaModel.getIndustry());
                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {
                ToastUtils.toast(ChanyelianChoiceActivity.this,"网络连接失败，请检查网络");
            }
        });

    }

    /**
     * Shows the hot items in the grid and the first level with its second level in the list.
     */
    protected void showChannels(List<Channels> hot, List<Channels> all){
        // recycleItemClick looks up clicked positions in this same list, so the grid
        // adapter has to be built from this exact list object.
        hotIndustry = hot;
        hotCityAdapter = new HotCityAdapter(ChanyelianChoiceActivity.this,hotIndustry);
        // Grid taps come back to recycleItemClick below with the tapped position.
        hotCityAdapter.setRecycleItemClick(ChanyelianChoiceActivity.this);
        // Four columns: for example, ten hot items fill rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ChanyelianChoiceActivity.this,4);
        hotCity.setLayoutManager(gridLayoutManager);
        hotCity.setAdapter(hotCityAdapter);
        channelses = all;
        LogUtils.e("MSG",channelses.toString());
        cityAdapter = new CityAdapter(ChanyelianChoiceActivity.this,channelses);
        // This activity is passed twice, once as the listener that receives addCity
        // and removeCity and once as the one that receives addScity and removeScity.
        cityAdapter.setFirstCity(ChanyelianChoiceActivity.this,ChanyelianChoiceActivity.this);
        locationLv.setAdapter(cityAdapter);
    }

    @OnClick({R.id.content_back, R.id.content_complite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content_back:
                // Result code 2 reaches the caller's onActivityResult; ChoiceLablesActivity
                // reloads its labels from LableManager there whatever the code is.
                setResult(2);
                finish();
                break;
            case R.id.content_complite:
                break;
        }
    }

    @Override
    public void addCity(Channels channels) {
        LogUtils.e("MSG",channels.getName());

        LableManager.getInstance(this).addLabel(channels);

        DSFAServiceManager.addChannels(customer.getId(), channels.getId(), new DSFAServiceManager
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

    @Override
    public void removeCity(Channels channels) {
        LogUtils.e("MSG",channels.getName());
        LableManager.getInstance(this).cancelLabel(channels);

        DSFAServiceManager.cancelChannels(customer.getId(), channels.getId(), new DSFAServiceManager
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

    @Override
    public void addScity(Channels channels) {
        LogUtils.e("MSG",channels.getName());
        LableManager.getInstance(this).addLabel(channels);

        DSFAServiceManager.addChannels(customer.getId(), channels.getId(), new DSFAServiceManager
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

    @Override
    public void removeScity(Channels channels) {
        LogUtils.e("MSG",channels.getName());
        LableManager.getInstance(this).cancelLabel(channels);
        DSFAServiceManager.cancelChannels(customer.getId(), channels.getId(), new DSFAServiceManager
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

    @Override
    public void recycleItemClick(final int position, boolean isSelected) {
          if (isSelected){
              LableManager.getInstance(this).addLabel(hotIndustry.get(position));
              DSFAServiceManager.addChannels(customer.getId(), hotIndustry.get(position).getId(),
                      new DSFAServiceManager.DSFACallback() {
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
          } else {
              LableManager.getInstance(this).cancelLabel(hotIndustry.get(position));
              DSFAServiceManager.cancelChannels(customer.getId(), hotIndustry.get(position).getId(), new DSFAServiceManager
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
