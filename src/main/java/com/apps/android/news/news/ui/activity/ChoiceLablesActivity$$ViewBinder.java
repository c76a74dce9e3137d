/*
 * Connects the eight views of a ChoiceLablesActivity to its fields by id and clears them again on
 * unbind. Each lookup goes through findRequiredView, so a missing id makes bind throw an exception
 * naming the field. castView converts the found view to the field's declared type, which is an
 * ImageView for content_back here. No click listeners are attached at this point; the activity
 * registers itself for clicks in initView.
 */
package com.apps.android.news.news.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.apps.android.news.news.R;

public class ChoiceLablesActivity$$ViewBinder<T extends com.apps.android.news.news.ui.activity.ChoiceLablesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_back, "field 'contentBack'");
    target.contentBack = finder.castView(view, R.id.content_back, "field 'contentBack'");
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
    view = finder.findRequiredView(source, R.id.register, "field 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view = finder.findRequiredView(source, R.id.no_register, "field 'noRegister'");
    target.noRegister = finder.castView(view, R.id.no_register, "field 'noRegister'");
  }

  @Override
  public void unbind(T target) {
    target.contentBack = null;
    target.contentComplite = null;
    target.addRecycle = null;
    target.addLocation = null;
    target.addLian = null;
    target.addFouce = null;
    target.register = null;
    target.noRegister = null;
  }
}
