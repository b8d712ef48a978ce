/*
 * Connects AuthenticateActivity's view fields and click handlers to the views in a source
 * hierarchy, and later undoes that connection. The constructor looks up each view by id, casts it
 * to the field's widget type and stores it on the target. For the six clickable views it also
 * keeps the view in a private field and attaches a listener that calls the matching activity
 * method. unbind may run once after construction: it clears every target field it set, detaches
 * the six listeners and drops the target.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrinor.tenschoolunionapp.R;

/**
 * The type parameter lets this binding serve AuthenticateActivity or any subclass, with every
 * field written through T.
 */
public class AuthenticateActivity_ViewBinding<T extends AuthenticateActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  protected T target;

  /**
   * Holds the back button only so unbind can remove its click listener; this and the five view
   * fields below are set only for views bound to a method.
   */
  private View view2131297042;

  private View view2131297014;

  private View view2131296337;

  private View view2131296334;

  private View view2131296333;

  private View view2131296329;

  @UiThread
  public AuthenticateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used here instead of findRequiredViewAsType because the untyped View is
    // needed twice: for the cast into the field and for keeping the listener owner.
    view = Utils.findRequiredView(source, R.id.verify_back_btn, "field 'backBtn' and method 'onBackClicked'");
    target.backBtn = Utils.castView(view, R.id.verify_back_btn, "field 'backBtn'", ImageView.class);
    view2131297042 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a rapid
    // double tap calls onBackClicked once; every listener below behaves the same.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    target.schoolSpinner = Utils.findRequiredViewAsType(source, R.id.school_spinner, "field 'schoolSpinner'", Spinner.class);
    target.departmentSpinner = Utils.findRequiredViewAsType(source, R.id.department_spinner, "field 'departmentSpinner'", Spinner.class);
    target.majorSpinner = Utils.findRequiredViewAsType(source, R.id.major_spinner, "field 'majorSpinner'", Spinner.class);
    target.authenNameEt = Utils.findRequiredViewAsType(source, R.id.authen_name_et, "field 'authenNameEt'", EditText.class);
    target.studentNumEt = Utils.findRequiredViewAsType(source, R.id.authen_student_num_et, "field 'studentNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.upload_student_card_btn, "field 'studentCardBtn' and method 'onUploadStudentCardClicked'");
    target.studentCardBtn = Utils.castView(view, R.id.upload_student_card_btn, "field 'studentCardBtn'", Button.class);
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadStudentCardClicked();
      }
    });
    target.IDNumberEt = Utils.findRequiredViewAsType(source, R.id.ID_number_et, "field 'IDNumberEt'", EditText.class);
    // authenticate_now_btn and authenticate_again_submit are separate buttons with separate
    // handlers, so swapping their ids would swap which handler runs.
    view = Utils.findRequiredView(source, R.id.authenticate_now_btn, "field 'authenticateNowBtn' and method 'onAuthenticateClicked'");
    target.authenticateNowBtn = Utils.castView(view, R.id.authenticate_now_btn, "field 'authenticateNowBtn'", Button.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthenticateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.authenticate_again_submit, "field 'authenticateAgainBtn' and method 'onAuthenticateAgainSubmitClicked'");
    target.authenticateAgainBtn = Utils.castView(view, R.id.authenticate_again_submit, "field 'authenticateAgainBtn'", Button.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthenticateAgainSubmitClicked();
      }
    });
    // The layouts and text views from here on are plain fields with no listener, so none of them
    // needs a private view field.
    target.notAuthenLl = Utils.findRequiredViewAsType(source, R.id.not_authenticate_ll, "field 'notAuthenLl'", LinearLayout.class);
    target.authenStatusLl = Utils.findRequiredViewAsType(source, R.id.authen_status_ll, "field 'authenStatusLl'", LinearLayout.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.majorTv = Utils.findRequiredViewAsType(source, R.id.major_tv, "field 'majorTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.stuNumberTv = Utils.findRequiredViewAsType(source, R.id.stu_number_tv, "field 'stuNumberTv'", TextView.class);
    target.IDNumberTv = Utils.findRequiredViewAsType(source, R.id.ID_number_tv, "field 'IDNumberTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // authenticate_again is a different view from authenticate_again_submit above; each has its
    // own field, listener and handler.
    view = Utils.findRequiredView(source, R.id.authenticate_again, "field 'authenticateAgain' and method 'onAuthenticateAgainClicked'");
    target.authenticateAgain = Utils.castView(view, R.id.authenticate_again, "field 'authenticateAgain'", Button.class);
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthenticateAgainClicked();
      }
    });
    target.authenticateLayout = Utils.findRequiredViewAsType(source, R.id.authenticate_layout, "field 'authenticateLayout'", LinearLayout.class);
    target.gradeSpinner = Utils.findRequiredViewAsType(source, R.id.grade_spinner, "field 'gradeSpinner'", Spinner.class);
    target.gradeLengthSpinner = Utils.findRequiredViewAsType(source, R.id.grade_length_spinner, "field 'gradeLengthSpinner'", Spinner.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.gradeLenTv = Utils.findRequiredViewAsType(source, R.id.grade_len_tv, "field 'gradeLenTv'", TextView.class);
    target.sexSpinner = Utils.findRequiredViewAsType(source, R.id.sex_spinner, "field 'sexSpinner'", Spinner.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.province_spinner, "field 'provinceSpinner'", Spinner.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.city_spinner, "field 'citySpinner'", Spinner.class);
    target.nationSpinner = Utils.findRequiredViewAsType(source, R.id.nation_spinner, "field 'nationSpinner'", Spinner.class);
    target.politicsSpinner = Utils.findRequiredViewAsType(source, R.id.politics_spinner, "field 'politicsSpinner'", Spinner.class);
    target.englishSpinner = Utils.findRequiredViewAsType(source, R.id.english_spinner, "field 'englishSpinner'", Spinner.class);
    target.contactNumber = Utils.findRequiredViewAsType(source, R.id.contact_number, "field 'contactNumber'", EditText.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.districtTv = Utils.findRequiredViewAsType(source, R.id.district_tv, "field 'districtTv'", TextView.class);
    target.nationTv = Utils.findRequiredViewAsType(source, R.id.nation_tv, "field 'nationTv'", TextView.class);
    target.politicsTv = Utils.findRequiredViewAsType(source, R.id.politics_tv, "field 'politicsTv'", TextView.class);
    target.contactNumberTv = Utils.findRequiredViewAsType(source, R.id.contact_number_tv, "field 'contactNumberTv'", TextView.class);
    target.foreignLanguageTv = Utils.findRequiredViewAsType(source, R.id.foreign_language_tv, "field 'foreignLanguageTv'", TextView.class);
    target.gradeLenLl = Utils.findRequiredViewAsType(source, R.id.grade_len_ll, "field 'gradeLenLl'", LinearLayout.class);
    target.sexLl = Utils.findRequiredViewAsType(source, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    target.provinceLl = Utils.findRequiredViewAsType(source, R.id.province_ll, "field 'provinceLl'", LinearLayout.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.city_ll, "field 'cityLl'", LinearLayout.class);
    target.poliNationLl = Utils.findRequiredViewAsType(source, R.id.poli_nation_ll, "field 'poliNationLl'", LinearLayout.class);
    target.englishLl = Utils.findRequiredViewAsType(source, R.id.english_ll, "field 'englishLl'", LinearLayout.class);
    // This view is bound only to a method, so no target field is set and unbind has only its
    // listener to clear.
    view = Utils.findRequiredView(source, R.id.auth_back_txt, "method 'onViewTextClicked'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewTextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, including the five click-bound views; a
    // field added to the constructor must be added here too, or the activity keeps a reference to
    // that view.
    target.backBtn = null;
    target.schoolSpinner = null;
    target.departmentSpinner = null;
    target.majorSpinner = null;
    target.authenNameEt = null;
    target.studentNumEt = null;
    target.studentCardBtn = null;
    target.IDNumberEt = null;
    target.authenticateNowBtn = null;
    target.authenticateAgainBtn = null;
    target.notAuthenLl = null;
    target.authenStatusLl = null;
    target.schoolTv = null;
    target.departmentTv = null;
    target.majorTv = null;
    target.nameTv = null;
    target.stuNumberTv = null;
    target.IDNumberTv = null;
    target.statusTv = null;
    target.authenticateAgain = null;
    target.authenticateLayout = null;
    target.gradeSpinner = null;
    target.gradeLengthSpinner = null;
    target.gradeTv = null;
    target.gradeLenTv = null;
    target.sexSpinner = null;
    target.provinceSpinner = null;
    target.citySpinner = null;
    target.nationSpinner = null;
    target.politicsSpinner = null;
    target.englishSpinner = null;
    target.contactNumber = null;
    target.sexTv = null;
    target.districtTv = null;
    target.nationTv = null;
    target.politicsTv = null;
    target.contactNumberTv = null;
    target.foreignLanguageTv = null;
    target.gradeLenLl = null;
    target.sexLl = null;
    target.provinceLl = null;
    target.cityLl = null;
    target.poliNationLl = null;
    target.englishLl = null;

    // Removing each listener drops the anonymous listener and the target it captured; the view
    // field is then nulled so this binding no longer holds the view.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    // Nulled last, since this is what the guard at the top checks on a later call.
    this.target = null;
  }
}
