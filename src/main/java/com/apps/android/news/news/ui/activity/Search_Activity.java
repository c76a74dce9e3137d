/*
 * Search screen: the user types text and taps the complete button, the text goes to
 * DSFAServiceManager.searchFirm, and the firms that come back are listed through a
 * FirmListAdapter. onCreate sets the layout, binds the annotated fields and then wires the
 * listeners, in that order, because initView uses the bound fields. The progress bar starts
 * hidden, is shown while a search is in flight, and is hidden again on success or error.
 */
package com.apps.android.news.news.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apps.android.news.news.R;
import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.ui.adapter.FirmListAdapter;

import support.ui.utilities.ToastUtils;

public class Search_Activity  extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.content_back)
    ImageView contentBack;
    @Bind(R.id.search_in)
    EditText searchIn;
    @Bind(R.id.content_complite)
    Button contentComplite;
    @Bind(R.id.search_list)
    ListView searchList;
    @Bind(R.id.search_prograssbar)
    ProgressBar searchPrograssbar;
   /**
    * Null until the first successful search, and replaced by a new adapter on each one after that.
    */
   private FirmListAdapter firmListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        initView();
    }
    

    public void initView(){
        searchPrograssbar.setVisibility(View.GONE);
        contentBack.setOnClickListener(this);
        contentComplite.setOnClickListener(this);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves both the back and complete buttons, which are told apart by view id.
        switch (v.getId()){
            case R.id.content_back:
                finish();
                break;
            case R.id.content_complite:
                String searchContent = searchIn.getText().toString();
                // Empty text gives a toast instead of a request. Text made only of spaces is not
                // empty here, so it is still searched.
                if (searchContent!=null&&!searchContent.equals("")){
                    searchPrograssbar.setVisibility(View.VISIBLE);
                    DSFAServiceManager.searchFirm(searchContent, new DSFAServiceManager.DSFACallback() {
                        @Override
                        public void success(DSFAModel dsfaModel) {
                            searchPrograssbar.setVisibility(View.GONE);
                            // Each result builds a fresh adapter rather than updating the old one,
                            // so the list shows only the latest search.
                            firmListAdapter = new FirmListAdapter(Search_Activity.this, dsfaModel.getFirms());
                            searchList.setAdapter(firmListAdapter);
                        }

                        @Override
                        public void error(DSFAServiceManager.DSFAError error) {
                            // On error the list keeps whatever results it already showed.
                            searchPrograssbar.setVisibility(View.GONE);
                        }
                    });
                }else {
                    ToastUtils.toast(this,"搜索内容不能为空");
                }
                break;
        }
    }
}
