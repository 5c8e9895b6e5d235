/*
 * Binds one row of a selectable car list. The plate is split into its first two characters and the
 * rest, a check icon shows the entry's checked flag, and a tap toggles that flag. The adapter's
 * isMultiSelect decides whether other entries are cleared first. The list is then rebound so that
 * every icon matches the new flags.
 */
package com.dormelix.role.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormelix.role.adapter.SearchCarListAdapter;
import com.zk.frame.base.BaseRViewHolder;
import com.zk.frame.bean2.CarBean;
import com.zuoyuan.R;

import java.util.ArrayList;

public class SearchCarViewHolder extends BaseRViewHolder {

    @BindView(R.id.carNoAreaTV)
    TextView mCarNoAreaTV;      // 车牌号归属地
    @BindView(R.id.carNoNumberTV)
    TextView mCarNoNumberTV;    // 车牌号数字
    @BindView(R.id.checkIV)
    ImageView mCheckIV;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.layout)
    RelativeLayout mLayout;

    public SearchCarViewHolder(View itemView) {
        super(itemView);
    }

    public void buildUI(final SearchCarListAdapter adapter, final ArrayList<CarBean> mDataList, final int position){
        final CarBean bean = mDataList.get(position);
        // With 3 entries, index 0 gets the top-rounded shape, index 1 white, and index 2 the
        // bottom-rounded shape.
        if (mDataList.size() > 1){ // 多于一个数据
            if (position == 0) { // 第一个
                mLayout.setBackgroundResource(R.drawable.shape_white_c10_top);
            } else if (position == mDataList.size()-1) { // 最后一个
                mLayout.setBackgroundResource(R.drawable.shape_white_c10_bottom);
            } else { // 中间
                mLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            mLayout.setBackgroundResource(R.drawable.shape_white_c10);
        }

        // Only the last row hides its divider.
        if (position == mDataList.size() - 1){
            mLine.setVisibility(View.INVISIBLE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        String  carNo = bean.getPlateNo();
        String carNoArea;
        // Both substrings throw on a null or too-short plate and fall back to empty text. A
        // 7-character plate gives characters 0-1 and 2-6. A 1-character plate leaves both fields
        // empty, and a 2-character plate leaves only the number empty.
        try {
            carNoArea = carNo.substring(0,2);
        } catch (Exception e) {
            e.printStackTrace();
            carNoArea = "";
        }
        mCarNoAreaTV.setText(carNoArea);
        String carNoNumber;
        try{
            carNoNumber = carNo.substring(2,carNo.length());
        } catch (Exception e) {
            e.printStackTrace();
            carNoNumber = "";
        }
        mCarNoNumberTV.setText(carNoNumber);
        // Read at bind time and used by the listener, so a tap flips the value this bind
        // displayed.
        final boolean isChecked = bean.isChecked();
        mCheckIV.setImageResource(isChecked ? R.mipmap.ic_select_blue_on : R.mipmap.ic_select_blue_off);
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 单选模式下，选中一个，把其他都忽略掉
                if (!adapter.isMultiSelect()) {
                    for (int i=0; i<mDataList.size(); i++){
                        if (i != position) {
                            mDataList.get(i).setChecked(false);
                        }
                    }
                }
                // 反转当前对象的选中状态
                mDataList.get(position).setChecked(!isChecked);
                // Rebinding the whole list is needed because unchecking the others in
                // single-select mode changes rows besides this one.
                adapter.notifyDataSetChanged();
            }
        });
    }


}
