/*
 * Lets a user compose a news item from a title and a set of picked images, each with its own
 * description, and then publish it. onCreate builds two parallel lists, imgUri and imgDescription,
 * which the horizontal RecyclerView adapter shares. A media picker result appends to both lists, a
 * tap on an image shows it large and opens its description for editing, and the Done key writes
 * the edited text back at that index. sendNews checks the title and image count, pairs the lists
 * into Image objects and passes them with company and user ids to DSFAServiceManager.publishNews.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mediapicker.MediaItem;
import mediapicker.MediaOptions;
import mediapicker.activities.MediaPickerActivity;

@SuppressWarnings("FieldCanBeLocal")
public class ReleaseNewsActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_MEDIA = 100;
    private static final String TAG = "-ReleaseNewsActivity-";

    /**
     * Picked image paths; index i here matches index i in imgDescription, and both lists grow
     * together in onActivityResult.
     */
    private List<String> imgUri;
    private List<String> imgDescription;
    private ReleaseRecyclerAdapter adapter;
    private Context context;

    /**
     * Passed to the picker as the preselected list. It is emptied after each result, so the picker
     * opens with nothing selected and each pick appends new images.
     */
    public ArrayList<MediaItem> mMediaSelectedList = new ArrayList<>();

    @Bind(R.id.toolBar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_center_tv)
    TextView toolbar_center_tv;

    @Bind(R.id.title_release_et)
    EditText title_release_et;
    @Bind(R.id.big_release_iv)
    ImageView big_release_iv;
    @Bind(R.id.description_tv)
    TextView description_tv;
    @Bind(R.id.release_img_recycler)
    RecyclerView release_img_recycler;
    @Bind(R.id.num_release_tv)
    TextView num_release_tv;
    @Bind(R.id.total_num_release_tv)
    TextView total_num_release_tv;
    @Bind(R.id.release_img_btn)
    ImageView release_img_btn;
    @Bind(R.id.description_et)
    EditText description_et;
    @Bind(R.id.release_btn)
    Button release_btn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_news);
        // Hides the soft keyboard using the title field's window token.
        closeInputMethod(title_release_et);
        setUpToolbar();

        imgUri = new ArrayList<>();
        imgDescription = new ArrayList<>();
        context = this;
        // The adapter holds these same list objects, so later additions appear after
        // notifyDataSetChanged without building a new adapter.
        adapter = new ReleaseRecyclerAdapter(imgUri, imgDescription, context);
        initRecyclerView();

        release_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMediaPicker();
            }
        });
    }

    private void showMediaPicker() {
        // Allows multiple selection without cropping; the size limit passed works out to
        // 100,000,000.
        MediaOptions options = new MediaOptions.Builder().canSelectMultiPhoto(true)
                .setIsCropped(false).setMediaListSelected(mMediaSelectedList).setImageSize(100 * 1000 * 1000).build();
        MediaPickerActivity.open(this, REQUEST_MEDIA, options, false);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        release_img_recycler.setLayoutManager(linearLayoutManager);
        release_img_recycler.setAdapter(adapter);
    }

    private void setUpToolbar() {
        toolbar.setTitle("");
        // setTitle("") above clears the default title so that only this centered caption shows.
        toolbar_center_tv.setText("咨询发布");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_release_code, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon arrives as android.R.id.home and closes the screen. The menu_code
        // item does nothing, and true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_code) {

        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null data for this request code is read.
        if (requestCode == REQUEST_MEDIA && data != null) {
            mMediaSelectedList.clear();
            mMediaSelectedList.addAll(MediaPickerActivity.getMediaItemSelected(data));
            for (int i = 0; i < mMediaSelectedList.size(); i++) {
                // Each path is appended and dealResult adds a matching empty description, keeping
                // both lists the same length. Picking 3 images after 2 existing ones makes the
                // total label count up 3, 4, 5.
                imgUri.add(mMediaSelectedList.get(i).getPathOrigin(this));
                dealResult();
            }
            // One refresh covers the whole batch.
            adapter.notifyDataSetChanged();
            mMediaSelectedList.clear();
        }
    }

    private void dealResult() {
        // Keeps imgDescription aligned with imgUri, with the new image starting at an empty
        // description.
        imgDescription.add("");
        total_num_release_tv.setText("" + imgUri.size());
        // Each call installs a fresh listener on the adapter that replaces the previous one; they
        // all behave alike because they read the shared lists.
        adapter.setOnRecyclerViewItemClickListener(new ReleaseRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.i(TAG, "onActivityResult: " + String.valueOf(imgUri));
                dealRecyclerClick(position);
            }
        });
    }

    private void dealRecyclerClick(final int position) {
        // Tapping position 0 loads the first path into the large view and sets the position label
        // to "1".
        Glide.with(context).load(imgUri.get(position)).into(big_release_iv);
        description_tv.setText(imgDescription.get(position));
        description_et.setText("");
        num_release_tv.setText("" + (position + 1));

        description_et.setText(imgDescription.get(position));
        // The listener captures this position and is replaced on each tap, so Done saves into the
        // slot of the most recently tapped image.
        description_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    description_tv.setText(textView.getText().toString());
                    // set rather than add, so the list length stays equal to imgUri's.
                    imgDescription.set(position, textView.getText().toString());
                    closeInputMethod(description_et);
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void closeInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Does nothing unless contentIsRight passes; the view argument is not read.
     */
    public void sendNews(View view) {
        String mTitle = title_release_et.getText().toString();
        if (contentIsRight(mTitle)) {
            Apply apply = ApplyManager.getInstance(this).getApply();
            Customer customer = CustomerManager.getInstance(this).getCustomer();

            News news = new News();
            List<Image> imgs = new ArrayList<>();

            // Company id and author come from the stored Apply record, and the user id from the
            // stored Customer.
            news.setCompanyId(apply.getId());
            news.setUserId(customer.getId());
            news.setTitle(mTitle);
            news.setAuthor(apply.getCompany_name());
            news.setPriceType("0");

            // Pairs path and description by index, which relies on the two lists having equal
            // length.
            for (int i = 0; i < imgUri.size(); i++) {
                Image image = new Image(imgUri.get(i), imgDescription.get(i));
                imgs.add(image);
            }
            DSFAServiceManager.publishNews(news, imgs, "0",new DSFAServiceManager.DSFACallback() {
                @Override
                public void success(DSFAModel dsfaModel) {
                    // A reply that reaches success but reports a false apply state shows the
                    // failure toast and leaves the screen open, just as an error callback does.
                    if (dsfaModel.getApplyState()) {
                        Toast.makeText(ReleaseNewsActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ReleaseNewsActivity.this, "发布失败！", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void error(DSFAServiceManager.DSFAError error) {
                    Toast.makeText(ReleaseNewsActivity.this, "发布失败！", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Both checks run, so an empty title with no images shows two toasts. A title of only spaces
     * passes, because only the exact empty string fails.
     */
    private boolean contentIsRight(String mTitle) {
        boolean isRight = true;
        if (mTitle.equals("")) {
            isRight = false;
            Toast.makeText(this, "请填写标题！", Toast.LENGTH_SHORT).show();
        }
        if (imgUri.size() == 0) {
            isRight = false;
            Toast.makeText(this, "请添加内容！", Toast.LENGTH_SHORT).show();
        }
        return isRight;
    }
}
