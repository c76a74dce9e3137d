/*
 * Shows three selectable price rows with check marks, preselects the one given by the "priceType"
 * extra, and returns the chosen index under "priceType" with RESULT_OK. checkList maps an index to
 * its check mark. A row click hides all marks and shows its own, Complete scans the list for the
 * visible mark, and Cancel just finishes.
 */
package com.apps.android.news.news.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apps.android.news.news.R;

import java.util.ArrayList;
import java.util.List;

public class ReleasePriceTypeActivity extends AppCompatActivity {
    private RelativeLayout priceType1;
    private RelativeLayout priceType2;
    private RelativeLayout priceType3;

    private ImageView priceTypeCheck1;
    private ImageView priceTypeCheck2;
    private ImageView priceTypeCheck3;

    /**
     * Indexes 0 to 2 hold the three marks and index 3 holds null, so size() is 4 and the loops run
     * to size() - 1.
     */
    private List<ImageView> checkList = new ArrayList<>();

    private Intent intent;

    private TextView type_choose_cancel;
    private Button type_choose_complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_type);
        initFindById();
        intent = getIntent();
        // The default of 0 preselects the first row. A value of 3 leaves every mark hidden, and a
        // value from 0 to 2 shows that row's mark.
        if (intent.getIntExtra("priceType", 0) != 3) {
            checkList.get(intent.getIntExtra("priceType", 0)).setVisibility(View.VISIBLE);
        }
        setListener();
    }

    private void setListener() {
        priceType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                priceTypeCheck1.setVisibility(View.VISIBLE);
            }
        });
        priceType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                priceTypeCheck2.setVisibility(View.VISIBLE);
            }
        });
        priceType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setImgInvisible();
                priceTypeCheck3.setVisibility(View.VISIBLE);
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
                // Scans indexes 0 to 2 and returns the row's position, so the second row returns
                // 1. If no mark is visible, no result is set and the screen stays open.
                for(int i = 0; i < checkList.size() - 1; i++) {
                    if (checkList.get(i).getVisibility() == View.VISIBLE) {
                        Intent intent = new Intent();
                        intent.putExtra("priceType", i);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    private void setImgInvisible() {
        // Stops at index 2, so the null entry is never touched.
        for(int i = 0; i < checkList.size() - 1; i++) {
            checkList.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void initFindById() {
        priceType1 = findViewById(R.id.price_type1);
        priceType2 = findViewById(R.id.price_type2);
        priceType3 = findViewById(R.id.price_type3);
        priceTypeCheck1 = findViewById(R.id.price_type1_check);
        priceTypeCheck2 = findViewById(R.id.price_type2_check);
        priceTypeCheck3 = findViewById(R.id.price_type3_check);
        type_choose_cancel = findViewById(R.id.type_choose_cancel);
        type_choose_complete = findViewById(R.id.type_choose_complete);
        checkList.add(priceTypeCheck1);
        checkList.add(priceTypeCheck2);
        checkList.add(priceTypeCheck3);
        // placeholder for price type 3, which has no check mark; loops stop before it
        checkList.add(null);
    }
}
