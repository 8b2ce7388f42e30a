package com.lorriria.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MyOrderActivity's tab indicator, text input, fragment container and back bar by id, either
 * from a given view or from the activity's decor view. unbind works once only: it nulls
 * this.target before clearing the four fields, so a repeat call throws IllegalStateException.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // The quoted field text is used only in the exception message raised when the id is absent or
    // its view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.relTopBack = Utils.findRequiredViewAsType(source, R.id.rel_top_back, "field 'relTopBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the null check above catch a second unbind.
    this.target = null;

    target.magicIndicator = null;
    target.etInput = null;
    target.fragmentContainer = null;
    target.relTopBack = null;
  }
}
