package com.dormelix.utils.ocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * Text recognition of a photographed document through the Baidu OCR service. The listener gets the
 * service's JSON answer; on an error it gets the error's message instead, which the screens fail to
 * parse and so leave the fields for the user to type.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * General text (accurate): {"words_result":[{"words":"..."},...]}, one entry a line.
     */
    public static void recAccurateBasic(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeAccurateBasic(params(filePath), new ResultListener(listener));
    }

    /**
     * Vehicle licence (行驶证) main page: {"words_result":{"号牌号码":{"words":"..."},...}}.
     */
    public static void recVehicleLicense(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeVehicleLicense(params(filePath), new ResultListener(listener));
    }

    /**
     * Driving licence (驾驶证) main page: {"words_result":{"姓名":{"words":"..."},...}}.
     */
    public static void recDrivingLicense(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeDrivingLicense(params(filePath), new ResultListener(listener));
    }

    /**
     * Business licence (营业执照): {"words_result":{"单位名称":{"words":"..."},...}}.
     */
    public static void recBusinessLicense(Context ctx, String filePath, final ServiceListener listener) {
        OCR.getInstance(ctx).recognizeBusinessLicense(params(filePath), new ResultListener(listener));
    }

    private static OcrRequestParams params(String filePath) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(filePath));
        return params;
    }

    private static class ResultListener implements OnResultListener<OcrResponseResult> {
        private final ServiceListener listener;

        ResultListener(ServiceListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(OcrResponseResult result) {
            listener.onResult(result.getJsonRes());
        }

        @Override
        public void onError(OCRError error) {
            listener.onResult(error.getMessage());
        }
    }
}
