/*
 * Binds the five views of the search layout to the fields of a Search_Activity by id, and clears
 * them again. ButterKnife.bind in the activity's onCreate runs bind once the layout is set, and
 * ButterKnife.unbind in onDestroy runs unbind. Between those two calls the fields hold the views.
 */
package com.apps.android.news.news.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.apps.android.news.news.R;

public class Search_Activity$$ViewBinder<T extends Search_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up under source and cast to the field's type. The quoted text names the
   * field in the error raised when a view is missing or has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_back, "field 'contentBack'");
    target.contentBack = finder.castView(view, R.id.content_back, "field 'contentBack'");
    view = finder.findRequiredView(source, R.id.search_in, "field 'searchIn'");
    target.searchIn = finder.castView(view, R.id.search_in, "field 'searchIn'");
    view = finder.findRequiredView(source, R.id.content_complite, "field 'contentComplite'");
    target.contentComplite = finder.castView(view, R.id.content_complite, "field 'contentComplite'");
    view = finder.findRequiredView(source, R.id.search_list, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.search_list, "field 'searchList'");
    view = finder.findRequiredView(source, R.id.search_prograssbar, "field 'searchPrograssbar'");
    target.searchPrograssbar = finder.castView(view, R.id.search_prograssbar, "field 'searchPrograssbar'");
  }

  /**
   * Sets back to null every field that bind filled, so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.contentBack = null;
    target.searchIn = null;
    target.contentComplite = null;
    target.searchList = null;
    target.searchPrograssbar = null;
  }
}
