/*
 * Lets the user pick one destination from a site's end locations. initData reads siteId from the
 * intent and fetches the yard's origin and terminal locations. It then shows the origin and
 * inflates one checkable row per terminal location. Tapping a row records its index, turns that
 * row's check icon on and all other rows' icons off. The next button posts the chosen location on
 * the event bus and closes the screen, or asks for a choice if none was made.
 */
package com.dormelix.printer.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.base.activity.BaseTitleActivity;
import com.zk.frame.bean2.LocBean;
import com.zk.frame.bean2.ReleaseGoodsYardBean;
import com.zk.frame.event.SelectEndLocEvent;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class ChooseEndLocActivity extends BaseTitleActivity {



    @BindView(R.id.startLocTV)
    TextView mStartLocTV;
    @BindView(R.id.endLocLL)
    LinearLayout mEndLocLL;
    /**
     * -1 means nothing is chosen; otherwise it is an index into the terminal location list, whose
     * order matches the order in which rows were added to mEndLocLL.
     */
    private int selectPosition = -1;
    /**
     * Kept after loading so add() and the next button can read the terminal location list again.
     */
    private ReleaseGoodsYardBean releaseGoodsYardBean;

    @Override
    protected void initTitle() {
        setTitle("选择终点");
    }

    @Override
    protected void initView2() {

    }

    @Override
    protected int getLayoutId2() {
        return R.layout.act_choose_end_loc;
    }

    @Override
    protected void initData() {
        // siteId is 0 when the caller passed no extra.
        int siteId = getIntent().getIntExtra("siteId",0);
        showLoading();
        addDisposable(ApiClient.getInstance().getRetrofit().create(Api.class).getGoodsYardEndLocList(siteId)
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<ReleaseGoodsYardBean>() {
                    @Override
                    public void accept(ReleaseGoodsYardBean bean) {
                        // The loading indicator is hidden on both the success path and the error
                        // path.
                        hideLoading();
                        releaseGoodsYardBean = bean;
                        LocBean startLoc = releaseGoodsYardBean.getOriginLocation();
                        mStartLocTV.setText(startLoc.getName());
                        LinkedList<LocBean> lis = releaseGoodsYardBean.getTerminalLocations();
                        // Rows are added by index, so each row's label and its click handler both
                        // refer to the same list position.
                        for (int i = 0;i<lis.size();i++){
                            add(i);
                        }
                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String msg) {
                        hideLoading();
                        showMessage(msg);
                    }
                })
        );
    }

    private void add(int i){
        // Inflated with no parent and then added, so the layout params on the XML root are not
        // applied.
        View child = LayoutInflater.from(this).inflate(R.layout.item_choose_end_loc,null,false);
        mEndLocLL.addView(child);
        TextView endLocRankTV = child.findViewById(R.id.endLocRankTV);
        TextView endLocAddressTV = child.findViewById(R.id.endLocAddressTV);
        LinkedList<LocBean> lis = releaseGoodsYardBean.getTerminalLocations();
        // Labels are 1-based: index 0 shows 终点范围1, index 2 shows 终点范围3.
        endLocRankTV.setText("终点范围"+(i+1));
        endLocAddressTV.setText(lis.get(i).getName());
        child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping the third row sets selectPosition to 2, turns that row's icon
                // on, and turns off the icons of children 0 and 1 and any later rows.
                selectPosition = i;
                ImageView checkIV = child.findViewById(R.id.checkIV);
                checkIV.setImageResource(R.mipmap.ic_select_blue_on);
                for (int j = 0;j < mEndLocLL.getChildCount();j++){
                    if (j != i){
                        ImageView otherCheckIV = mEndLocLL.getChildAt(j).findViewById(R.id.checkIV);
                        otherCheckIV.setImageResource(R.mipmap.ic_select_blue_off);
                    }
                }
            }
        });
    }

    @OnClick(R.id.nextTV)
    public void onViewClicked() {
        // The button does nothing but show a message until a row has been tapped.
        if (selectPosition == -1){
            showMessage("请先选择终点");
            return;
        }
        LinkedList<LocBean> lis = releaseGoodsYardBean.getTerminalLocations();
        LocBean locBean = lis.get(selectPosition);
        // The event is posted before finish(), so subscribers receive the chosen LocBean as this
        // screen closes.
        EventBus.getDefault().post(new SelectEndLocEvent(locBean));
        finish();
    }
}
