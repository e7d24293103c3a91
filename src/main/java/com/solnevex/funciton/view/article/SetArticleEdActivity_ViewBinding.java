/*
 * Butter Knife binding for SetArticleEdActivity. It finds each view by id, stores it into the
 * activity's field and routes clicks on back and more to limitClick. The single-argument
 * constructor searches the window's decor view, so it has to run after setContentView. unbind
 * clears the fields and both click listeners, and a second unbind throws.
 */
package com.solnevex.funciton.view.article;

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

import com.solnevex.park.function.R;

public class SetArticleEdActivity_ViewBinding implements Unbinder {
  private SetArticleEdActivity target;

  /**
   * Kept, along with moreView, only so unbind can detach the listener.
   */
  private View backView;

  private View moreView;

  @UiThread
  public SetArticleEdActivity_ViewBinding(SetArticleEdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetArticleEdActivity_ViewBinding(final SetArticleEdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'mLlBack' and method 'limitClick'");
    target.mLlBack = Utils.castView(view, R.id.back, "field 'mLlBack'", LinearLayout.class);
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the view to limitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.back_text, "field 'mTvBack'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mIvBack'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdPassAddr = Utils.findRequiredViewAsType(source, R.id.spending_full_price, "field 'mEdPassAddr'", EditText.class);
    target.mEdPassReason = Utils.findRequiredViewAsType(source, R.id.reduce_price, "field 'mEdPassReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'limitClick'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.limitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetArticleEdActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBack = null;
    target.mTvBack = null;
    target.mIvBack = null;
    target.mTitle = null;
    target.mEdPassAddr = null;
    target.mEdPassReason = null;
    target.mMore = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
