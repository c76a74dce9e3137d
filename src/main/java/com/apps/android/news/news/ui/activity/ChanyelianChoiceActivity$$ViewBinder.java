/*
 * Connects the views of a ChanyelianChoiceActivity to its fields and detaches them again. bind
 * looks up each id in the source, casts the view to the type of the matching field and stores it
 * on the target. The two clickable views also get a listener that forwards to target.onClick,
 * which tells them apart by id. unbind sets the same nine fields back to null.
 */
package com.apps.android.news.news.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.apps.android.news.news.R;

public class ChanyelianChoiceActivity$$ViewBinder<T extends com.apps.android.news.news.ui.activity.ChanyelianChoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so every id
    // here must exist in the layout the activity sets, R.layout.location.
    view = finder.findRequiredView(source, R.id.choice_title, "field 'choiceTitle'");
    target.choiceTitle = finder.castView(view, R.id.choice_title, "field 'choiceTitle'");
    view = finder.findRequiredView(source, R.id.content_complite, "field 'contentComplite' and method 'onClick'");
    target.contentComplite = finder.castView(view, R.id.content_complite, "field 'contentComplite'");
    // A DebouncingOnClickListener ignores a click that follows too closely on an earlier one, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.location_lv, "field 'locationLv'");
    target.locationLv = finder.castView(view, R.id.location_lv, "field 'locationLv'");
    view = finder.findRequiredView(source, R.id.content_back, "field 'contentBack' and method 'onClick'");
    target.contentBack = finder.castView(view, R.id.content_back, "field 'contentBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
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
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the activity's late server callbacks see that the views are gone;
    // init checks locationLv for null before it touches any view.
    target.choiceTitle = null;
    target.contentComplite = null;
    target.locationLv = null;
    target.contentBack = null;
    target.locationCity = null;
    target.locations = null;
    target.hotCity = null;
    target.hotcitylocation = null;
    target.hotTitle = null;
  }
}
