/*
 * Fetches one product's details and saves a product image to the device. getProductDetails shows a
 * loading dialog and sends a GET request. It records a StatisticsBean with start time, end time
 * and HTTP status from the raw onSuccess or onFailure callback. The parsed outcome arrives in
 * onRightResult or onFinalFailure, which close the dialog and post a ProductDetailsEvent with a
 * success flag. downloadPic fetches raw bytes, decodes them to a bitmap, writes it as a PNG in
 * external storage, reports the result with a toast and asks the media scanner to index the file.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.pridador.xianxingzhe.app.Constants;
import com.pridador.xianxingzhe.base.BaseLogic;
import com.pridador.xianxingzhe.features.productlist.model.ProductDetailsEvent;
import com.pridador.xianxingzhe.features.productlist.model.ProductDetailsResponse;
import com.pridador.xianxingzhe.features.productlist.network.ProductDetailsRequest;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.statistics.StatisticsBean;
import com.pridador.xianxingzhe.statistics.StatisticsUtils;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.StringUtils;
import com.loopj.android.http.BinaryHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Description:商品详情界面的Logic
 */
public class ProductDetailsLogic extends BaseLogic {

    /**
     * Context used to build requests, get the statistics store, show toasts and send the
     * media-scan broadcast.
     */
    private Context mContext;

    public ProductDetailsLogic(Context context) {
        super(context);
        mContext = context;

    }

    /**
     * Shows the page loading dialog, which is dismissed again only in onRightResult or
     * onFinalFailure; isPromotions is passed to the request unchanged alongside productSysNo.
     */
    public void getProductDetails(final int productSysNo, int isPromotions) {
        showPageLoadingDialog();

        ProductDetailsRequest request = new ProductDetailsRequest(mContext);
        request.setRequestMethod(RequestManager.RequestMethod.GET);
        request.setRequestParams(productSysNo, isPromotions);

        // Final so the callbacks can finish it: the start time is taken here just before sending,
        // and the HTTP code and end time are added in onSuccess or onFailure before the bean is
        // saved.
        final StatisticsBean bean = new StatisticsBean();
        bean.setView(Constants.VIEW_PRODUCT_DETAIL);
        bean.setAction(Constants.ACTION_NETWORK);
        bean.setType(Constants.DETAIL_NETWORK_DETAIL);
        bean.setProductId(String.valueOf(productSysNo));
        bean.setStartTime(System.currentTimeMillis());// 开始时间
        request.request(new JsonHandler<ProductDetailsResponse>() {

            @Override
            public Class<ProductDetailsResponse> getResponseClass() {
                return ProductDetailsResponse.class;
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                super.onSuccess(statusCode, headers, responseBody);
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());// 结束时间
                StatisticsUtils.getInstance(mContext).saveData(bean);

                String response = StringUtils.byteArrayToString(responseBody);
                Logger.d("detailsTag", response);

            }

            @Override
            public void onRightResult(ProductDetailsResponse respObj,
                                      String result, String requestUri) {
                dismissPageLoadingDialog();
                Logger.d("onRightResult", result);
                // The event is flagged true and carries both the parsed response and its error
                // info to whoever subscribes to ProductDetailsEvent.
                ProductDetailsEvent event = new ProductDetailsEvent(true, respObj.getErrorInfo());
                event.setResponse(respObj);
                postEvent(event);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {

                super.onFailure(statusCode, headers, responseBody, error);
                Logger.d("detailsTag", "onFailure" + "\n" + getRequestURI());
                bean.setHttpCode(statusCode);
                bean.setEndTime(System.currentTimeMillis());// 结束时间
                StatisticsUtils.getInstance(mContext).saveData(bean);
            }

            @Override
            public void onFinalFailure(FailureType type, String requestUri,
                                       BaseResponse response) {
                dismissPageLoadingDialog();
                // Only an ABNORMAL_RESULT failure forwards the error info from its response; every
                // other failure type posts a false event with null error info.
                if (type == FailureType.ABNORMAL_RESULT) {
                    postEvent(new ProductDetailsEvent(false, response.getErrorInfo()));
                } else {
                    postEvent(new ProductDetailsEvent(false, null));
                }
            }
        });
    }

    /**
     * 下载图片
     */
    public void downloadPic(String url) {
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
        request.setUrl(url);
        request.request(new BinaryHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                boolean isSuccess = false;
                // Images go to a "blgf" folder at the external storage root, which is created
                // along with its parents on first use.
                String mFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "blgf";
                Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);
                File file = new File(mFilePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Named by the current millisecond time, so a save at time 12345 writes 12345.png
                // and saves at later times get new names.
                String fileName = System.currentTimeMillis() + ".png";
                File pngFile = new File(file, fileName);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(pngFile);
                    if (out != null) {
                        // isSuccess takes the result of compress; the quality value 100 is ignored
                        // for PNG, which is lossless.
                        isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        out.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception closeError) {
                        closeError.printStackTrace();
                    }
                }

                if (isSuccess) {
                    Toast.makeText(mContext, "图片保存成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
                }

                Uri uri = Uri.fromFile(pngFile);
                // Asks the media scanner to index the new file so it shows up in gallery apps.
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // A failed download writes no file and shows the same failure toast as a failed
                // save.
                Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
