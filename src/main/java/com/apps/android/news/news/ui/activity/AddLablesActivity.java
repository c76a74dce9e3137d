/*
 * Shows the user's saved labels in a four-column grid and lets the user remove them or open
 * location, industry-chain and theme pickers to add new ones. Removing a label updates
 * LableManager and the on-screen list right away, then informs the server through
 * DSFAServiceManager. When the user leaves, the label count is compared with the count on entry,
 * and the result code tells the caller whether the set changed.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apps.android.news.news.R;
import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.db.greendao.dao.CustomerManager;
import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;
import com.apps.android.news.news.model.Customer;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Lable;
import com.apps.android.news.news.ui.adapter.AddLableAdapter;
import com.apps.android.news.news.ui.widget.SpaceItemDecoration;
import com.apps.android.news.news.utils.util.DisplayUtil;
import com.apps.android.news.news.utils.util.LogUtils;

import java.util.List;

public class AddLablesActivity extends BaseActivity implements View.OnClickListener, AddLableAdapter.RecycleItemClick {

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
    @Bind(R.id.content_back)
    LinearLayout contentBack;

    private AddLableAdapter addLableAdapter;
    private List<Lable> channels;
    private Customer customer;
    /**
     * Static, so these values are shared by every instance and survive the activity being
     * recreated, which the savedInstanceState check in onCreate relies on.
     */
    private static int slableCount;
    private static int elableCount;
    private final int LOCATION = 1;
    private final int CHANYELIAN = 2;
    private final int THEME = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_lables);
        ButterKnife.bind(this);

        customer = CustomerManager.getInstance(this).getCustomer();
        initView();
        // DisplayUtil.px2dip converts 40 before passing it on as the spacing between grid items.
        addRecycle.addItemDecoration(new SpaceItemDecoration(DisplayUtil.px2dip(this, 40)));
        // label count on entry, compared on back to detect changes; a recreated screen keeps the
        // count from its first entry
        if (savedInstanceState == null) {
            slableCount = channels.size();
        }
    }

    public void initView() {
        // Reloads the list from LableManager each time it runs, replacing both the list and the
        // adapter, so labels added in a picker appear once initView runs again in
        // onActivityResult.
        channels = LableManager.getInstance(this).getUserLables();
        LogUtils.e("MSG", "slableCount---------------" + slableCount);
        addLableAdapter = new AddLableAdapter(this, channels);
        // Four columns: with 9 labels, the grid shows rows of 4, 4 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        addRecycle.setAdapter(addLableAdapter);
        addRecycle.setLayoutManager(gridLayoutManager);
        contentBack.setOnClickListener(this);
        contentComplite.setOnClickListener(this);
        addLocation.setOnClickListener(this);
        addLian.setOnClickListener(this);
        addFouce.setOnClickListener(this);
        addLableAdapter.setRecycleItemClick(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_back:
                // Only the count is compared, not the labels themselves. Example: entering with 5,
                // adding one gives 6, so the result is 0; removing one and adding another gives 5
                // again, so the result is 3, the same as no change.
                elableCount = channels.size();
                LogUtils.e("MSG", "elableCount-----------------" + elableCount);
                if (slableCount == elableCount) {
                    setResult(3);
                } else {
                    setResult(0);
                }
                finish();
                break;
            case R.id.add_location:
                Intent intent = new Intent(this, LocationActivity.class);
                startActivityForResult(intent, LOCATION);
                break;
            case R.id.add_lian:
                Intent lianIntent = new Intent(this, ChanyelianChoiceActivity.class);
                startActivityForResult(lianIntent, CHANYELIAN);
                break;
            case R.id.add_fouce:
                Intent themeIntent = new Intent(this, ThemeChoiceActivity.class);
                startActivityForResult(themeIntent, THEME);
                break;
        }
    }

    @Override
    public void recycleItemClick(int index) {
        LogUtils.e("MSG", channels.get(index).getCanCancel());
        // A label whose canCancel is "1" is left as it is, and clicks on it do nothing.
        if ("1".equals(channels.get(index).getCanCancel())) {
        } else {
            final Channels channel = new Channels();
            channel.setName(channels.get(index).getName());
            channel.setId(channels.get(index).getId());
            // Removed locally first, before the server call, so the grid updates at once whatever
            // the network outcome is.
            LableManager.getInstance(this).cancelLabel(channel);
            // The Lable is captured before channels.remove, because afterwards the index points to
            // a different item or lies past the end.
            final Lable lable = channels.get(index);
            channels.remove(index);
            addLableAdapter.notifyDataSetChanged();
            // Both callbacks leave the local state as it is, so a failed request does not bring
            // the removed label back.
            DSFAServiceManager.cancelChannels(customer.getId(), lable.getId(), new DSFAServiceManager.DSFACallback() {
                @Override
                public void success(DSFAModel dsfaModel) {
                    if (dsfaModel.getState()) {
                    }
                }

                @Override
                public void error(DSFAServiceManager.DSFAError error) {

                }
            });


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, including a cancelled picker, and rebuilds
        // the list from storage each time.
        initView();

    }
}
