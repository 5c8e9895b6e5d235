/*
 * Declares the MVP contract for the find-goods screen: empty View and Model markers, and the four
 * setup steps a Presenter implements to build tabs, filters and location.
 */
package com.dormelix.findgoods.mvp.contract;

import com.zk.frame.base.mvp.BaseModel;
import com.zk.frame.base.mvp.BaseView;
import com.zxl.library.DropDownMenu;

public interface FindGoodsContract {
    interface View extends BaseView {
        
    }

    interface Model extends BaseModel {
        
    }

    interface Presenter {
        void initViewPager();
        void initIndicator();
        void initFilter(DropDownMenu mDropDownMenu);
        void startLoc();
    }
}
