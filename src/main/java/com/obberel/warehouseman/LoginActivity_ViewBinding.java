/*
 * Fills LoginActivity's username, password and login-button fields from a view hierarchy and
 * routes button clicks to requestLogin. ButterKnife.bind(activity) creates it from the window's
 * decor view, and unbind nulls every reference it set so the activity's views can be released.
 */
package com.obberel.warehouseman;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView, naming the field in the error.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextView.class);
    // The button's id serves both the field and the click method, so one lookup provides both.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'requestLogin'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", CircularProgressButton.class);
    btLoginView = view;
    // A debouncing listener drops a second tap until the first one's reset is posted, which stops
    // a double tap from validating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPassword = null;
    target.btLogin = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
