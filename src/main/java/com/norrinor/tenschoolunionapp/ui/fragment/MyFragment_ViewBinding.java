/*
 * Attaches views found under a source view to the fields of a MyFragment and forwards clicks on
 * eleven of them to the fragment's handler methods; unbind reverses both steps. The constructor
 * looks up each view by its R.id, casts it to the field's type and assigns it to the target. For
 * clickable views it also keeps the raw view in a private field, because unbind clears the
 * fragment's fields before it detaches listeners. The constructor must run before the fragment
 * reads any of these fields, and unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.widget.CircleImageView;

/**
 * The type parameter allows any subclass of MyFragment to be bound, and implementing Unbinder lets
 * the caller keep this object and release the bindings through unbind.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null, so a null target also signals that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Each private view field keeps one clickable view so unbind can remove its listener even after
   * the matching fragment field has been set to null.
   */
  private View view2131297024;

  private View view2131296639;

  private View view2131296640;

  private View view2131296652;

  private View view2131296686;

  private View view2131296665;

  private View view2131296638;

  private View view2131296635;

  private View view2131296674;

  private View view2131296662;

  private View view2131296643;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This local is reused for every lookup that also needs a click listener, and is reassigned
    // before each use.
    View view;
    // The lookup and the cast are separate steps here, so the untyped view can be stored for
    // listener removal while the fragment gets the typed CircleImageView.
    view = Utils.findRequiredView(source, R.id.user_head_img, "field 'userHeadImg' and method 'onHeadImgClicked'");
    target.userHeadImg = Utils.castView(view, R.id.user_head_img, "field 'userHeadImg'", CircleImageView.class);
    view2131297024 = view;
    // DebouncingOnClickListener from ButterKnife drops a click that follows too soon after another
    // click, then calls doClick. That call forwards to the fragment's handler with no arguments,
    // so the handler never learns which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHeadImgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_login, "field 'myBtnLogin' and method 'onLoginClicked'");
    target.myBtnLogin = Utils.castView(view, R.id.my_btn_login, "field 'myBtnLogin'", TextView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_btn_register, "field 'myBtnRegister' and method 'onRegisterClicked'");
    target.myBtnRegister = Utils.castView(view, R.id.my_btn_register, "field 'myBtnRegister'", TextView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClicked();
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in a single
    // call, and no private reference is kept because there is no listener to detach.
    target.myUnloginLl = Utils.findRequiredViewAsType(source, R.id.my_unlogin_ll, "field 'myUnloginLl'", LinearLayout.class);
    target.mySchool = Utils.findRequiredViewAsType(source, R.id.my_school, "field 'mySchool'", TextView.class);
    target.myFaculty = Utils.findRequiredViewAsType(source, R.id.my_faculty, "field 'myFaculty'", TextView.class);
    target.myUserState = Utils.findRequiredViewAsType(source, R.id.my_user_state, "field 'myUserState'", TextView.class);
    target.myState = Utils.findRequiredViewAsType(source, R.id.my_state, "field 'myState'", TextView.class);
    target.myLoginLl = Utils.findRequiredViewAsType(source, R.id.my_login_ll, "field 'myLoginLl'", LinearLayout.class);
    // The lookup goes by R.id.my_login_binding, not by the field name, so renaming the layout id
    // requires changing it here as well.
    target.myLoginBindLl = Utils.findRequiredViewAsType(source, R.id.my_login_binding, "field 'myLoginBindLl'", RelativeLayout.class);
    target.myInfoIc = Utils.findRequiredViewAsType(source, R.id.my_info_ic, "field 'myInfoIc'", ImageView.class);
    target.myMessageTv = Utils.findRequiredViewAsType(source, R.id.my_message_tv, "field 'myMessageTv'", TextView.class);
    target.myMessageUnreadMarkRl = Utils.findRequiredViewAsType(source, R.id.my_message_unread_mark_rl, "field 'myMessageUnreadMarkRl'", RelativeLayout.class);
    target.myMessageIv = Utils.findRequiredViewAsType(source, R.id.my_message_iv, "field 'myMessageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_info_rl, "field 'myInfoRl' and method 'onInfoClicked'");
    target.myInfoRl = Utils.castView(view, R.id.my_info_rl, "field 'myInfoRl'", RelativeLayout.class);
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInfoClicked();
      }
    });
    target.myVerifyStateIc = Utils.findRequiredViewAsType(source, R.id.my_verify_state_ic, "field 'myVerifyStateIc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_verify_state_rl, "field 'myVerifyStateRl' and method 'onVerifyClicked'");
    target.myVerifyStateRl = Utils.castView(view, R.id.my_verify_state_rl, "field 'myVerifyStateRl'", RelativeLayout.class);
    view2131296686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVerifyClicked();
      }
    });
    target.mySettingIc = Utils.findRequiredViewAsType(source, R.id.my_setting_ic, "field 'mySettingIc'", ImageView.class);
    target.myCollectionTv = Utils.findRequiredViewAsType(source, R.id.my_collection_tv, "field 'myCollectionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_setting_rl, "field 'mySettingRl' and method 'onSettingClicked'");
    target.mySettingRl = Utils.castView(view, R.id.my_setting_rl, "field 'mySettingRl'", RelativeLayout.class);
    view2131296665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClicked();
      }
    });
    target.myVerifyStateLl = Utils.findRequiredViewAsType(source, R.id.my_verify_state_ll, "field 'myVerifyStateLl'", LinearLayout.class);
    target.myName = Utils.findRequiredViewAsType(source, R.id.my_name, "field 'myName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_btn_authen, "field 'myBtnAuthen' and method 'onAuthenClicked'");
    target.myBtnAuthen = Utils.castView(view, R.id.my_btn_authen, "field 'myBtnAuthen'", TextView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthenClicked();
      }
    });
    target.myUnauthenLl = Utils.findRequiredViewAsType(source, R.id.my_unauthen_ll, "field 'myUnauthenLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_apply_scheme_rl, "field 'myApplySchemeRl' and method 'onApplySchemeClicked'");
    target.myApplySchemeRl = Utils.castView(view, R.id.my_apply_scheme_rl, "field 'myApplySchemeRl'", RelativeLayout.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplySchemeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscribe_scheme_rl, "field 'mySubscribeSchemeRl' and method 'onSubscribeSchemeClicked'");
    target.mySubscribeSchemeRl = Utils.castView(view, R.id.my_subscribe_scheme_rl, "field 'mySubscribeSchemeRl'", RelativeLayout.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscribeSchemeClicked();
      }
    });
    target.myVerifyStateTv = Utils.findRequiredViewAsType(source, R.id.my_verify_state_tv, "field 'myVerifyStateTv'", TextView.class);
    target.myApplySchemeIc = Utils.findRequiredViewAsType(source, R.id.my_apply_scheme_ic, "field 'myApplySchemeIc'", ImageView.class);
    target.myApplySchemeTv = Utils.findRequiredViewAsType(source, R.id.my_apply_scheme_tv, "field 'myApplySchemeTv'", TextView.class);
    // This row forwards to the general onViewClicked handler rather than a handler named after the
    // row, so any other view routed to onViewClicked would share that code path.
    view = Utils.findRequiredView(source, R.id.my_scores_rl, "field 'myScoresRl' and method 'onViewClicked'");
    target.myScoresRl = Utils.castView(view, R.id.my_scores_rl, "field 'myScoresRl'", RelativeLayout.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The handler name is used exactly as the fragment declares it, and the call must match that
    // method's spelling.
    view = Utils.findRequiredView(source, R.id.my_certificate_rl, "field 'myCertificateRl' and method 'onCertificatrClicked'");
    target.myCertificateRl = Utils.castView(view, R.id.my_certificate_rl, "field 'myCertificateRl'", RelativeLayout.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCertificatrClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field once into a local lets the null check and every later assignment use the
    // same reference.
    T target = this.target;
    // A second call finds the target already null and throws IllegalStateException before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are null the fragment no longer references the view tree, and any fragment
    // code that reads them after unbind gets a NullPointerException.
    target.userHeadImg = null;
    target.myBtnLogin = null;
    target.myBtnRegister = null;
    target.myUnloginLl = null;
    target.mySchool = null;
    target.myFaculty = null;
    target.myUserState = null;
    target.myState = null;
    target.myLoginLl = null;
    target.myLoginBindLl = null;
    target.myInfoIc = null;
    target.myMessageTv = null;
    target.myMessageUnreadMarkRl = null;
    target.myMessageIv = null;
    target.myInfoRl = null;
    target.myVerifyStateIc = null;
    target.myVerifyStateRl = null;
    target.mySettingIc = null;
    target.myCollectionTv = null;
    target.mySettingRl = null;
    target.myVerifyStateLl = null;
    target.myName = null;
    target.myBtnAuthen = null;
    target.myUnauthenLl = null;
    target.myApplySchemeRl = null;
    target.mySubscribeSchemeRl = null;
    target.myVerifyStateTv = null;
    target.myApplySchemeIc = null;
    target.myApplySchemeTv = null;
    target.myScoresRl = null;
    target.myCertificateRl = null;

    // The listeners are removed through the private references because the fragment fields were
    // cleared above. Each reference is then set to null so this object stops holding the views.
    view2131297024.setOnClickListener(null);
    view2131297024 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296665.setOnClickListener(null);
    view2131296665 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;

    // The target is cleared last, after the fragment fields and listeners, so an exception partway
    // through leaves target set, and a later unbind call would not report the bindings as already
    // cleared.
    this.target = null;
  }
}
