/*
 * Binds PersonDataActivity's view fields and click handling to a view tree. The constructor looks
 * up each required id in source, casts it and stores it in the activity's field. For the six
 * clickable views it also installs a debouncing listener that forwards to target.onClick, where
 * the switch on view id picks the action. unbind clears the activity's fields, then removes those
 * listeners. It can run only once.
 */
package com.example.administrator.learningdrops.act.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.learningdrops.R;

public class PersonDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state is how a second unbind is
   * detected.
   */
  private PersonDataActivity target;

  /**
   * Views holding click listeners are kept here so unbind can detach the listeners after the
   * activity's fields are nulled.
   */
  private View imvIncHeadLeftView;
  private View imvHeadPictureView;
  private View relNicknameView;
  private View relBirthdayView;
  private View txvMyBankView;
  private View txvMyIdentityAuthenticationView;

  public PersonDataActivity_ViewBinding(final PersonDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast for the field and given a
    // listener.
    View view;
    // The description string ends up in the error raised when the id is absent from source, naming
    // both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.imv_inc_head_left, "field 'imvIncHeadLeft' and method 'onClick'");
    target.imvIncHeadLeft = Utils.castView(view, R.id.imv_inc_head_left, "field 'imvIncHeadLeft'", ImageView.class);
    imvIncHeadLeftView = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick, so a double
    // tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.txvIncHeadCenterTitle = Utils.findRequiredViewAsType(source, R.id.txv_inc_head_center_title, "field 'txvIncHeadCenterTitle'", TextView.class);
    target.imvIncHeadRight = Utils.findRequiredViewAsType(source, R.id.imv_inc_head_right, "field 'imvIncHeadRight'", ImageView.class);
    target.txvRight = Utils.findRequiredViewAsType(source, R.id.txv_right, "field 'txvRight'", TextView.class);
    target.relIncHeadContent = Utils.findRequiredViewAsType(source, R.id.rel_inc_head_content, "field 'relIncHeadContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imv_head_picture, "field 'imvHeadPicture' and method 'onClick'");
    target.imvHeadPicture = Utils.castView(view, R.id.imv_head_picture, "field 'imvHeadPicture'", ImageView.class);
    imvHeadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txvNickname = Utils.findRequiredViewAsType(source, R.id.txv_nickname, "field 'txvNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_nickname, "field 'relNickname' and method 'onClick'");
    target.relNickname = Utils.castView(view, R.id.rel_nickname, "field 'relNickname'", RelativeLayout.class);
    relNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The radio views get no listener here; the activity attaches its checked-change listener
    // itself in the user info reply.
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.radioGroupPersonal = Utils.findRequiredViewAsType(source, R.id.radio_group_personal, "field 'radioGroupPersonal'", RadioGroup.class);
    target.txvBirthday = Utils.findRequiredViewAsType(source, R.id.txv_birthday, "field 'txvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_birthday, "field 'relBirthday' and method 'onClick'");
    target.relBirthday = Utils.castView(view, R.id.rel_birthday, "field 'relBirthday'", RelativeLayout.class);
    relBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_my_bank, "field 'txvMyBank' and method 'onClick'");
    target.txvMyBank = Utils.castView(view, R.id.txv_my_bank, "field 'txvMyBank'", TextView.class);
    txvMyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txv_my_identity_authentication, "field 'txvMyIdentityAuthentication' and method 'onClick'");
    target.txvMyIdentityAuthentication = Utils.castView(view, R.id.txv_my_identity_authentication, "field 'txvMyIdentityAuthentication'", TextView.class);
    txvMyIdentityAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    PersonDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work so that any later call fails fast instead of acting on
    // a released activity.
    this.target = null;

    target.imvIncHeadLeft = null;
    target.txvIncHeadCenterTitle = null;
    target.imvIncHeadRight = null;
    target.txvRight = null;
    target.relIncHeadContent = null;
    target.imvHeadPicture = null;
    target.txvNickname = null;
    target.relNickname = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.radioGroupPersonal = null;
    target.txvBirthday = null;
    target.relBirthday = null;
    target.txvMyBank = null;
    target.txvMyIdentityAuthentication = null;

    // The listeners are removed because each anonymous listener holds the activity as target, and
    // the views would otherwise keep it reachable.
    imvIncHeadLeftView.setOnClickListener(null);
    imvIncHeadLeftView = null;
    imvHeadPictureView.setOnClickListener(null);
    imvHeadPictureView = null;
    relNicknameView.setOnClickListener(null);
    relNicknameView = null;
    relBirthdayView.setOnClickListener(null);
    relBirthdayView = null;
    txvMyBankView.setOnClickListener(null);
    txvMyBankView = null;
    txvMyIdentityAuthenticationView.setOnClickListener(null);
    txvMyIdentityAuthenticationView = null;
  }
}
