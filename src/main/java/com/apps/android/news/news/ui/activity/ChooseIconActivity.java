/*
 * Lets the user pick one image as an avatar and hands its path back to the caller. choosePhoto
 * opens the media picker. When the picker returns with RESULT_OK, the first chosen item's original
 * path is kept in imagePath and previewed with Glide. The complete button returns that path as the
 * "imgPath" extra with RESULT_OK, and shows a toast instead while no image has been picked.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apps.android.news.news.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import mediapicker.MediaItem;
import mediapicker.MediaOptions;
import mediapicker.activities.MediaPickerActivity;

/**
 * 选取头像类
 */
public class ChooseIconActivity extends BaseActivity {

    private String imagePath;
    public static final int REQUEST_MEDIA = 100;
    /**
     * Handed to the picker as its preselection; this class clears it after every result, so each
     * picker opening starts with nothing preselected.
     */
    public ArrayList<MediaItem> mMediaSelectedList = new ArrayList<>();
    private TextView type_choose_cancel, include_head_text;
    private Button type_choose_complete;
    private static final int IMAGE = 1;
    private ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_icon);

        img = findViewById(R.id.img);
        type_choose_cancel = findViewById(R.id.type_choose_cancel);
        include_head_text = findViewById(R.id.include_head_text);
        type_choose_complete = findViewById(R.id.type_choose_complete);

        include_head_text.setText("头像选择");

        //点击返回
        type_choose_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击保存
        type_choose_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagePath == null || imagePath.equals(""))
                    Toast.makeText(ChooseIconActivity.this, "请选择头像！", Toast.LENGTH_SHORT).show();
                else {
                    // Returned through setResult, so the caller reads the path from the "imgPath"
                    // extra in its onActivityResult.
                    Intent intent = new Intent();
                    intent.putExtra("imgPath", imagePath);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

        });
    }


    /**
     * Ignores the view argument and only opens the picker.
     */
    public void choosePhoto(View view) {
        showMediaPicker();
    }

    /**
     * 显示MediaPicker组件，可通过MediaOptions设置
     */
    private void showMediaPicker() {

        MediaOptions.Builder builder = new MediaOptions.Builder();

        MediaOptions options = builder.canSelectMultiPhoto(true) //是否可以选择多张图片
                .setIsCropped(false) //裁剪
                .setMediaListSelected(mMediaSelectedList)
                .setImageSize(IMAGE)
                .build();

        MediaPickerActivity.open(this, REQUEST_MEDIA, options, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for the REQUEST_MEDIA request changes imagePath; a cancelled picker
        // keeps any earlier choice.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MEDIA:
                    mMediaSelectedList.clear();
                    mMediaSelectedList.addAll(MediaPickerActivity.getMediaItemSelected(data));
                    // Multiple selection is allowed, but only the first item is used: picking
                    // three images sets imagePath from the first and drops the other two.
                    MediaItem mediaItem = mMediaSelectedList.get(0);
                    imagePath = mediaItem.getPathOrigin(this);
                    // Shows the fallback drawable in the preview when Glide cannot load the path;
                    // imagePath still keeps that path, so complete returns it.
                    Glide.with(this).load(imagePath).error(R.drawable.ic_picker_imagefail).into(img);

                    mMediaSelectedList.clear();

                    break;
            }
        }
    }
}
