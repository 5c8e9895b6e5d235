/*
 * Holds shared int and string constants for printer connection, message codes, activity request
 * codes and text recognition screens, added to whatever BaseConstants already defines.
 */
package com.dormelix.app;

import com.zk.frame.api.BaseConstants;

public class Constants extends BaseConstants {
	/**
	 * Intent action string; a receiver registered for it only sees broadcasts carrying this exact
	 * value.
	 */
	public static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

	/**
	 * These are key names for the serial port path and baud rate, not the path or rate themselves.
	 */
	public static final String SERIALPORTPATH = "SerialPortPath";
	public static final String SERIALPORTBAUDRATE = "SerialPortBaudrate";

	/**
	 * Message codes, kept distinct from one another so a receiver can switch on them.
	 */
	public static final int MESSAGE_UPDATE_PARAMETER = 0x009;
	public static final int CONN_PRINTER = 0x12;
	public static final int CONN_STATE_DISCONN = 0x007;
	public static final int PRINTER_COMMAND_ERROR = 0x008;

	/**
	 * Key names, paired with the default address and port that follow.
	 */
	public static final String WIFI_CONFIG_IP = "wifi config ip";
	public static final String WIFI_CONFIG_PORT = "wifi config port";
	public static final String WIFI_DEFAULT_IP = "192.168.123.100";
	public static final int WIFI_DEFAULT_PORT = 9100;

	/**
	 * Request codes for choosing a connection type; they all lie below the recognition codes that
	 * start at 105, so one onActivityResult can tell every request code in this class apart.
	 */
	public static final int USB_REQUEST_CODE = 2;
	public static final int WIFI_REQUEST_CODE = 3;
	public static final int BLUETOOTH_REQUEST_CODE = 1;
	public static final int SERIALPORT_REQUEST_CODE = 6;

	/*
	以下为 文字识别 Code
	 */
	// 通用文字识别
	public static final int REQUEST_CODE_GENERAL = 105;
	// 通用文字识别（基础版）
	public static final int REQUEST_CODE_GENERAL_BASIC = 106;
	// 通用文字识别（高精度基础版）
	public static final int REQUEST_CODE_ACCURATE_BASIC = 107;
	// 通用文字识别（高精度版）
	public static final int REQUEST_CODE_ACCURATE = 108;
	// 通用文字识别（增强版）
	public static final int REQUEST_CODE_GENERAL_ENHANCED = 109;
	// 网络图片文字识别
	public static final int REQUEST_CODE_GENERAL_WEBIMAGE = 110;
	// 银行卡识别
	public static final int REQUEST_CODE_BANKCARD = 111;
	// 车辆行驶证
	public static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
	// 驾驶证
	public static final int REQUEST_CODE_DRIVING_LICENSE = 121;
	// 车牌识别
	public static final int REQUEST_CODE_LICENSE_PLATE = 122;
	// 营业执照
	public static final int REQUEST_CODE_BUSINESS_LICENSE = 123;
	// 通用票据识别
	public static final int REQUEST_CODE_RECEIPT = 124;
	// 护照识别
	public static final int REQUEST_CODE_PASSPORT = 125;
	// 数字识别
	public static final int REQUEST_CODE_NUMBERS = 126;
	// 二维码识别
	public static final int REQUEST_CODE_QRCODE = 127;
	// 名片识别
	public static final int REQUEST_CODE_BUSINESSCARD = 128;
	// 手写文字识别
	public static final int REQUEST_CODE_HANDWRITING = 129;
	// 彩票识别
	public static final int REQUEST_CODE_LOTTERY = 130;
	// 增值税发票识别
	public static final int REQUEST_CODE_VATINVOICE = 131;
	// 自定义模板识别
	public static final int REQUEST_CODE_CUSTOM = 132;

}
