/*
 * Lets the user pick one of six product types, starting with the one given by the "productType"
 * extra, and returns the picked index under the same key with RESULT_OK. checkList holds the six
 * check marks in row order. Each row click hides all marks and shows its own, Complete finds the
 * visible mark and returns its index, and Cancel finishes without setting a result.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.android.news.news.R;

import java.util.ArrayList;
import java.util.List;

public class ReleaseProductTypeActivity extends AppCompatActivity {
    private RelativeLayout productType1;
    private RelativeLayout productType2;
    private RelativeLayout productType3;
    private RelativeLayout productType4;
    private RelativeLayout productType5;
    private RelativeLayout productType6;

    private ImageView productCheck1;
    private ImageView productCheck2;
    private ImageView productCheck3;
    private ImageView productCheck4;
    private ImageView productCheck5;
    private ImageView productCheck6;

    /**
     * Index i holds the mark of row i+1, filled in row order by initFindById so that indexes match
     * the returned productType.
     */
    private List<ImageView> checkList = new ArrayList<>();

    private Intent intent;

    private TextView type_choose_cancel;
    private Button type_choose_complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_product_type);
        initFindById();
        intent = getIntent();
        // The extra must be 0 to 5. A missing extra defaults to 0 and checks the first row, while
        // a value outside that range makes get throw IndexOutOfBoundsException.
        checkList.get(intent.getIntExtra("productType", 0)).setVisibility(View.VISIBLE);
        setListener();
    }

    private void setListener() {
        productType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every mark first keeps at most one visible, so Complete finds a single
                // index.
                setImgInvisible();
                productCheck1.setVisibility(View.VISIBLE);
            }
        });
        productType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                productCheck2.setVisibility(View.VISIBLE);
            }
        });
        productType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                productCheck3.setVisibility(View.VISIBLE);
            }
        });
        productType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                productCheck4.setVisibility(View.VISIBLE);
            }
        });
        productType5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                productCheck5.setVisibility(View.VISIBLE);
            }
        });
        productType6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                productCheck6.setVisibility(View.VISIBLE);
            }
        });
        type_choose_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        type_choose_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns the list position of the visible mark, so the fourth row gives 3. With
                // no mark visible nothing happens and the screen stays open.
                for(int i = 0; i < checkList.size(); i++) {
                    if (checkList.get(i).getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent();
                        intent.putExtra("productType", i);
                        Log.i("-TAG-", "onClick: " + i);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    private void setImgInvisible() {
        // This list has no null entry, so the loop covers all six marks, unlike the price screen's
        // loop.
        for(int i = 0; i < checkList.size(); i++) {
            checkList.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void initFindById() {
        productType1 = findViewById(R.id.product_type1);
        productType2 = findViewById(R.id.product_type2);
        productType3 = findViewById(R.id.product_type3);
        productType4 = findViewById(R.id.product_type4);
        productType5 = findViewById(R.id.product_type5);
        productType6 = findViewById(R.id.product_type6);
        // The lookup order does not matter, because checkList is filled below in row order.
        productCheck2 = findViewById(R.id.product_type2_check);
        productCheck3 = findViewById(R.id.product_type3_check);
        productCheck4 = findViewById(R.id.product_type4_check);
        productCheck5 = findViewById(R.id.product_type5_check);
        productCheck6 = findViewById(R.id.product_type6_check);
        productCheck1 = findViewById(R.id.product_type1_check);
        type_choose_cancel = findViewById(R.id.type_choose_cancel);
        type_choose_complete = findViewById(R.id.type_choose_complete);
        checkList.add(productCheck1);
        checkList.add(productCheck2);
        checkList.add(productCheck3);
        checkList.add(productCheck4);
        checkList.add(productCheck5);
        checkList.add(productCheck6);
    }
}
