/*
 * ButterKnife binding for ChatFragment. The constructor finds the three views in the inflated
 * layout by id and assigns them to the fragment's fields; if a view is missing or of another type,
 * it fails with the quoted field name. unbind sets those fields to null, and a second call throws
 * because target is already null.
 */
package com.lorriria.im;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorriria.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.chatList = Utils.findRequiredViewAsType(source, R.id.chat_list, "field 'chatList'", ListView.class);
    target.chatInput = Utils.findRequiredViewAsType(source, R.id.chat_input, "field 'chatInput'", EditText.class);
    target.chatSend = Utils.findRequiredViewAsType(source, R.id.chat_send, "field 'chatSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatList = null;
    target.chatInput = null;
    target.chatSend = null;
  }
}
