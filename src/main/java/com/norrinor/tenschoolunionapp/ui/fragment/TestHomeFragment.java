/*
 * Builds a home screen that shows a rotating school banner, three shortcut tiles and a
 * pull-to-refresh list of the user's messages. init wires the list adapter, the refresh handler
 * and the banner, sets the tiles for the stored user type, then asks HomeController for messages.
 * The controller answers through the HomeContract.View callbacks. These copy the result into
 * messageInfoList, which item clicks index into, and end the refresh. EventBus login, logout and
 * authentication events re-read the stored user type and reset the tiles.
 */
package com.norrinor.tenschoolunionapp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norrinor.tenschoolunionapp.R;
import com.norrinor.tenschoolunionapp.app.Constants;
import com.norrinor.tenschoolunionapp.bean.Info.MessageInfo;
import com.norrinor.tenschoolunionapp.bean.request.SetMessageReadRequest;
import com.norrinor.tenschoolunionapp.bean.request.StudentMessageRequest;
import com.norrinor.tenschoolunionapp.contract.HomeContract;
import com.norrinor.tenschoolunionapp.controller.HomeController;
import com.norrinor.tenschoolunionapp.data.local.UserInfoPrefs;
import com.norrinor.tenschoolunionapp.event.AuthenticateEvent;
import com.norrinor.tenschoolunionapp.event.LoginEvent;
import com.norrinor.tenschoolunionapp.exception.ResponseException;
import com.norrinor.tenschoolunionapp.ui.AuthenticateActivity;
import com.norrinor.tenschoolunionapp.ui.BannerDetailActivity;
import com.norrinor.tenschoolunionapp.ui.MinorActivity;
import com.norrinor.tenschoolunionapp.ui.ModifyScoreActivity;
import com.norrinor.tenschoolunionapp.ui.MyApplySchemeDetailActivity;
import com.norrinor.tenschoolunionapp.ui.MySubscribeSchemeActivity;
import com.norrinor.tenschoolunionapp.ui.StudentCourseActivity;
import com.norrinor.tenschoolunionapp.ui.StudentGradeActivity;
import com.norrinor.tenschoolunionapp.ui.TeacherCourseActivity;
import com.norrinor.tenschoolunionapp.ui.TeacherGradeActivity;
import com.norrinor.tenschoolunionapp.ui.adapter.MessageListAdapter;
import com.norrinor.tenschoolunionapp.utils.OpenActUtil;
import com.norrinor.tenschoolunionapp.widget.NoScrollListView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import in.srain.cube.views.ptr.PtrClassicDefaultFooter;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestHomeFragment extends LazyBaseFragment implements HomeContract.View{
  /**
   * Kept in the same order as the adapter's data so a click position maps to the right message;
   * the adapter is built over this same list.
   */
  private List<MessageInfo> messageInfoList = new ArrayList<>();
  private MessageListAdapter adapter;
  private HomeController controller;
  /**
   * Reused for every click; each click overwrites its user and message IDs before sending.
   */
  private SetMessageReadRequest setMessageReadRequest = new SetMessageReadRequest();
  private StudentMessageRequest studentMessageRequest = new StudentMessageRequest();
  @BindView(R.id.schools_banner)Banner schoolsBanner;
  @BindView(R.id.jump_to_minor)RelativeLayout jumpToMinorRl;
  @BindView(R.id.jump_to_schedule) RelativeLayout jumpToScheduleRl;
  @BindView(R.id.jump_to_score) RelativeLayout jumpToScoreRl;
  @BindView(R.id.home_ptr_frame)PtrClassicFrameLayout homePtrFrameLayout;
  @BindView(R.id.home_lv)
  NoScrollListView homeListView;

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_home_test;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered in onCreate and unregistered in onDestroy, so events arrive even while the view
    // is gone; the tiles are then left alone, and init sets them when the view comes back.
    EventBus.getDefault().register(this);
  }

  private void userTypeChanged(int userType) {
    // The bound views are null before init and after the binding is cleared, so an event arriving
    // then does nothing.
    if (jumpToMinorRl == null) {
      return;
    }
    // Example: a student sees all three tiles, a teacher loses only the minor tile, and any other
    // type keeps only the minor tile.
    if (userType == Constants.USERTYPE_STUDENT) {
      jumpToMinorRl.setVisibility(View.VISIBLE);
      jumpToScheduleRl.setVisibility(View.VISIBLE);
      jumpToScoreRl.setVisibility(View.VISIBLE);
    } else if (userType == Constants.USERTYPE_TEACHER) {
      jumpToMinorRl.setVisibility(View.GONE);
      jumpToScheduleRl.setVisibility(View.VISIBLE);
      jumpToScoreRl.setVisibility(View.VISIBLE);
    } else {
      jumpToMinorRl.setVisibility(View.VISIBLE);
      jumpToScheduleRl.setVisibility(View.GONE);
      jumpToScoreRl.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void ChangeUserType(LoginEvent.LoginSuccessEvent event) {
    // The event payload is ignored; the type is always re-read from the stored prefs.
    int userType = UserInfoPrefs.getUserType();
    userTypeChanged(userType);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void LogOut(LoginEvent.LogoutEvent event) {
    int userType = UserInfoPrefs.getUserType();
    userTypeChanged(userType);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void AuthenticateSuccess(AuthenticateEvent event) {
    int userType = UserInfoPrefs.getUserType();
    userTypeChanged(userType);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Null when init never ran, since the controller is created there.
    if (controller != null) {
      controller.onDestroy();
    }
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState) {
    // The banner is set up before the tiles.
    controller = new HomeController(this);
    adapter = new MessageListAdapter(getActivity(), messageInfoList);
    homeListView.setAdapter(adapter);
    initListViewClickListener();
    initRefreshView();
    initBanner();
    int userType = UserInfoPrefs.getUserType();
    userTypeChanged(userType);
    loadUnreadMessage();
  }

  /**
   * Asks for the first page of the logged-in user's messages; the controller keeps the unread ones.
   */
  private void loadUnreadMessage() {
    // Always page 1 with 10 items, so a refresh replaces the list rather than appending to it.
    studentMessageRequest.setUserID(UserInfoPrefs.getUserID()).setUserType(UserInfoPrefs.getUserType())
        .setPage(1).setPageSize(10);
    controller.doGetUnreadMessage(studentMessageRequest);
  }

  private void initListViewClickListener() {
    homeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 设置消息已读
        int messageID = messageInfoList.get(position).getMessageID();
        setMessageReadRequest.setUserID(UserInfoPrefs.getUserID()).setMessageID(messageID);
        controller.setMessageRead(setMessageReadRequest);

        // 按消息类型跳转到详情页面
        switch (messageInfoList.get(position).getNoticeMessTypeID()) {
          case 2:
            Intent gradeIntent = new Intent(getActivity(), StudentGradeActivity.class);
            startActivity(gradeIntent);
            break;
          case 4:
            Intent subscribeIntent = new Intent(getActivity(), MySubscribeSchemeActivity.class);
            startActivity(subscribeIntent);
            break;
          case 5:
            Intent applyIntent = new Intent(getActivity(), MyApplySchemeDetailActivity.class);
            startActivity(applyIntent);
            break;
          case 6:
            Intent authenticateIntent = new Intent(getActivity(), AuthenticateActivity.class);
            startActivity(authenticateIntent);
            break;
          case 7:
            Intent modifyScoreIntent = new Intent(getActivity(), ModifyScoreActivity.class);
            startActivity(modifyScoreIntent);
            break;
          case 8:
            Intent courseIntent;
            // Students get the student course screen; every other type gets the teacher one.
            if (UserInfoPrefs.getUserType() == Constants.USERTYPE_STUDENT) {
              courseIntent = new Intent(getActivity(), StudentCourseActivity.class);
            }
            else {
              courseIntent = new Intent(getActivity(), TeacherCourseActivity.class);
            }
            startActivity(courseIntent);
            break;
          case 9:
            // Opens the student course screen whatever the user type.
            Intent studentCourseIntent = new Intent(getActivity(), StudentCourseActivity.class);
            startActivity(studentCourseIntent);
            break;
          default:
            break;
        }
      }
    });
  }

  private void initRefreshView() {
    // Stops a horizontal drag from starting a pull.
    homePtrFrameLayout.disableWhenHorizontalMove(true);
    PtrClassicDefaultFooter footer = new PtrClassicDefaultFooter(getActivity());
    homePtrFrameLayout.setFooterView(footer);
    // Registering the footer as a UI handler lets it follow the pull state.
    homePtrFrameLayout.addPtrUIHandler(footer);
    homePtrFrameLayout.setPtrHandler(new PtrHandler2() {
      @Override public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content,
          View footer) {
        // Returning false disables load-more, so onLoadMoreBegin is never reached and stays empty.
        return false;
      }

      @Override public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh starts only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
      }

      @Override public void onLoadMoreBegin(PtrFrameLayout frame) {
      }

      // The message callbacks end the refresh.
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        loadUnreadMessage();
      }
    });
  }

  private void initBanner() {
    // The titles come from resources and are matched to the images by position.
    final String[] texts = getResources().getStringArray(R.array.ten_banner_titles);
    final List<Integer> imgIds = new ArrayList<>(10);

    imgIds.add(R.drawable.school_ten_zuel);
    imgIds.add(R.drawable.school_ten_scuec);
    imgIds.add(R.drawable.school_ten_hbut);
    imgIds.add(R.drawable.school_ten_wit);
    imgIds.add(R.drawable.school_ten_wtu);
    imgIds.add(R.drawable.school_ten_hbue);
    imgIds.add(R.drawable.school_ten_hup);
    imgIds.add(R.drawable.school_ten_wipe);
    imgIds.add(R.drawable.school_ten_hifa);
    imgIds.add(R.drawable.school_ten_hue);

    schoolsBanner.setImages(imgIds);
    schoolsBanner.setVisibility(View.VISIBLE);
    schoolsBanner.setBannerStyle(5);
    schoolsBanner.setImageLoader(new GlideImageLoader());
    schoolsBanner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
        Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
        // Passes the zero-based index of the tapped image under the key "position".
        intent.putExtra("position", position);
        startActivity(intent);
      }
    });
    schoolsBanner.setBannerAnimation(Transformer.Default);
    List<String> titleList = Arrays.asList(texts);
    schoolsBanner.setBannerTitles(titleList);
    schoolsBanner.isAutoPlay(true);
    // Auto-play advances every 3000 ms.
    schoolsBanner.setDelayTime(3000);
    schoolsBanner.setIndicatorGravity(7);
    schoolsBanner.start();
  }



  @Override public void showMessageSuccess(List<MessageInfo> messageInfoList) {
    // The adapter gets the response list, while the field gets a copy. Clicks index into that
    // copy, so it must match what the adapter shows.
    adapter.loadNewData(messageInfoList);
    this.messageInfoList.clear();
    this.messageInfoList.addAll(messageInfoList);
    homePtrFrameLayout.refreshComplete();
  }

  @Override public void showMessageError(ResponseException exception) {
    // Guarded because the error can arrive after the views were unbound.
    if (homePtrFrameLayout != null) {
      homePtrFrameLayout.refreshComplete();
    }
    // Failures with code 506 end the refresh silently; any other code shows a toast.
    if (exception.getCode() != 506) {
      showToast("获取数据失败，请检查网络后重试");
    }
  }

  /**
   * Nothing to update on success; the list is not reloaded after marking a message read.
   */
  @Override public void setMessageReadSuccess() {
  }

  @Override public void setMessageReadError(ResponseException exception) {
    showToast("设置已读失败");
  }

  @OnClick(R.id.jump_to_minor) public void onMinorClick(){
    OpenActUtil.from(getActivity())
        .to(MinorActivity.class).start();
  }

  @OnClick(R.id.jump_to_schedule) public void onScheduleClick(){
    // Non-students open the teacher screen, though userTypeChanged hides this tile for types other
    // than student and teacher.
    if (UserInfoPrefs.getUserType() == Constants.USERTYPE_STUDENT) {
      OpenActUtil.from(getActivity())
          .to(StudentCourseActivity.class).start();
    }
    else {
      OpenActUtil.from(getActivity())
          .to(TeacherCourseActivity.class).start();
    }
  }

  @OnClick(R.id.jump_to_score) public void onScoreClick(){
    // Same split as the schedule tile: students open their grades, and every other type opens the
    // teacher grade screen.
    if (UserInfoPrefs.getUserType() == Constants.USERTYPE_STUDENT) {
      OpenActUtil.from(getActivity())
          .to(StudentGradeActivity.class).start();
    }
    else {
      OpenActUtil.from(getActivity())
          .to(TeacherGradeActivity.class).start();
    }
  }

  /**
   * 加载Banner使用
   */
  private class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
      // The banner hands over the Integer drawable IDs from imgIds as path, and Glide loads each
      // into the banner's ImageView.
      Glide.with(context).load(path).into(imageView);
    }
  }
}
