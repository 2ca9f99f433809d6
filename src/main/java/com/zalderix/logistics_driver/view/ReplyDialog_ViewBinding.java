/*
 * Fills a ReplyDialog's reply EditText and send TextView from the source view, and fails if either
 * id is missing. unbind sets both to null and refuses a second call.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class ReplyDialog_ViewBinding implements Unbinder {
  private ReplyDialog target;

  public ReplyDialog_ViewBinding(ReplyDialog target, View source) {
    this.target = target;

    target.etReply = Utils.findRequiredViewAsType(source, R.id.etReply, "field 'etReply'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields is what makes any later unbind hit the exception
    // above.
    this.target = null;

    target.etReply = null;
    target.tvSend = null;
  }
}
