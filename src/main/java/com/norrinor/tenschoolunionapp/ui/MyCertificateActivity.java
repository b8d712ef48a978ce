/*
 * Shows the signed-in user's minor and double-degree certificates, fetched through
 * MyCertificateController with a request keyed by the stored phone number. init builds the
 * controller and the request, sets up pull-to-refresh and starts the first fetch. A pull calls the
 * same controller method, and replies arrive through the contract's view methods below. The
 * content block stays hidden until a success arrives. On success, each certificate section whose
 * number is null is hidden.
 */
package com.norrinor.tenschoolunionapp.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.bean.Info.CertificateInfo;
import com.norrinor.tenschoolunionapp.bean.request.GetCertificateRequest;
import com.norrinor.tenschoolunionapp.contract.MyCertificateContract;
import com.norrinor.tenschoolunionapp.controller.MyCertificateController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.utils.NameIdUtil;
import com.norrinor.tenschoolunionapp.widget.MultiStateView;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

public class MyCertificateActivity extends BaseActivity implements MyCertificateContract.View {
    @BindView(R.id.certificate_back_iv)
    ImageView backBtn;
    @BindView(R.id.certificate_complete_no)
    TextView no1;
    @BindView(R.id.certificate_degree_no)
    TextView no2;
    @BindView(R.id.certificate_words1)
    TextView words1;
    @BindView(R.id.certificate_words2)
    TextView words2;
    @BindView(R.id.my_certificate_content2_tv)
    TextView content2;
    @BindView(R.id.degree_rl)
    RelativeLayout degreeRl;
    @BindView(R.id.minor_rl)
    RelativeLayout minorRl;
    @BindView(R.id.certificate_ptr_frame)
    PtrClassicFrameLayout certificatePtrFrame;
    @BindView(R.id.cer_loading_view)
    AVLoadingIndicatorView loadingView;
    @BindView(R.id.certificate_state_view)
    MultiStateView mulView;
    @BindView(R.id.certificate_content_ll)
    LinearLayout certificateContentLL;

    /**
     * Created in init, which must run before the refresh handler or onDestroy uses it.
     */
    private MyCertificateController mController;

    /**
     * One request object is reused for every fetch, so the phone number set in init also applies
     * to each refresh.
     */
    private GetCertificateRequest request = new GetCertificateRequest();

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mController = new MyCertificateController(this);
        request.setPhoneNum(UserInfoPrefs.getPhoneNum());
        initRefreshView();
        // Kept hidden until showGetCertificateSuccess makes it visible, so empty certificate text
        // never shows while loading. It is hidden again on error.
        certificateContentLL.setVisibility(View.GONE);
        doGetCertificate();
    }


    private void doGetCertificate(){
        mController.getCertificate(request);
    }

    private void initRefreshView() {
        // Horizontal drags don't start a pull, so sideways gestures inside the content are not
        // taken as refreshes.
        certificatePtrFrame.disableWhenHorizontalMove(true);

        // footer
        PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(this);
        // The footer is registered both as the footer view and as a UI handler, so it receives the
        // frame's pull callbacks. Load-more never starts, because checkCanDoLoadMore returns
        // false.
        certificatePtrFrame.setFooterView(footer);
        certificatePtrFrame.addPtrUIHandler(footer);

        certificatePtrFrame.setPtrHandler(new PtrHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh sends the same request as the first load. refreshComplete in either
                // result callback ends the pull animation.
                mController.getCertificate(request);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
                return false;
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only while the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mController.onDestroy();
    }

    @OnClick(R.id.certificate_back_iv)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.certificate_back_txt)
    public void onViewTextClicked() {
        finish();
    }


    /**
     * The indicator is stopped and set GONE before the content block is revealed and the state
     * switched to content. The texts are filled only after that.
     */
    @Override
    public void showGetCertificateSuccess(CertificateInfo certificateInfo) {
        stopProgress();
        loadingView.setVisibility(View.GONE);
        Log.e("result","success!");
        certificateContentLL.setVisibility(View.VISIBLE);
        mulView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // The school id is turned into a display name once and used in both certificate sentences.
        String minorSchool = NameIdUtil.idToSchool(certificateInfo.getMinorSchoolID());
        // A non-null certificate number means the minor certificate exists, so its section is
        // filled; otherwise it is hidden. For example, with cerNo set and degreeNo null, only the
        // minor section stays visible.
        if (certificateInfo.getCerNo() != null) {
            String words = "\t\t恭喜你顺利完成" + minorSchool + certificateInfo.getProfessionName() + "专业辅修并通过辅修结业审核，" +
                    "获得学分数"+ certificateInfo.getTotalCredit() + "，缴费总金额"+ certificateInfo.getRealFee() +"。";
            String no = "证书证号：" + certificateInfo.getCerNo();
            words1.setText(words);
            no1.setText(no);
        }else {
            minorRl.setVisibility(View.GONE);
        }
        if (certificateInfo.getDegreeNo() != null) {
            String words = "\t\t恭喜你顺利完成" + minorSchool + certificateInfo.getProfessionName() + "专业辅修并通过双学位审核，" +
                    "获得学分数"+ certificateInfo.getTotalCredit() + "，缴费总金额"+ certificateInfo.getRealFee() +"。";
            String no = "证书证号：" + certificateInfo.getDegreeNo();
            words2.setText(words);
            no2.setText(no);
        }else {
            degreeRl.setVisibility(View.GONE);
        }
        // Html.fromHtml renders the leading disclaimer in red. The &emsp; entities give the indent
        // that the plain texts get from tabs.
        content2.setText(Html.fromHtml("<font color='red'>&emsp;&emsp;该证书不具有法律效益</font>，仅作参考，请同学耐心等待通知，按照通知的时间地点领取证书。"));
        // Ends the pull animation whether the fetch came from init or from a pull.
        certificatePtrFrame.refreshComplete();
    }


    @Override
    public void showGetCertificateError(ResponseException e) {
        certificateContentLL.setVisibility(View.GONE);
        if (certificatePtrFrame != null) {
            certificatePtrFrame.refreshComplete();
        }
        Log.e("result","Error!");
        // Code 506 is treated as "no certificate yet": the user sees a toast and the empty state. Every
        // other error shows the error state.
        if (e.getCode() == 506){
            showToast("您还没有证书！");
            mulView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }else {
            mulView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void startProgress() {
        // Any earlier empty or error state is reset to content when a load starts.
        mulView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        loadingView.show();
    }

    @Override
    public void stopProgress() {
        loadingView.hide();
    }
}
