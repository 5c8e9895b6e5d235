/*
 * Declares the print screen's MVP contract: View and Model add nothing to their base types, while
 * Presenter binds status labels, tracks printer connection, reconnects, submits and prints
 * tickets, and cleans up.
 */
package com.dormelix.printer.mvp.contract;

import android.widget.TextView;

import com.zk.frame.base.mvp.BaseModel;
import com.zk.frame.base.mvp.BaseView;
import com.zk.frame.bean2.PrintBean;

import java.util.HashMap;

public interface PrintContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    interface Presenter{

        void initView(TextView btNameTv, TextView statusTv);

        void initBTStatusBR();

        void initLastBlueTooth();

        void print(HashMap<String, Object> paramsMap, PrintBean printBean, boolean isForcePrint);

        void onDestroy();

    }
}
