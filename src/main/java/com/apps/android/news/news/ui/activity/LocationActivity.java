/*
 * Fills the inherited channel picker with locations from the back end and retitles it for regions
 * and hot cities.
 */
package com.apps.android.news.news.ui.activity;

import android.os.Bundle;

import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.model.DSFAModel;

import support.ui.utilities.ToastUtils;

/**
 * Location picker: hot cities in the grid, provinces with their cities in the list, chosen and
 * removed as labels like the industry chain picker.
 */
public class LocationActivity extends ChanyelianChoiceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choiceTitle.setText("选择地区");
        hotTitle.setText("热门城市");
    }

    @Override
    public void init() {
        // Requests locations for the logged-in customer; the answer arrives later on the main
        // thread.
        DSFAServiceManager.getLocation(customer.getId(), new DSFAServiceManager.DSFACallback() {
            @Override
            public void success(DSFAModel dsfaModel) {
                // The check on locationLv skips filling when that view is absent. Hot cities and
                // provinces are passed to showChannels in that order.
                if (dsfaModel != null && locationLv != null) {
                    showChannels(dsfaModel.getHotCity(), dsfaModel.getProvince());
                }
            }

            @Override
            public void error(DSFAServiceManager.DSFAError error) {
                // error also covers a non-200 answer and an unreadable reply, so this network
                // message shows for those too.
                ToastUtils.toast(LocationActivity.this, "网络连接失败，请检查网络");
            }
        });
    }
}
