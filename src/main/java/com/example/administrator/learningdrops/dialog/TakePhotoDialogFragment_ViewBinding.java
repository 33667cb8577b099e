/*
 * Binding class for TakePhotoDialogFragment. The constructor looks up the three buttons and the
 * layout container in the inflated view and assigns them to the fragment's fields. Each button
 * gets a DebouncingOnClickListener that forwards to onClick. unbind nulls target first so a repeat
 * call throws, then clears the fields and detaches the listeners.
 */
package com.example.administrator.learningdrops.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class TakePhotoDialogFragment_ViewBinding implements Unbinder {
  private TakePhotoDialogFragment target;

  /**
   * Kept so unbind can remove listeners after the fragment's button fields have been nulled. The
   * container needs no such field because it has no listener.
   */
  private View viewPhotograph;

  private View viewAlbum;

  private View viewCancel;

  public TakePhotoDialogFragment_ViewBinding(final TakePhotoDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the button id is absent. castView throws when the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_photograph, "field 'btnPhotograph' and method 'onClick'");
    target.btnPhotograph = Utils.castView(view, R.id.btn_photograph, "field 'btnPhotograph'", Button.class);
    viewPhotograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onClick'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", Button.class);
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only looked up and typed, with no click handling.
    target.lilSelect = Utils.findRequiredViewAsType(source, R.id.lil_select, "field 'lilSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TakePhotoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhotograph = null;
    target.btnAlbum = null;
    target.lilSelect = null;
    target.btnCancel = null;

    // Detaching each listener drops the reference that the anonymous class holds to the fragment.
    viewPhotograph.setOnClickListener(null);
    viewPhotograph = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
