/*
 * Fills the eleven @Bind view fields of a ReleaseNewsActivity from a view source, and clears them
 * again. bind looks up each id with findRequiredView, casts the result to the field's declared
 * type and assigns it. unbind sets the same fields back to null. The two methods must list the
 * same fields, so a field added to the activity needs a step in each.
 */
package com.apps.android.news.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apps.android.news.news.R;

/**
 * Generic on T so that subclasses of ReleaseNewsActivity are bound through the same field
 * assignments.
 */
public class ReleaseNewsActivity$$ViewBinder<T extends ReleaseNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A scratch slot reused by each pair of lines below: one line finds a view and the next casts
    // it into one field.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure, so a layout lacking any of these ids stops binding at that step.
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    // castView casts to the field's type, here Toolbar, and reports the same id and description if
    // the cast fails.
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.title_release_et, "field 'title_release_et'");
    target.title_release_et = finder.castView(view, R.id.title_release_et, "field 'title_release_et'");
    view = finder.findRequiredView(source, R.id.big_release_iv, "field 'big_release_iv'");
    target.big_release_iv = finder.castView(view, R.id.big_release_iv, "field 'big_release_iv'");
    view = finder.findRequiredView(source, R.id.description_tv, "field 'description_tv'");
    target.description_tv = finder.castView(view, R.id.description_tv, "field 'description_tv'");
    view = finder.findRequiredView(source, R.id.release_img_recycler, "field 'release_img_recycler'");
    target.release_img_recycler = finder.castView(view, R.id.release_img_recycler, "field 'release_img_recycler'");
    view = finder.findRequiredView(source, R.id.num_release_tv, "field 'num_release_tv'");
    target.num_release_tv = finder.castView(view, R.id.num_release_tv, "field 'num_release_tv'");
    view = finder.findRequiredView(source, R.id.total_num_release_tv, "field 'total_num_release_tv'");
    target.total_num_release_tv = finder.castView(view, R.id.total_num_release_tv, "field 'total_num_release_tv'");
    view = finder.findRequiredView(source, R.id.release_img_btn, "field 'release_img_btn'");
    target.release_img_btn = finder.castView(view, R.id.release_img_btn, "field 'release_img_btn'");
    view = finder.findRequiredView(source, R.id.description_et, "field 'description_et'");
    target.description_et = finder.castView(view, R.id.description_et, "field 'description_et'");
    view = finder.findRequiredView(source, R.id.release_btn, "field 'release_btn'");
    target.release_btn = finder.castView(view, R.id.release_btn, "field 'release_btn'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the views be released even while the activity object stays
    // reachable; any of these fields read after this call is null.
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.title_release_et = null;
    target.big_release_iv = null;
    target.description_tv = null;
    target.release_img_recycler = null;
    target.num_release_tv = null;
    target.total_num_release_tv = null;
    target.release_img_btn = null;
    target.description_et = null;
    target.release_btn = null;
  }
}
