/*
 * Drives ticket submission and receipt printing for one screen. print checks whether the
 * connection slot at BlueToothUtil.btID is connected and uses ESC commands; if not, a confirm
 * dialog lets the user submit without printing. request posts the ticket, and on success a
 * thread-pool task sends the customer ticket, the work thread sends a stub copy five seconds
 * later, and the main handler closes the view two seconds after that. A receiver added by
 * initBTStatusBR and removed in onDestroy mirrors connection-state broadcasts into the status
 * label and onto EventBus. initView must run first, because the receiver and initLastBlueTooth
 * write to the labels it stores.
 */
package com.dormelix.printer.mvp.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.TextView;

import com.dormelix.printer.mvp.contract.PrintContract;
import com.dormelix.printer.mvp.model.PrintModel;
import com.dormelix.printer.utils.BlueToothUtil;
import com.dormelix.printer.utils.DeviceConnFactoryManager;
import com.dormelix.printer.utils.PrinterCommand;
import com.dormelix.printer.utils.ThreadPool;
import com.gprinter.command.EscCommand;
import com.gprinter.command.EscCommand.ENABLE;
import com.gprinter.command.EscCommand.FONT;
import com.gprinter.command.EscCommand.JUSTIFICATION;
import com.zk.ensureDialog.EnsureDialog;
import com.zk.frame.api.Api;
import com.zk.frame.api.ApiClient;
import com.zk.frame.api.RequestParamUtil;
import com.zk.frame.base.mvp.BasePresenter;
import com.zk.frame.bean.CreateTicketResultBean;
import com.zk.frame.bean2.PrintBean;
import com.zk.frame.event.BTConnectStatusEvent;
import com.zk.frame.utils.CacheManager;
import com.zk.frame.utils.Utils;
import com.zk.frame.utils.calendar.JCalendar;
import com.zk.frame.utils.rx.MyErrorConsumer;
import com.zk.frame.utils.rx.MySuccessConsumer;
import com.zk.frame.utils.rx.RxHelper;
import com.zuoyuan.R;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

public class PrintPresenter extends BasePresenter<PrintContract.Model, PrintContract.View>
 implements PrintContract.Presenter{

    /**
     * Label showing the saved printer's name; stored by initView and written by initLastBlueTooth.
     */
    private TextView mBtNameTV;
    /**
     * Label the broadcast receiver updates with connection text and color; it stays null until
     * initView runs, so the receiver depends on initView being called first.
     */
    private TextView mStatusTV;
    /**
     * Bound to the looper of the thread that builds the presenter; it runs the 20-second loading
     * fallback and the final close after the stub prints.
     */
    private Handler handler = new Handler();

    /**
     * Set once the receiver is registered, so onDestroy only unregisters a receiver that was
     * actually added.
     */
    private boolean isRegisterBR = false;

    public PrintPresenter(PrintContract.View view) {
        super(view, new PrintModel());
        // Background looper for workHandler, so the five-second wait before the stub copy and its
        // send happen off the caller's thread.
        HandlerThread handlerThread = new HandlerThread("PrintPresenter");
        handlerThread.start();
        workHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void initView(TextView btNameTv, TextView statusTv) {
        mBtNameTV = btNameTv;
        mStatusTV = statusTv;
    }

    @Override
    public void initBTStatusBR() {
        // One receiver listens for the USB permission action, USB attach and detach, and two
        // custom printer actions; onReceive acts only on action_connect_state, and the rest fall
        // to its default branch.
        IntentFilter intentFilter = new IntentFilter("com.android.example.USB_PERMISSION");
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);

        intentFilter.addAction("action_query_printer_state");
        intentFilter.addAction("action_connect_state");
        // The receiver writes to mStatusTV, so initView must have been called before this
        // registration.
        mContext.registerReceiver(bluetoothConnectReceiver, intentFilter);
        isRegisterBR = true;
    }

    @Override
    public void initLastBlueTooth() {
        // Reconnects to the printer saved from an earlier session; name and address must both be
        // non-empty, otherwise nothing is shown and no connection is attempted.
        String bluetoothName = CacheManager.getInstance().getLastBluetoothName();
        String bluetoothAddress = CacheManager.getInstance().getLastBluetoothAddress();
        if(!TextUtils.isEmpty(bluetoothName) && !TextUtils.isEmpty(bluetoothAddress)){
            mBtNameTV.setText(bluetoothName);
            BlueToothUtil.connect(bluetoothAddress);
        }
    }

    @Override
    public void print(HashMap<String, Object> paramsMap, PrintBean printBean, boolean isForcePrint) {

        // Falls back to submit-only when the slot at BlueToothUtil.btID is empty or not connected:
        // the dialog asks whether to keep submitting with the printer offline, and only its
        // positive button sends the request, with isRequestOnly true so no printing is tried. The
        // null check comes first so getConnState is never called on an empty slot.
        if(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[BlueToothUtil.btID] == null || !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[BlueToothUtil.btID].getConnState()){
            new EnsureDialog(activity)
                    .initWith("打票机未连接，是否继续提交？", new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            request(paramsMap, printBean,isForcePrint, true);
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    })
                    .show();
            return;
        }

        // A connected printer that does not use the ESC command set gets the same offline prompt,
        // because the receipt below is built only from EscCommand bytes.
        if(DeviceConnFactoryManager.getDeviceConnFactoryManagers()[BlueToothUtil.btID].getCurrentPrinterCommand() != PrinterCommand.ESC){
            new EnsureDialog(activity)
                    .initWith("打票机未连接，是否继续提交？", new EnsureDialog.ButtonClickListener() {
                        @Override
                        public void onPositive(EnsureDialog dialog) {
                            request(paramsMap, printBean,isForcePrint, true);
                        }

                        @Override
                        public void onNegative(EnsureDialog dialog) {

                        }
                    })
                    .show();
            return;
        }

        // Connected and ESC-capable: submit, then print.
        request(paramsMap, printBean, isForcePrint,false);
    }

    /**
     * Submits the ticket and, unless isRequestOnly is true, prints it after the server answers.
     * forcePrint picks printTicketForce over printTicket, and both receive the same body built
     * from paramsMap. Both the success and the error consumer hide the loading indicator shown
     * here.
     */
    private void request(HashMap<String, Object> paramsMap, PrintBean printBean, boolean forcePrint,final boolean isRequestOnly){
        mView.showLoading();
        Api api = ApiClient.getInstance().getRetrofit().create(Api.class);
        Disposable disposable = (forcePrint ? api.printTicketForce(RequestParamUtil.getRequestBody(paramsMap)) : api.printTicket(RequestParamUtil.getRequestBody(paramsMap)))
                .compose(RxHelper.handleResult())
                .subscribe(new MySuccessConsumer<CreateTicketResultBean>() {
                    @Override
                    public void accept(final CreateTicketResultBean createTicketResultBean) {
                        // The first indicator is hidden before choosing a path; the print path
                        // then shows a new one with a printing message.
                        mView.hideLoading();

                        // Submit-only path from the offline prompt: report success and close
                        // without touching the printer.
                        if(isRequestOnly){
                            mView.showMessage("提交成功");
                            mView.close();
                            return;
                        }

                        mView.showLoading("正在打印");

                        // Printing runs on the thread pool, so decoding the logo, building the
                        // command bytes and sending them stay off the thread that delivers the
                        // response.
                        ThreadPool.getInstantiation().addTask(new Runnable() {
                            @Override
                            public void run() {
                                // The bill number from the response becomes the order number that
                                // printMainInfo prints on both the ticket and the stub, so it must
                                // be set before sending.
                                printBean.setOrderNo(createTicketResultBean.getBillNo());
                                try {
                                    // If building or sending the ticket throws, the stub is never
                                    // scheduled, because its delayed task is posted only after the
                                    // ticket send returns; the catch instead reports that
                                    // submission worked but printing failed, and closes the view.
                                    sendReceiptWithResponse(BlueToothUtil.btID, printBean);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mView.hideLoading();
                                            mView.showMessage("提交成功，打印失败");
                                            mView.close();
                                        }
                                    });
                                }

                                // 超时后兜底关闭加载框
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            // Runs 20 seconds after the task starts, whether
                                            // printing succeeded or failed, so the loading
                                            // indicator cannot stay up if the normal close never
                                            // happens; the destroyed-activity check skips UI work
                                            // once the screen is gone.
                                            if(activity != null && !activity.isDestroyed()){
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        mView.hideLoading();
                                                    }
                                                });
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                    }
                                }, 20000);
                            }
                        });



                    }
                }, new MyErrorConsumer<Throwable>() {
                    @Override
                    public void _onError(String message) {
                        mView.hideLoading();
                        mView.showMessage(message);
                    }
                });

        mView.addDisposable(disposable);
    }

    /**
     * Bound to the HandlerThread started in the constructor; used only to delay and send the stub
     * copy.
     */
    private Handler workHandler;

    /**
     * Turns connection-state broadcasts into status label text and an EventBus event.
     */
    private BroadcastReceiver bluetoothConnectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "action_connect_state":
                    // A missing id defaults to -1, which the check below rejects; a missing state
                    // stays -1, matches no case below, and is still posted.
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);
                    DeviceConnFactoryManager[] managers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
                    // Guards the array lookup: a null array, an id outside 0 to length-1, or an
                    // empty slot ends handling without touching the label or posting an event.
                    if (managers == null || deviceId < 0 || deviceId >= managers.length || managers[deviceId] == null) {
                        break;
                    }
                    String macAddress = managers[deviceId].getMacAddress();
                    Utils.s("deviceId=" + deviceId + " state=" + state + " macAddress=" + macAddress);
                    // Each known state code sets a fixed label: 0 not connected, 144 disconnected
                    // and 576 connection failed in gray; 288 connecting and 1152 connected in the
                    // main blue. Any other code leaves the label as it was.
                    switch (state) {
                        case 0:
                            mStatusTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                            mStatusTV.setText("未连接");
                            break;
                        case 144:
                            mStatusTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                            mStatusTV.setText("断开连接");
                            break;
                        case 288:
                            mStatusTV.setTextColor(mContext.getResources().getColor(R.color.mainBlue));
                            mStatusTV.setText("正在连接...");
                            break;
                        case 576:
                            mStatusTV.setTextColor(mContext.getResources().getColor(R.color.gray8));
                            mStatusTV.setText("连接失败");
                            break;
                        case 1152:
                            mStatusTV.setTextColor(mContext.getResources().getColor(R.color.mainBlue));
                            mStatusTV.setText("连接成功");
                            break;
                        default:
                            break;
                    }

                    // Posted for every state that passes the guard, including unmatched codes, and
                    // carries the slot's MAC address.
                    EventBus.getDefault().post(new BTConnectStatusEvent(state, macAddress));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy(){
        // Unregistering a receiver that was never registered throws, hence the flag check.
        if(isRegisterBR){
            mContext.unregisterReceiver(bluetoothConnectReceiver);
        }
    }

    /**
     * 发送带响应的标签
     * @param id       打印机id
     */
    void sendReceiptWithResponse(final int id, final PrintBean printBean) {
        // Customer ticket: a centered logo raster, the shared body from printMainInfo, a centered
        // footer, then three feed lines. The whole command list is built first and sent in one
        // call.
        EscCommand esc1 = new EscCommand();
        esc1.addSelectJustification(JUSTIFICATION.CENTER);
        Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.pic_print_top_logo);
        esc1.addRastBitImage(logo, 360, 0);
        esc1.addPrintAndLineFeed();

        printMainInfo(esc1, printBean);

        esc1.addText("--------------------------------"); // 打印文字
        esc1.addPrintAndLineFeed();

        esc1.addSelectJustification(JUSTIFICATION.CENTER);// 设置打印居中
        esc1.addText("俺来拉APP");
        esc1.addPrintAndLineFeed();
        esc1.addText("www.cargo.example");
        esc1.addPrintAndLineFeed();
        esc1.addText("商业合作:10000000000(微信同)");
        esc1.addPrintAndFeedLines((byte) 3);

        Vector<Byte> datas = esc1.getCommand(); //  发送数据
        // Sends to the slot at id; the slot must still be non-null here, which print checked
        // before the request started.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);


        // 延时打印存根联
        workHandler.postDelayed(new Runnable() {
            // Five seconds after the ticket is sent, the work thread builds and sends the stub;
            // two seconds later the main handler reports success and closes, so the view closes
            // about seven seconds after the ticket send.
            @Override
            public void run() {
                print2(id, printBean);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mView.hideLoading();
                        mView.showMessage("打印成功");
                        mView.close();
                    }
                }, 2000);
            }
        }, 5000);

    }

    /**
     * Stub copy: a heading in a distinct print mode, then the same body as the ticket, ending in a
     * separator and three feed lines.
     */
    private void print2(int id, PrintBean printBean) {
        EscCommand esc = new EscCommand();

        esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.ON, ENABLE.OFF);
        esc.addText("票据存根");
        // Every mode flag is switched off again before the body, so the heading's mode does not
        // carry into it.
        esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
        esc.addPrintAndLineFeed();
        printMainInfo(esc, printBean);

        esc.addText("--------------------------------");
        esc.addPrintAndFeedLines((byte) 3);

        Vector<Byte> datas = esc.getCommand(); //  发送数据
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(datas);
    }

    /**
     * Appends the body shared by ticket and stub. Separators and section titles are 32 characters
     * wide. Alignment is set again before each block, because each setting stays in effect until
     * it is changed.
     */
    private void printMainInfo(EscCommand esc, PrintBean printBean) {
        esc.addSelectJustification(JUSTIFICATION.LEFT);
        esc.addText("********************************");
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.ON, ENABLE.ON, ENABLE.OFF);
        esc.addText(printBean.getGoodsYarName());
        // Resets print modes after the centered yard name so the following lines print in the
        // normal mode.
        esc.addSelectPrintModes(FONT.FONTA, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF, ENABLE.OFF);
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(JUSTIFICATION.LEFT);
        esc.addText("--------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(JUSTIFICATION.CENTER);

        esc.addText(printBean.getOrderNo());
        esc.addPrintAndLineFeed();
        // The time is the moment this body is built, not the order time, so the ticket and the
        // stub sent five seconds later carry different times.
        esc.addText("时间:" + JCalendar.getInstance().toDateString("yyyy-MM-dd HH:mm:ss"));
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(JUSTIFICATION.LEFT);
        esc.addText("--------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();

        // Only the price line is emphasized; emphasis is turned off before its line feed.
        esc.addTurnEmphasizedModeOnOrOff(ENABLE.ON);
        esc.addText("价格:" + printBean.getPrice() + "元");
        esc.addTurnEmphasizedModeOnOrOff(ENABLE.OFF);
        esc.addPrintAndLineFeed();
        esc.addText("起点:" + printBean.getStartLocAddress());
        esc.addPrintAndLineFeed();
        esc.addText("终点:" + printBean.getEndLocAddress());
        esc.addPrintAndLineFeed();

        esc.addText("------------货场信息------------"); // 打印文字
        esc.addPrintAndLineFeed();

        esc.addText("打票员:" + printBean.getTicket());
        // Sets motion units and then jumps to an absolute horizontal position so the phone number
        // shares a line with the name before it; the same two calls repeat for each two-field row
        // below.
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 7);
        esc.addText("电话:" + printBean.getTicketPhone());
        esc.addPrintAndLineFeed();

        esc.addText("货主:" + printBean.getGoodsOwnerName());
        esc.addPrintAndLineFeed();

        esc.addText("------------车辆信息------------"); // 打印文字
        esc.addPrintAndLineFeed();

        esc.addText("车牌:" + printBean.getPlateNo());
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 7);
        esc.addText("方容量:" + printBean.getCarType());
        esc.addPrintAndLineFeed();

        esc.addText("驾驶员:" + printBean.getDriverName());
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 7);
        esc.addText("电话:" + printBean.getDriverPhone());
        esc.addPrintAndLineFeed();

        esc.addText("车主:" + printBean.getCarOwnerName());
        esc.addSetHorAndVerMotionUnits((byte) 7, (byte) 0);
        esc.addSetAbsolutePrintPosition((short) 7);
        esc.addText("电话:" + printBean.getCarOwnerPhone());
        esc.addPrintAndLineFeed();

        esc.addText("--------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();
        // Last line of the shared body; each caller adds its own closing separator and feed lines.
        esc.addText("备注:" + printBean.getRemark());
        esc.addPrintAndLineFeed();

    }


}
