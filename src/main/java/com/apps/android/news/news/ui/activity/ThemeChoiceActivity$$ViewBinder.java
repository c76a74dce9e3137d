/*
 * Binds ten views of the topic-choice layout to the fields of a ThemeChoiceActivity by id, and
 * connects the back and complete views to the activity's onClick through debouncing listeners.
 * ButterKnife.bind in onCreate runs bind, and ButterKnife.unbind in onDestroy runs unbind. The
 * quoted texts name the field, or field and method, in the error raised when a view is missing or
 * has the wrong type.
 */
package com.apps.android.news.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.apps.android.news.news.R;

public class ThemeChoiceActivity$$ViewBinder<T extends ThemeChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choice_title, "field 'choiceTitle'");
    target.choiceTitle = finder.castView(view, R.id.choice_title, "field 'choiceTitle'");
    view = finder.findRequiredView(source, R.id.content_complite, "field 'contentComplite' and method 'onClick'");
    target.contentComplite = finder.castView(view, R.id.content_complite, "field 'contentComplite'");
    // DebouncingOnClickListener drops a click that comes right after another handled click, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_lv, "field 'locationLv'");
    target.locationLv = finder.castView(view, R.id.location_lv, "field 'locationLv'");
    view = finder.findRequiredView(source, R.id.content_back, "field 'contentBack' and method 'onClick'");
    target.contentBack = finder.castView(view, R.id.content_back, "field 'contentBack'");
    // Both click views share the one onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_city, "field 'locationCity'");
    target.locationCity = finder.castView(view, R.id.location_city, "field 'locationCity'");
    view = finder.findRequiredView(source, R.id.locations, "field 'locations'");
    target.locations = finder.castView(view, R.id.locations, "field 'locations'");
    view = finder.findRequiredView(source, R.id.hot_city, "field 'hotCity'");
    target.hotCity = finder.castView(view, R.id.hot_city, "field 'hotCity'");
    view = finder.findRequiredView(source, R.id.hotcitylocation, "field 'hotcitylocation'");
    target.hotcitylocation = finder.castView(view, R.id.hotcitylocation, "field 'hotcitylocation'");
    view = finder.findRequiredView(source, R.id.hot_title, "field 'hotTitle'");
    target.hotTitle = finder.castView(view, R.id.hot_title, "field 'hotTitle'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    // line is declared as a plain View, so no cast is needed.
    target.line = view;
  }

  /**
   * Only the field references are dropped; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.choiceTitle = null;
    target.contentComplite = null;
    target.locationLv = null;
    target.contentBack = null;
    target.locationCity = null;
    target.locations = null;
    target.hotCity = null;
    target.hotcitylocation = null;
    target.hotTitle = null;
    target.line = null;
  }
}
