/*
 * Runs the login screen: the account field suggests previously saved phone numbers, and the login
 * button validates input, locks the inputs, starts the button's progress animation and hands a
 * LoginRequest to LoginController. The controller reports back through showLoginSuccess or
 * showLoginError, the two ends of that flow. Success saves the account, may offer identity
 * binding, and posts LoginSuccessEvent on EventBus; this activity subscribes to that event itself,
 * so posting it closes the screen. ProgressGenerator calls onComplete to unlock the inputs, and
 * the EventBus registration made in init is removed in onDestroy.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dd.processbutton.iml.ActionProcessButton;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.UserInfo;
import com.norrinor.tenschoolunionapp.bean.request.LoginRequest;
import com.norrinor.tenschoolunionapp.contract.LoginContract;
import com.norrinor.tenschoolunionapp.controller.LoginController;
import com.norrinor.tenschoolunionapp.data.local.ConfigInfoPrefs;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.exception.LoginException;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.CheckValidityUtil;
import com.norrinor.tenschoolunionapp.utils.DialogUtil;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;
import com.norrinor.tenschoolunionapp.utils.ProgressGenerator;
import com.norrinor.tenschoolunionapp.utils.StringUtil;
import com.norrinor.tenschoolunionapp.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginContract.View, ProgressGenerator.OnCompleteListener {
    @BindView(R.id.app_logo_img) CircleImageView appLogoImg;
    @BindView(R.id.login_back_btn) ImageView      backBtn;
    @BindView(R.id.login_account_input) AutoCompleteTextView accountInput;
    @BindView(R.id.login_pwd_et) EditText loginPwdEt;
    @BindView(R.id.login_register_now_tv) TextView registerNowTv;
    @BindView(R.id.login_forget_password_tv) TextView forgetPasswordTv;
    @BindView(R.id.login_btn) ActionProcessButton loginBtn;

    /**
     * Receives the login request and answers through the LoginContract.View callbacks below.
     */
    private LoginContract.Controller controller;
    private ProgressGenerator        progressGenerator;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        initView();
        controller = new LoginController(this);
        initAccountInputView();
        loginBtn.setMode(ActionProcessButton.Mode.ENDLESS);//设置进度模式为持续进度
        // Passes this activity as the listener, so the generator reports back through onComplete.
        progressGenerator = new ProgressGenerator(this);

        //注册以接收登录成功事件
        EventBus.getDefault().register(this);

    }

    private void initView() {
        Glide.with(this).load(R.mipmap.ic_logo10).into(appLogoImg);
    }

    /**
     * Finishes on every LoginSuccessEvent, including the ones showLoginSuccess posts, which is how
     * a successful login leaves this screen.
     */
    @Subscribe
        public void onLoginSuccessEvent(LoginEvent.LoginSuccessEvent loginSuccessEvent) {
            finish();
    }

    /********************
     * 账号输入框的自动提示
     ********************/
    private void initAccountInputView() {
        accountInput.setAdapter(new AccountAdapter());
        // A threshold of 1 shows suggestions as soon as one character is typed.
        accountInput.setThreshold(1);
    }

    private class AccountAdapter extends BaseAdapter implements Filterable {

        /**
         * accountList is what the dropdown shows: the saved accounts at first, then the latest
         * filter result; mOriginalValues is the full list, copied from accountList on the first
         * filtering and null until then.
         */
        List<String> accountList;

        private List<String> mOriginalValues;
        /**
         * Created on the first getFilter call and reused afterwards.
         */
        Filter mFilter;

        public AccountAdapter() {
            // Saved accounts are read once here; later changes come only from the delete button
            // and from filtering.
            accountList = ConfigInfoPrefs.getLoginAccounts();
        }

        @Override
        public int getCount() {
            return accountList.size();
        }

        @Override
        public String getItem(int i) {
            return accountList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is passed and inflates the row layout only when there
            // is none.
            if (null == convertView) {
                convertView = View.inflate(mContext, R.layout.item_login_account_list, null);
            }

            TextView accountView = (TextView) convertView.findViewById(R.id.account_tv);
            ImageView deleteView = (ImageView) convertView.findViewById(R.id.delete_iv);

            accountView.setText(accountList.get(position));

            // A new listener is set on every draw so the captured position matches the row
            // currently shown.
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is drawn; after filtering it indexes the
                    // filtered list, and the full saved list (the filter's backup once it exists)
                    // is what gets written back to preferences.
                    if (mOriginalValues != null) {
                        mOriginalValues.remove(accountList.get(position));
                    }
                    accountList.remove(position);
                    ConfigInfoPrefs.setLoginAccounts(mOriginalValues != null ? mOriginalValues : accountList);
                    AccountAdapter.this.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        @Override
        public Filter getFilter() {
            if (mFilter == null) {
                mFilter = new ArrayFilter();
            }
            return mFilter;
        }

        private class ArrayFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence prefix) {
                // Android runs performFiltering on a worker thread and then calls publishResults
                // on the UI thread with what this returns.
                FilterResults results = new FilterResults();

                // 复制一份dict，做备份用
                if (mOriginalValues == null) {
                    mOriginalValues = new ArrayList<String>(accountList);
                }

                // An empty or null prefix returns every saved account.
                if (prefix == null || prefix.length() == 0) {
                    ArrayList<String> list = new ArrayList<String>(mOriginalValues);
                    results.values = list;
                    results.count = list.size();
                } else {
                    String prefixString = prefix.toString().toLowerCase();

                    // Iterates over a copy, so a row deletion that shrinks mOriginalValues on the
                    // UI thread does not change the list being walked.
                    ArrayList<String> values = new ArrayList<String>(mOriginalValues);
                    final int count = values.size();
                    final ArrayList<String> newValues = new ArrayList<String>();

                    // Matching is case-insensitive: with prefix "Ab", the entry "Tom Abel" fails
                    // the whole-string test on "tom abel", but its word "abel" matches, and the
                    // break adds it once even if more words would match.
                    for (int i = 0; i < count; i++) {
                        final String value = values.get(i);
                        final String valueText = value.toLowerCase();

                        // First match against the whole string, then against each word
                        if (valueText.startsWith(prefixString)) {
                            newValues.add(value);
                        } else {
                            final String[] words = valueText.split(" ");
                            final int wordCount = words.length;

                            for (int k = 0; k < wordCount; k++) {
                                if (words[k].startsWith(prefixString)) {
                                    newValues.add(value);
                                    break;
                                }
                            }
                        }
                    }

                    results.values = newValues;
                    results.count = newValues.size();
                }

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list becomes the filter result; an empty result invalidates the
                // dropdown instead of just refreshing it.
                accountList = (List<String>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        }
    }

    @Override
         protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this activity to the layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.login_back_btn) public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.login_back_txt) public void onBackTextClicked() {
        finish();
    }

    @OnClick(R.id.login_btn) public void onLoginClicked() {
        // The inputs and the button are disabled while the request runs so the values cannot
        // change and the request cannot be sent twice; onComplete re-enables them.
        if (checkInputValid()) {
            loginBtn.setEnabled(false);
            accountInput.setEnabled(false);
            loginPwdEt.setEnabled(false);

            progressGenerator.start(loginBtn);

            LoginRequest loginRequest = new LoginRequest();
            // The texts are sent exactly as typed, with no trimming.
            loginRequest.setPhoneNum(accountInput.getText().toString());
            loginRequest.setPwd(loginPwdEt.getText().toString());

            controller.doLogin(loginRequest);
        }
    }

    @OnClick(R.id.login_register_now_tv) public void onRegisterClicked() {
        OpenActUtil.from(this).to(RegisterActivity.class).start();
    }

    @OnClick(R.id.login_forget_password_tv) public void onForgetPasswdClicked() {
        OpenActUtil.from(this).to(ForgetPwdActivity.class).start();
    }

    private boolean checkInputValid() {
        // Blocks the request and shows a toast when CheckValidityUtil.isEmpty flags the account
        // and password texts.
        if (CheckValidityUtil.isEmpty(accountInput.getText().toString(), loginPwdEt.getText().toString())) {
            showToast("手机号或者密码不能为空");
            return false;
        }
        return true;
    }

    /**************************
     * ProgressGenerator接口回掉
     **************************/
    @Override
    public void onComplete() {
        // loginBtn is null once the binding has been cleared, so a late callback then changes
        // nothing.
        if (loginBtn != null) {
            loginBtn.setProgress(0);
            loginBtn.setEnabled(true);
            accountInput.setEnabled(true);
            loginPwdEt.setEnabled(true);
        }
    }

    /**************************
     * view层对于登录结果的回调（响应）
     ***************************/
    @Override
         public void showLoginSuccess(UserInfo userInfo) {
        // A school-leader account stops here with a toast: nothing is saved and no event is
        // posted, so the screen stays open.
        if (userInfo.getUserType() == Constants.USERTYPE_SchoolLeader) {
            showToast("学校代表暂时不可使用此app");
            return;
        } else {
            //1.记录有效登录的手机号或代表老师手机号
            if (!StringUtil.isEmpty(userInfo.getPhoneNum()) ||
                    !StringUtil.isEmpty(userInfo.getTeacherCellphoneNum())) {
                // Students and registered users are saved by their own phone number, teachers by
                // the teacher cellphone number; other user types save nothing.
                if (userInfo.getUserType() == Constants.USERTYPE_STUDENT || userInfo.getUserType() == Constants.USERTYPE_REGISTER) {
                    ConfigInfoPrefs.setLoginAccount(userInfo.getPhoneNum());
                } else if (userInfo.getUserType() == Constants.USERTYPE_TEACHER) {
                    ConfigInfoPrefs.setLoginAccount(userInfo.getTeacherCellphoneNum());
                }
            }
        }

        //2.判断是否需要绑定
        if (userInfo.getIsAuthenticated() == UserInfo.NOT_AUTHENTICATE) {//3.未绑定

            new AlertDialog.Builder(this).setTitle("绑定").setMessage("您尚未绑定身份信息，是否绑定？").setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // AuthenticateActivity is started before the success event closes this screen.
                    OpenActUtil.from(LoginActivity.this).to(AuthenticateActivity.class).start();
                    EventBus.getDefault().post(new LoginEvent.LoginSuccessEvent());
                    // The origin extra defaults to 0 when absent; only a caller that passed
                    // DialogUtil.FROM_NEED_LOGIN also gets a NeedLoginEvent.
                    if (getIntent().getIntExtra("origin", 0) == DialogUtil.FROM_NEED_LOGIN) {
                        EventBus.getDefault().post(new LoginEvent.NeedLoginEvent());
                    }
                }
            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    showToast("登录成功");
                    EventBus.getDefault().post(new LoginEvent.LoginSuccessEvent());
                    if (getIntent().getIntExtra("origin", 0) == DialogUtil.FROM_NEED_LOGIN) {
                        EventBus.getDefault().post(new LoginEvent.NeedLoginEvent());
                    }
                }
            }).show();
        } else {
            showToast("登录成功");
            EventBus.getDefault().post(new LoginEvent.LoginSuccessEvent());
            if (getIntent().getIntExtra("origin", 0) == DialogUtil.FROM_NEED_LOGIN) {
                EventBus.getDefault().post(new LoginEvent.NeedLoginEvent());
            }
        }
    }


    @Override
         public void showLoginError(ResponseException e) {
        // Progress is ended first so the button leaves its loading state whatever the error code.
        progressGenerator.endProgress();
        switch (e.getCode()) {

            // The two negative codes are checked before the LoginException constants and show
            // network-connection and timeout messages; any code not listed falls through to the
            // unknown-error toast.
            case -3:
                showToast("网络连接错误，请检查网络");
                break;

            case -2:
                showToast("网络连接超时，请稍后重试");
                break;

            case LoginException.ERROR_OPERATION_FAIL:
                showToast("操作失败");
                break;
            case LoginException.ERROR_WRONG_ACCOUNT_OR_PWD:
                showToast("用户名或密码错误");
                break;

            case LoginException.ERROR_IN_BLACKlIST:
                showToast("您已被管理员拉入黑名单");
                break;
             case LoginException.ERROR_NOT_EXIST:
                 showToast("该手机号还未注册，请注册后再尝试登录");
                 break;
            case LoginException.ERROR_DELETED:
                showToast("用户已被删除");
                break;
            default:
                 showToast("未知错误");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The controller is told last, after the activity's own teardown.
        controller.onDestroy();
    }


}
