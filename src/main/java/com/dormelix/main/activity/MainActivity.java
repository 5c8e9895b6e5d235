/*
 * Hosts the main screen, where a bottom bar of four tabs and a center publish button switches
 * among five fragments kept in one container. Whether the cached user has more than one role
 * decides if the first tab shows the identity fragment or the role fragment. initView binds the
 * tabs, reads the cached roles and creates or restores the fragments. initData then registers an
 * update check, starts a worker thread for OCR camera setup and selects the starting tab. Tapping
 * the first tab re-fetches roles from the server, and role changes come back as event-bus events
 * that can flip isHaveRole and reselect tab 0.
 */
package com.dormelix.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.dormelix.findgoods.fragment.FindGoodsFragment;
import com.dormelix.identity.fragment.IdentityFragment;
import com.dormelix.message.fragment.MessageFragment;
import com.dormelix.mine.fragment.MineFragment;
import com.dormelix.role.fragment.RoleMainFragment;
import com.dormelix.utils.AppUtils;
import com.dormelix.views.ReleaseDialog2;
import com.google.gson.JsonObject;
import com.pgyersdk.update.DownloadFileListener;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseFragmentActivity;
import com.zk.frame.base.fragment.BaseFragment;
import com.zk.frame.bean2.RoleBean;
import com.zk.frame.bean2.UserRoleBean;
import com.zk.frame.event.ChooseRoleEvent;
import com.zk.frame.event.HaveRoleEvent;
import com.zk.frame.event.ReLoginEvent;
import com.zk.frame.event.RoleChangeEvent;
import com.zk.frame.utils.ParseUtils;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseFragmentActivity {
    /**
     * Tab widgets indexed 0-3 in bar order (identity, goods, message, mine); initBottomView fills
     * them and setSelectBtn recolors them.
     */
    private ImageView[] btnIVArray = new ImageView[4];
    private TextView[] btnTVArray = new TextView[4];
    /**
     * Icons run parallel to btnIVArray: tab i shows iconOnIds[i] when selected and iconOffIds[i]
     * otherwise.
     */
    private int[] iconOnIds = {R.mipmap.ic_main_identity_on, R.mipmap.ic_main_goods_on, R.mipmap.ic_main_message_on, R.mipmap.ic_main_mine_on};
    private int[] iconOffIds = {R.mipmap.ic_main_identity_off, R.mipmap.ic_main_goods_off, R.mipmap.ic_main_message_off, R.mipmap.ic_main_mine_off};
    private String[] names = {"身份", "找货", "消息", "我的"};
    /**
     * Five slots for four tabs: slots 0-3 match tab indices, and slot 4 holds the role fragment
     * that takes slot 0's place when isHaveRole is true.
     */
    private BaseFragment[] fragments = new BaseFragment[5];
    /**
     * Tab index last passed to setSelectBtn, in 0-3; it is the tab, not the fragment slot.
     */
    private int currentIndex;
    /**
     * True when the cached user has more than one role. initRole or the HaveRoleEvent handler sets
     * it, and it decides both the fragment for tab 0 and what the center button does.
     */
    private boolean isHaveRole = false;
    @BindView(R.id.bottomTabLayout)
    LinearLayout mBottomTabLayout;
    /**
     * Time in ms of the last back press that showed the exit prompt; it stays 0 until the first
     * press.
     */
    private long lastBackTime = 0L;
    private String roleCode = "";
    /**
     * Role count from the cache at start, or from the last refresh that changed it; getRole
     * compares new counts against it.
     */
    private int lastRoleCount;
    /**
     * Handler bound to a background looper thread; initHandler creates it before initData posts
     * OCR setup to it.
     */
    private Handler workHandler;

    @Override
    public void setStatusBarColor() {

    }

    @Override
    public void setFinishAnim() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Order matters here. The tab views must be bound before any selectFragment call, and
        // initRole must set isHaveRole before initData picks the starting tab.
        initBottomView();
        initRole();
        initFragment(savedInstanceState);
    }

    private void initRole() {
        List<RoleBean> list = AppUtils.getInstance().getUserInfo().getRoles();
        if (list != null) {
            lastRoleCount = list.size();
            // Only more than one role counts as having a role. For example, a list of 1 leaves
            // isHaveRole false and a list of 2 sets it true. A null list leaves lastRoleCount at
            // 0.
            if (list.size() > 1) {
                isHaveRole = true;
            }
        }
    }

    @Override
    protected void initData() {
        AppUtils.getInstance().createMainDir(this);
        initUpdate();
        initHandler();
        // OCR camera setup runs on the worker thread instead of the UI thread.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                initBaiduOcr();
            }
        });
        // Users with roles start on tab 0, which selectFragment maps to slot 4; other users start
        // on the goods tab.
        if (isHaveRole) {
            selectFragment(0);
        } else {
            selectFragment(1);
        }
    }

    private void initHandler() {
        // The thread is started before getLooper is called, so the Handler gets a prepared looper.
        HandlerThread hanlderThread = new HandlerThread("work");
        hanlderThread.start();
        workHandler = new Handler(hanlderThread.getLooper());
    }

    /**
     * 初始化百度OCR
     */
    private void initBaiduOcr() {
        // Initializes the native camera helper with the OCR license. On failure the callback maps
        // codes 10-12 to fixed messages and shows the raw code for any other value.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Utils.s("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    public void selectFragment(int position) {
        setSelectBtn(position);
        // Tab 0 maps to fragment slot 4 when isHaveRole is true. For example, position 0 with a
        // role shows fragments[4], position 0 without a role shows fragments[0], and positions 1-3
        // always map to themselves. The tab highlight uses the index from before this remap.
        position = position == 0 && isHaveRole ? 4 : position;
        showHideFragment(fragments[position]);
    }

    public void initBottomView() {
        // Child 2 of the bar is the center publish button, so tab indices 0-3 map to children 0,
        // 1, 3 and 4.
        View[] viewGroups = new View[4];
        viewGroups[0] = mBottomTabLayout.getChildAt(0);
        viewGroups[1] = mBottomTabLayout.getChildAt(1);
        viewGroups[2] = mBottomTabLayout.getChildAt(3);
        viewGroups[3] = mBottomTabLayout.getChildAt(4);
        for (int i = 0; i < viewGroups.length; i++) {
            final View view = viewGroups[i];
            btnIVArray[i] = view.findViewById(R.id.tabIV);
            btnTVArray[i] = view.findViewById(R.id.tabTV);
            btnTVArray[i].setText(names[i]);
            // The index is copied into a final local so each listener keeps its own value.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFragment(index);
                    // Only the first tab triggers a role refresh, which may post HaveRoleEvent or
                    // RoleChangeEvent.
                    if (index == 0) {
                        getRole();
                    }
                }
            });
        }

        ((View) mBottomTabLayout.getChildAt(2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.canClick gates repeated taps; when it returns false the tap is dropped.
                if (!Utils.canClick()) {
                    return;
                }
                //发布新货源
                if (isHaveRole) {
                    // With a role, the publish dialog opens. Without one, a single-page guide
                    // highlights the first child view of the first tab to point the user there.
                    new ReleaseDialog2(MainActivity.this).show();
                } else {//没有角色
                    NewbieGuide.with(MainActivity.this)
                            .setLabel("page")
                            .setOnGuideChangedListener(new OnGuideChangedListener() {
                                @Override
                                public void onShowed(Controller controller) {

                                }

                                @Override
                                public void onRemoved(Controller controller) {

                                }
                            })
                            .setOnPageChangedListener(new OnPageChangedListener() {
                                @Override
                                public void onPageChanged(int page) {
                                }
                            })
                            .alwaysShow(true)
                            .addGuidePage(
                                    GuidePage.newInstance()
                                            .addHighLight(((ViewGroup) mBottomTabLayout.getChildAt(0)).getChildAt(0), HighLight.Shape.CIRCLE)
                                            .setLayoutRes(R.layout.layout_guide)
                                            .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                                                @Override
                                                public void onLayoutInflated(View view, final Controller controller) {
                                                    // The guide's root gets an empty click handler, so
                                                    // taps on it do nothing; the iKnowTV button below is
                                                    // what removes the guide.
                                                    view.findViewById(R.id.guidRL).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                        }
                                                    });
                                                    view.findViewById(R.id.iKnowTV).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            controller.remove();
                                                        }
                                                    });
                                                }
                                            })
                            )
                            .show();
                }
            }
        });

    }

    /**
     * 设置底部按钮被选中
     */
    public void setSelectBtn(int selectedIndex) {
        // Records the tab index, then colors the matching tab blue and every other tab gray. An
        // index outside 0-3 leaves all tabs gray.
        currentIndex = selectedIndex;
        for (int i = 0; i < iconOnIds.length; i++) {
            if (i == selectedIndex) {
                btnIVArray[i].setImageResource(iconOnIds[i]);
                btnTVArray[i].setTextColor(getResources().getColor(R.color.mainBlue));
            } else {
                btnIVArray[i].setImageResource(iconOffIds[i]);
                btnTVArray[i].setTextColor(getResources().getColor(R.color.gray9));
            }
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void initFragment(Bundle savedInstanceState) {
        // A fresh start creates all five fragments and loads them into containerLayout together,
        // with 0 as the position shown first; initData then switches to the right one. After
        // recreation, the existing fragments are looked up by class instead of being created
        // again.
        if (savedInstanceState == null) {
            fragments[0] = IdentityFragment.newInstance();
            fragments[1] = FindGoodsFragment.newInstance();
            fragments[2] = MessageFragment.newInstance();
            fragments[3] = MineFragment.newInstance();
            fragments[4] = RoleMainFragment.newInstance();
            loadMultipleRootFragment(R.id.containerLayout, 0,
                    fragments[0],
                    fragments[1],
                    fragments[2],
                    fragments[3],
                    fragments[4]);
        } else {
            // 恢复时从已有的Fragment中查找引用
            fragments[0] = findFragment(IdentityFragment.class);
            fragments[1] = findFragment(FindGoodsFragment.class);
            fragments[2] = findFragment(MessageFragment.class);
            fragments[3] = findFragment(MineFragment.class);
            fragments[4] = findFragment(RoleMainFragment.class);
        }
    }

    public void initUpdate() {
        // Registers an update check that is forced, cannot be retried, and keeps previously
        // downloaded APKs.
        new PgyUpdateManager.Builder()
                .setForced(true)
                .setUserCanRetry(false)
                .setDeleteHistroyApk(false)
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        Log.d("pgyer", "there is no new version");
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBeen) {
                        Log.d("pgyer", "there is new version can update"
                                + "new versionCode is " + appBeen.getVersionCode());
                        // Confirming starts the download behind a loading indicator. The download
                        // listener below hides the indicator and either installs the file or shows
                        // a failure message. Declining does nothing.
                        new EnsureDialog(MainActivity.this)
                                .setPositiveText("更新")
                                .initWith("发现新版本: v" + appBeen.getVersionName(), appBeen.getReleaseNote(), new EnsureDialog.ButtonClickListener() {
                                    @Override
                                    public void onPositive(EnsureDialog dialog) {
                                        showLoading();
                                        PgyUpdateManager.downLoadApk(appBeen.getDownloadURL());
                                    }

                                    @Override
                                    public void onNegative(EnsureDialog dialog) {

                                    }
                                })
                                .show();
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        Log.e("pgyer", "check update failed ", e);
                    }
                })
                .setDownloadFileListener(new DownloadFileListener() {
                    @Override
                    public void downloadFailed() {
                        hideLoading();
                        showMessage("下载失败");
                        Log.e("pgyer", "download apk failed");
                    }

                    @Override
                    public void downloadSuccessful(File file) {
                        hideLoading();
                        Log.e("pgyer", "download apk success");
                        PgyUpdateManager.installApk(file);
                    }

                    @Override
                    public void onProgressUpdate(Integer... integers) {
                    }
                })
                .register();
    }

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit the app. For example, a press at 0 ms shows the prompt
        // and records the time, and a second press at 1500 ms exits. A second press at 2500 ms
        // only shows the prompt again and resets the time.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            super.onBackPressedSupport();
        } else {
            lastBackTime = System.currentTimeMillis();
            showMessage("再按一次退出应用");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(ChooseRoleEvent event) {
        roleCode = event.getRoleCode();
    }

    @Subscribe
    public void onEventMainThread(ReLoginEvent event) {
        // A re-login event logs the user out through AppUtils.
        AppUtils.getInstance().exitLogin(this);
    }

    @Subscribe
    public void onEventMainThread(HaveRoleEvent event) {
        // Switches to role mode and reselects tab 0, which now maps to fragment slot 4.
        isHaveRole = true;
        selectFragment(0);
    }

    /**
     * 获取角色信息，为的是角色数量的变化
     */
    private void getRole() {
        // Fetches roles, caches them, and compares the result against isHaveRole and
        // lastRoleCount. With more than one role and role mode already on, a count change (for
        // example, 2 to 3) updates lastRoleCount and posts RoleChangeEvent. With role mode off, it
        // posts HaveRoleEvent. One role or none, a null parse, or a request error changes nothing.
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class)
                .userRole()
                .compose(RxHelper.<JsonObject>handleResult())
                .subscribe(new MySuccessConsumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) {
                        UserRoleBean roleBean = ParseUtils.parseBean(jsonObject.toString(), UserRoleBean.class);
                        if (roleBean != null) {
                            AppUtils.getInstance().cacheUserInfo(roleBean);
                            // The roles are read back from the cache right after storing, so the
                            // list checked is the one the rest of the app reads.
                            List<RoleBean> roles = AppUtils.getInstance().getUserInfo().getRoles();
                            if (roles != null && roles.size() > 1) {
                                if (isHaveRole) {//之前有身份
                                    int currentRoleCount = roles.size();
                                    if (currentRoleCount != lastRoleCount) {//身份角色数量改变
                                        lastRoleCount = currentRoleCount;
                                        EventBus.getDefault().post(new RoleChangeEvent());
                                    }
                                } else {
                                    EventBus.getDefault().post(new HaveRoleEvent());
                                }
                            }
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String error) {

                    }
                })
        );
    }
}
