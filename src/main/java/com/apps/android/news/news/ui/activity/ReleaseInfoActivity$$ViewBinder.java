/*
 * Fills the activity's three annotated view fields from a view source and clears them again. bind
 * looks up each id with findRequiredView, so a layout missing any of these ids fails at bind time,
 * and then casts the found view to the field's declared type. unbind sets the same three fields
 * back to null.
 */
package com.apps.android.news.news.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apps.android.news.news.R;

public class ReleaseInfoActivity$$ViewBinder<T extends ReleaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolBar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolBar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    target.toolbar_center_tv = finder.castView(view, R.id.toolbar_center_tv, "field 'toolbar_center_tv'");
    view = finder.findRequiredView(source, R.id.release_news_img_btn, "field 'release_news_img_btn'");
    target.release_news_img_btn = finder.castView(view, R.id.release_news_img_btn, "field 'release_news_img_btn'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.toolbar_center_tv = null;
    target.release_news_img_btn = null;
  }
}
