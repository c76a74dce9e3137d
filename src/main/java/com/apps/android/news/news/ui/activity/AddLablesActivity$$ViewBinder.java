/*
 * ButterKnife view binder that fills the six @Bind fields of AddLablesActivity from the inflated
 * layout, then clears them again. bind runs during ButterKnife.bind in onCreate, and unbind runs
 * during ButterKnife.unbind in onDestroy.
 */
package com.apps.android.news.news.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apps.android.news.news.R;

public class AddLablesActivity$$ViewBinder<T extends AddLablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is missing, and castView
    // converts the result to the field's declared type.
    view = finder.findRequiredView(source, R.id.content_complite, "field 'contentComplite'");
    target.contentComplite = finder.castView(view, R.id.content_complite, "field 'contentComplite'");
    view = finder.findRequiredView(source, R.id.add_recycle, "field 'addRecycle'");
    target.addRecycle = finder.castView(view, R.id.add_recycle, "field 'addRecycle'");
    view = finder.findRequiredView(source, R.id.add_location, "field 'addLocation'");
    target.addLocation = finder.castView(view, R.id.add_location, "field 'addLocation'");
    view = finder.findRequiredView(source, R.id.add_lian, "field 'addLian'");
    target.addLian = finder.castView(view, R.id.add_lian, "field 'addLian'");
    view = finder.findRequiredView(source, R.id.add_fouce, "field 'addFouce'");
    target.addFouce = finder.castView(view, R.id.add_fouce, "field 'addFouce'");
    view = finder.findRequiredView(source, R.id.content_back, "field 'contentBack'");
    target.contentBack = finder.castView(view, R.id.content_back, "field 'contentBack'");
  }

  /**
   * Setting every view field to null stops the activity from holding references to its views after
   * it is destroyed.
   */
  @Override public void unbind(T target) {
    target.contentComplite = null;
    target.addRecycle = null;
    target.addLocation = null;
    target.addLian = null;
    target.addFouce = null;
    target.contentBack = null;
  }
}
