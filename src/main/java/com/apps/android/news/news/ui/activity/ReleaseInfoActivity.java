/*
 * Lets the user compose a supply listing and publish it. Price type and product type are picked in
 * separate activities started for a result, and images come from the media picker.
 * onActivityResult routes each reply by request code into priceType, productType or imgUri, and
 * imgUri is also handed to the horizontal image adapter. sendInfo checks the form with
 * ContentIsRight, turns the fields and images into a News and an Image list in addData, and posts
 * them through DSFAServiceManager, showing a toast for the outcome. Both the @Bind fields and the
 * findViewById fields must be set before setUpToolbar and setListener run.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.apps.android.news.news.R;
import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.db.greendao.dao.ApplyManager;
import com.apps.android.news.news.db.greendao.dao.CustomerManager;
import com.apps.android.news.news.model.Apply;
import com.apps.android.news.news.model.Customer;
import com.apps.android.news.news.model.DSFAModel;
import com.apps.android.news.news.model.Image;
import com.apps.android.news.news.model.News;
import com.apps.android.news.news.ui.adapter.ReleaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import mediapicker.MediaItem;
import mediapicker.MediaOptions;
import mediapicker.activities.MediaPickerActivity;

/**
 * 描述:商户发布信息界面
 */
public class ReleaseInfoActivity extends BaseActivity {
    /**
     * Log tag for the product type trace in onActivityResult.
     */
    private static final String TAG = "-ReleaseInfo-";
    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;
    @Bind(R.id.release_news_img_btn)
    ImageView release_news_img_btn;

    private RecyclerView recyclerView;
    private LinearLayout choosePriceType, chooseProductType, release_price_layout;
    private EditText release_news_title, release_news_price, release_news_source, release_news_stock, release_news_content;
    private TextView choose_price_type_tv, choose_product_type_tv;
    private View price_line;
    private Intent intent;
    private ReleaseRecyclerAdapter adapter;
    private Context context;
    /**
     * Labels indexed by priceType; the empty entry at index 3 pairs with the initial value 3,
     * meaning nothing chosen yet.
     */
    private String[] priceTypeList = new String[]{"一口价", "面议", "议价", ""};
    /**
     * Labels indexed by productType 0 to 5; addData sends the index plus one.
     */
    private String[] productTypeList = new String[]{"产品", "专利", "技术", "版权", "商标", "其他"};
    /**
     * 3 means no price type chosen, which ContentIsRight rejects; 0 is the only type that needs an
     * explicit price.
     */
    private int priceType = 3;
    /**
     * Starts at the first product type, so a listing can be sent without opening the product type
     * screen.
     */
    private int productType = 0;

    /**
     * The three request codes differ so that onActivityResult can tell the replies apart.
     */
    private static final int REQUEST_MEDIA = 100;
    /**
     * Only a transfer buffer for picker results: onActivityResult clears it before and after
     * copying paths into imgUri, so it is empty between picks.
     */
    public ArrayList<MediaItem> mMediaSelectedList = new ArrayList<>();

    private static final int IMAGE = 2;
    private static final int PRICETYPE = 3;
    private static final int PRODUCTTYPE = 4;

    private List<String> imgUri;//图片路径
    private List<String> imgDescription;//图片描述

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_info);
        // Must run before setListener and initRecyclerView, which dereference the views found
        // here.
        initFindById();
        // Uses the @Bind fields, so the view binder must already have filled them.
        setUpToolbar();

        // The lists are created before the adapter so that it receives them; onActivityResult
        // appends to imgUri and addData reads it.
        imgUri = new ArrayList<>();
        imgDescription = new ArrayList<>();
        context = this;
        adapter = new ReleaseRecyclerAdapter(imgUri, imgDescription, context);
        // Needs adapter already built, since setAdapter attaches it.
        initRecyclerView();

        //设置监听
        setListener();

    }

    /**
     * 设置监听
     */
    private void setListener() {
        choosePriceType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击选择定价
                intent = new Intent(ReleaseInfoActivity.this, ReleasePriceTypeActivity.class);
                // Passes the current choice to the chooser; this is 3 until a choice has come
                // back.
                intent.putExtra("priceType", priceType);
                startActivityForResult(intent, PRICETYPE);
            }
        });

        chooseProductType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(ReleaseInfoActivity.this, ReleaseProductTypeActivity.class);
                intent.putExtra("productType", productType);
                // The reply returns under PRODUCTTYPE in onActivityResult.
                startActivityForResult(intent, PRODUCTTYPE);
            }
        });

        release_news_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMediaPicker();
            }
        });
    }

    /**
     * 展示图片
     */
    private void showMediaPicker() {
        // The picker gets mMediaSelectedList as its preselection, but onActivityResult empties
        // that list after each pick, so every opening starts with nothing selected and new paths
        // are added to imgUri rather than replacing it.
        MediaOptions options = new MediaOptions.Builder().canSelectMultiPhoto(true)   // enable multi media selection options
                .setIsCropped(false)  // disable crop options
                .setMediaListSelected(mMediaSelectedList)   // add List<MediaItem> already selected if have
                .setImageSize(100000000)// set image size target
                .build();

        MediaPickerActivity.open(this, REQUEST_MEDIA, options,false);
    }

    /**
     * 界面初始化
     */
    private void initFindById() {
        recyclerView = findViewById(R.id.release_img_news_recycler);
        choosePriceType = findViewById(R.id.price_type_ll);
        chooseProductType = findViewById(R.id.product_type_ll);
        release_news_title = findViewById(R.id.release_news_title);
        release_news_price = findViewById(R.id.release_news_price);
        release_news_source = findViewById(R.id.release_news_source);
        release_news_stock = findViewById(R.id.release_news_stock);
        release_news_content = findViewById(R.id.release_news_content);
        release_price_layout = findViewById(R.id.release_price_layout);
        choose_price_type_tv = findViewById(R.id.choose_price_type_tv);
        choose_product_type_tv = findViewById(R.id.choose_product_type_tv);
        price_line = findViewById(R.id.price_line);
    }


    /**
     * 设置toolbar
     */
    private void setUpToolbar() {
        // An empty title leaves the centered TextView as the only visible heading.
        toolbar.setTitle("");
        toolbar_center_tv.setText("供应信息");
        setSupportActionBar(toolbar);
        // Taps on this icon arrive in onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_release_code, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_code) {

        }
        // Returns true for every item, so all menu selections are reported as handled.
        return true;
    }

    public void selectImg(View view) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK and non-null data, so a cancelled picker or chooser
        // leaves the state unchanged.
        if (requestCode == REQUEST_MEDIA && resultCode == RESULT_OK && data != null) {
            mMediaSelectedList.clear();
            mMediaSelectedList.addAll(MediaPickerActivity.getMediaItemSelected(data));

            // Paths are appended, so two picks add up, and choosing the same image again adds a
            // duplicate path.
            for(int i=0;i<mMediaSelectedList.size();i++){
                imgUri.add(mMediaSelectedList.get(i).getPathOrigin(this));
            }
            adapter.notifyDataSetChanged();
            // Emptied again so the next picker opening has no preselection.
            mMediaSelectedList.clear();
        } else  if (requestCode == PRICETYPE && resultCode == RESULT_OK && data != null) {
            // A missing extra reads as 0, the fixed price type, which shows the price row.
            priceType = data.getIntExtra("priceType", 0);
            // Only type 0 takes a price: a result of 1 or 2 hides the price input and its divider,
            // and 0 shows them.
            if (priceType != 0) {
                release_price_layout.setVisibility(View.GONE);
                price_line.setVisibility(View.GONE);
            } else {
                release_price_layout.setVisibility(View.VISIBLE);
                price_line.setVisibility(View.VISIBLE);
            }
            setPriceTypeText();
        } else if (requestCode == PRODUCTTYPE && resultCode == RESULT_OK && data != null) {
            // A missing extra reads as 0, the first product type.
            productType = data.getIntExtra("productType", 0);
            Log.i(TAG, "productType: " + productType);
            setProductTypeText();
        }
    }

    /**
     * 设置产品类型文字
     */
    private void setProductTypeText() {
        // Cases 0 to 5 show the label at the same index; any other value leaves the text as it
        // was.
        switch (productType) {
            case 0:
                choose_product_type_tv.setText(productTypeList[0]);
                break;
            case 1:
                choose_product_type_tv.setText(productTypeList[1]);
                break;
            case 2:
                choose_product_type_tv.setText(productTypeList[2]);
                break;
            case 3:
                choose_product_type_tv.setText(productTypeList[3]);
                break;
            case 4:
                choose_product_type_tv.setText(productTypeList[4]);
                break;
            case 5:
                choose_product_type_tv.setText(productTypeList[5]);
                break;
        }
    }

    /**
     * 设置定价文字
     */
    private void setPriceTypeText() {
        // Only 0 to 2 have labels here; any other value leaves the text unchanged.
        switch (priceType) {
            case 0:
                choose_price_type_tv.setText(priceTypeList[0]);
                break;
            case 1:
                choose_price_type_tv.setText(priceTypeList[1]);
                break;
            case 2:
                choose_price_type_tv.setText(priceTypeList[2]);
                break;
        }
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the picked images form one scrollable row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 发送资讯
     * @param view
     */
    public void sendInfo(View view) {
        // The company record is read before validation, while the customer is read only after
        // validation passes.
        Apply apply = ApplyManager.getInstance(this).getApply();
        // Nothing is sent unless every check passes, and each failing check shows its own toast.
        if (ContentIsRight()) {
            Customer customer = CustomerManager.getInstance(this).getCustomer();
            News news = new News();
            List<Image> imgs = new ArrayList<>();
            addData(apply, customer, news, imgs);
            // A success with getApplyState true closes the screen; a false state or an error keeps
            // it open with the input intact.
            DSFAServiceManager.publishNews(news, imgs, "1", new DSFAServiceManager.DSFACallback() {
                @Override
                public void success(DSFAModel dsfaModel) {
                    if (dsfaModel.getApplyState()) {
                        Toast.makeText(ReleaseInfoActivity.this, "发送成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ReleaseInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void error(DSFAServiceManager.DSFAError error) {
                    Toast.makeText(ReleaseInfoActivity.this, "发送失败！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 后台添加数据
     *
     * @param apply
     * @param customer
     * @param news
     * @param imgs
     */
    private void addData(Apply apply, Customer customer, News news, List<Image> imgs) {
        // Fills the caller's news and imgs in place; nothing is returned.
        news.setCompanyId(apply.getId());
        news.setUserId(customer.getId());
        news.setAuthor(apply.getCompany_name());
        // Integer addition happens before string concatenation, so priceType 0 is sent as "1" and
        // 2 as "3".
        news.setPriceType(priceType + 1+"");
        // The price text is sent as entered even for non-fixed types, where its field is hidden.
        news.setPrice(release_news_price.getText().toString());
        // Same one-based conversion: productType 5 is sent as "6".
        news.setBusinessType(productType + 1+"");
        news.setFrom_source(release_news_source.getText().toString());
        news.setTitle(release_news_title.getText().toString());
        news.setStock(release_news_stock.getText().toString());
        // The content text always travels in an Image description, so with no pictures a single
        // Image with an empty path carries it.
        if (imgUri.size() == 0) {
            //表示图片长度为0
            Image image = new Image("", release_news_content.getText().toString());
            imgs.add(image);
        } else {
            for (int i = 0; i < imgUri.size(); i++) {
                Image image;
                // With three paths, Image 0 gets path 0 and the content, while Images 1 and 2 get
                // their paths and empty descriptions.
                if (i == 0) {
                    //list中的第一个图片存入内容
                    image = new Image(imgUri.get(i), release_news_content.getText().toString());
                } else {
                    image = new Image(imgUri.get(i), "");
                }
                imgs.add(image);
            }
        }
    }

    /**
     * 内容验证是否正确
     *
     * @return
     */
    private boolean ContentIsRight() {
        // A flag is used instead of an early return, so every failing field toasts in a single
        // pass.
        boolean mIsTrue = true;
        if (release_news_title.getText().toString().equals("")) {
            Toast.makeText(this, "标题不能为空！", Toast.LENGTH_SHORT).show();
            mIsTrue = false;
        }
        if (priceType == 3) {
            Toast.makeText(this, "请选择议价形式！", Toast.LENGTH_SHORT).show();
            mIsTrue = false;
        }
        // The price is required only for type 0, because the other types hide the price field.
        if (priceType == 0 && release_news_price.getText().toString().equals("")) {
            Toast.makeText(this, "请填写价格！", Toast.LENGTH_SHORT).show();
            mIsTrue = false;
        }
        if (release_news_source.getText().toString().equals("")) {
            Toast.makeText(this, "请填写来源！", Toast.LENGTH_SHORT).show();
            mIsTrue = false;
        }
        if (release_news_content.getText().toString().equals("")) {
            Toast.makeText(this, "请填写内容！", Toast.LENGTH_SHORT).show();
            mIsTrue = false;
        }
        // Stock and images are not checked here.
        return mIsTrue;
    }
}
