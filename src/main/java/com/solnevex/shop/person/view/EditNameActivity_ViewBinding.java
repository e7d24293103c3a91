/*
 * Wires EditNameActivity's annotated fields to views in its layout and sends clicks on the back
 * and save views to limitClick. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each required view by id, casts it to the field's type and, for the
 * two clickable views, keeps the view and attaches a debouncing click listener. unbind undoes this
 * by clearing the target's fields and both listeners, and a second call throws.
 */
package com.solnevex.shop.person.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevex.park.person.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private EditNameActivity target;

  /**
   * The back view, kept so unbind can remove its click listener.
   */
  private View view2131689775;

  /**
   * The save ("more") view, kept for the same reason.
   */
  private View view2131689990;

  @UiThread
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id; the same view then serves as
    // both the field and the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    view2131689775 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on Cancel or Save calls
    // limitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mNumLen = Utils.findRequiredViewAsType(source, R.id.edit_num_len, "field 'mNumLen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view2131689990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mEditNameTip = Utils.findRequiredViewAsType(source, R.id.edit_name_tip, "field 'mEditNameTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNameActivity target = this.target;
    // A second unbind throws IllegalStateException instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEditName = null;
    target.mNumLen = null;
    target.mMore = null;
    target.mEditNameTip = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    view2131689775.setOnClickListener(null);
    view2131689775 = null;
    view2131689990.setOnClickListener(null);
    view2131689990 = null;
  }
}
