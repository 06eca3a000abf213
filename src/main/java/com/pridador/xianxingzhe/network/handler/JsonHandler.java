package com.pridador.xianxingzhe.network.handler;

import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.app.ResponseInterceptLogic;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;
import com.pridador.xianxingzhe.util.ObjectUtils;
import com.pridador.xianxingzhe.util.ResourcesUtils;
import com.pridador.xianxingzhe.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 针对具有标准响应对象JSON数据请求的处理类
 *
 */
public abstract class JsonHandler<T extends BaseResponse> extends TextHttpResponseHandler {
    public static final String TAG = "JsonHandler";

    /**
     * 可能的失败原因
     *
     */
    public enum FailureType {
        ON_FAILURE, //请求失败，可能是没有网络也可能是服务器没有打开
        ON_CANCEL, //取消请求
        EMPTY_RESPONSE, //返回值为空，可能服务器端出现了异常
        PARSE_EXCEPTION, //解析异常，打印解析出现的异常信息
        ABNORMAL_RESULT //数据读取成功，但结果不规范
    }

    private String mUri;

    /**
     * Fired when the request is started, override to handle in your own code
     */
    @Override
    public void onStart() {
        // mUri is only assigned here, so until onStart runs, log lines and onFinalFailure report a
        // null uri.
        mUri = getRequestURI().toString();
        super.onStart();
    }

    /**
     * Fired when the request progress, override to handle in your own code
     */
    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
    }

    /**
     * <p>
     * Returns when request has been cancelled. Override this to handle the request cancellation.
     * </p>
     */
    @Override
    public void onCancel() {
        super.onCancel();
        logShort("onCancel");
        // Cancellation is reported as a failure with no response object, so subclasses see it
        // through onFinalFailure like any other failure.
        onFinalFailure(FailureType.ON_CANCEL, null);
    }

    /**
     * Fired before a request is possibly retried, override to handle in your own code
     *
     * @param retryNo number of retry
     */
    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
        logShort("onRetry");
    }

    /**
     * Fired in all cases when the request is finished, after both success and failure, override to handle in your own
     * code
     */
    @Override
    public void onFinish() {
        super.onFinish();
    }

    /**
     * Returns when request failed
     *
     * @param statusCode    http response status line
     * @param headers       response headers if any
     * @param responseBytes response body if any
     * @param error         thrown exception instance
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable error) {
        // With an exception, only the exception is logged; otherwise the body, if any, is appended
        // to the log line.
        if (error != null) {
            logFinalFailure(FailureType.ON_FAILURE, error);
        } else {
            String responseObj = responseBytes == null ? "" : "\nresponseString: " + StringUtils.byteArrayToString(responseBytes);
            logFinalFailure(FailureType.ON_FAILURE, responseObj);
        }
        onFinalFailure(FailureType.ON_FAILURE, null);
        noNetWorkHandling(responseBytes);
    }

    /**
     * Returns when request failed
     *
     * @param statusCode     http response status line
     * @param headers        response headers if any
     * @param responseString response body, if any
     * @param throwable      throwable describing the way request failed
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The String overloads convert to bytes and delegate, so the failure and success logic
        // lives only in the byte[] versions; a null string stays null.
        onFailure(statusCode, headers, responseString == null ? null : responseString.getBytes(), throwable);
    }

    /**
     * Return when request succeeds
     *
     * @param statusCode    http response status line
     * @param headers       response headers if any
     * @param responseBytes response body if any
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
        // A null or zero-length body counts as an empty response and never reaches the parser.
        if (responseBytes != null && responseBytes.length != 0) {
            String responseString = StringUtils.byteArrayToString(responseBytes);
            //解析结果
            T response = parseResponse(responseString);

            // A null result means parseResponse has already reported the failure itself, so
            // nothing more is done here.
            if (response != null) {

                //判断结果是否为规范的（有entity、code、msg、等信息）
                if (response.isPerfectRight()) {
                    logShort("onRightResult");
                    // Interception runs before the subclass callback; onAbnormalResult runs it too
                    // for abnormal results.
                    new ResponseInterceptLogic(response).intercept();
                    onRightResult(response, responseString, mUri);
                } else {
                    //标准json里出现了异常
                    onGetJsonData(responseString);
                    onAbnormalResult(response);
                }
            }
        } else {
            //responseBytes返回为空
            onEmptyResponse();
        }
    }


    /**
     * <p>
     * Returns when request succeeds
     * </p>
     *
     * @param statusCode     http response status line
     * @param headers        response headers if any
     * @param responseString string response of given charset
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Delegates to the byte[] overload; a null string stays null and is then handled as an
        // empty response.
        onSuccess(statusCode, headers, responseString == null ? null : responseString.getBytes());
    }


    /**
     * 此处为子类处理结果的回调函数
     *
     * @param response       解析成功的数据模型
     * @param responseString 原始的json数据
     * @param uri            请求的uri
     */
    public abstract void onRightResult(T response, String responseString, String uri);

    /**
     * onFinalFailure回调函数
     *
     * @param failureType 可能的失败原因
     * @param uri         标识失败的是哪一个请求
     * @param response    响应对象
     */
    public abstract void onFinalFailure(FailureType failureType, String uri, BaseResponse response);

    /**
     * 解析JSON为实体，可能会返回空，需要做空处理
     *
     * @return 解析后的结果
     */
    public T parseResponse(String responseString) {
        BaseResponse response = null;

        try {
            Gson gson = new Gson();

            // Gson returns null instead of throwing for a blank body, such as whitespace only;
            // that case is reported as a parse error.
            response = gson.fromJson(responseString, getResponseClass());

            if (response == null) {
                onErrorParsing(new JsonSyntaxException(
                        "Null parsing result.\nresponseString:" + responseString));
            }
        } catch (Exception e) {
            Logger.d("由于解析数据失败抛出JsonSyntaxException异常");
            Logger.d(responseString);
            Logger.e(e.toString());
            //尝试着解析为标准数据
            try {
                BaseResponse temp = new Gson().fromJson(responseString, BaseResponse.class);
                onGetJsonData(responseString);
                onAbnormalResult(temp);
            } catch (Exception ex) {
                Logger.d("抛出Exception异常");
                // Only the first exception, from the typed parse, is reported; the fallback's own
                // exception is dropped.
                onErrorParsing(e);
            }
        }

        // Unchecked cast; the value came from getResponseClass(), so it holds as long as that
        // returns the class of T.
        return (T) response;
    }

    /**
     * 获取JSON数据的回调函数。这时候你可以用自己的model去解析JSON数据。
     * 不管是否是标准的数据结构。
     *
     * @param jsonData json数据
     */
    public void onGetJsonData(String jsonData) {

    }


    /**
     * 数据获取成功，但是标准json数据中包含了错误号等，
     * 对数据进行处理，进行标准化的处理
     * 如果子类需要对异常的json数据做特别的处理，可以重写此函数。
     */
    public void onAbnormalResult(BaseResponse response) {
        // The response here may be the fallback-parsed base object rather than an instance of T.
        new ResponseInterceptLogic(response).intercept();
        String msg = response.getErrorMsg();


        logFinalFailure(FailureType.ABNORMAL_RESULT, msg);
        onFinalFailure(FailureType.ABNORMAL_RESULT, response);
    }

    /**
     * 解析过程中出现了异常，对数据进行处理
     */
    public void onErrorParsing(Exception e) {
        logFinalFailure(FailureType.PARSE_EXCEPTION, e);
        onFinalFailure(FailureType.PARSE_EXCEPTION, null);
    }


    /**
     * 返回结果为空的情况下
     */
    public void onEmptyResponse() {
        logFinalFailure(FailureType.EMPTY_RESPONSE);
        onFinalFailure(FailureType.EMPTY_RESPONSE, null);
    }


    /**
     * 网络请求失败的回调函数，可能是因为没有网络也可能是服务器出现了问题。
     *
     * @param failureType 可能的失败原因
     */
    private void onFinalFailure(FailureType failureType, BaseResponse response) {
        // Fills in the uri captured in onStart.
        onFinalFailure(failureType, mUri, response);
    }


    /**
     * 打印请求失败的日志以便调试用
     */
    private void logFinalFailure(FailureType failureType, Object... params) {
        String msgBase = "onFinalFailure: ";
        msgBase += failureType.toString() + " " + mUri + "\n";

        // Only the first extra argument is used: a String is appended, a Throwable is logged by
        // itself with its trace and the header line is skipped, and anything else is ignored.
        if (!ObjectUtils.isEmpty(params)) {
            Object param = params[0];
            if (param instanceof String) {
                msgBase += param;
            } else if (param instanceof Throwable) {
                Logger.d(TAG, "", (Throwable) param);
                return;
            }
        }

        Logger.d(TAG, msgBase);
    }


    /**
     * 打印简短的日志以便调试用
     */
    private void logShort(String functionName) {
        Logger.d(TAG, functionName + ": " + mUri);
    }

    private void noNetWorkHandling(byte[] respBytes) {
        if (respBytes != null) {
            String responseStr = StringUtils.byteArrayToString(respBytes);
            String localNoNetWorkStr = ResourcesUtils.getString(R.string.request_no_network);
            if (localNoNetWorkStr.equals(responseStr)) {

            }
        }
    }

    /**
     * 为了与标准的响应数据实体解析后一致，
     * 子类需要将此方法返回具体的数据model的class
     */
    public abstract Class<T> getResponseClass();
}
