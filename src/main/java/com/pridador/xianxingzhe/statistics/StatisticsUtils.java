/*
 * Keeps usage statistics in a file in the app's files directory. saveData appends one JSON line
 * per record, and isFilesSizeMoreThan tells the caller when the file has passed 2 KB.
 * uploadFilesToServer posts the whole text and, after a successful response, removes only that
 * uploaded prefix. The file reads and writes go through synchronized methods of the one instance,
 * so an append cannot interleave with the rewrite after an upload.
 */
package com.pridador.xianxingzhe.statistics;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.pridador.xianxingzhe.network.Params;
import com.pridador.xianxingzhe.network.URLs;
import com.pridador.xianxingzhe.network.handler.JsonHandler;
import com.pridador.xianxingzhe.network.request.CommonRequest;
import com.pridador.xianxingzhe.network.request.RequestManager;
import com.pridador.xianxingzhe.network.response.BaseResponse;
import com.pridador.xianxingzhe.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 使用统计：每条记录作为一行 JSON 追加到应用 files 目录下的文件；
 * 文件超过 UPLOAD_THRESHOLD_BYTES 时（启动页判断）整个上传，服务器确认后删去已上传的部分。
 */
public class StatisticsUtils {
    private static final String TAG = "StatisticsUtils";

    public static final String FILE_NAME = "statistics.log";
    /**
     * 超过这个大小（字节）就该上传了
     */
    public static final long UPLOAD_THRESHOLD_BYTES = 2 * 1024;

    private static StatisticsUtils sInstance;

    private final Context mContext;
    private final Gson mGson = new Gson();

    private StatisticsUtils(Context context) {
        // Only the application context is stored, so the singleton never holds on to an Activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized StatisticsUtils getInstance(Context context) {
        // The instance is rebuilt when the caller's application context is a different object,
        // which keeps mContext matching the caller.
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new StatisticsUtils(context);
        }
        return sInstance;
    }

    public File getFile() {
        return new File(mContext.getFilesDir(), FILE_NAME);
    }

    /**
     * 追加一条记录（一行 JSON）
     */
    public synchronized void saveData(StatisticsBean bean) {
        // The trailing newline keeps each record on its own line.
        String line = mGson.toJson(bean) + "\n";
        OutputStream out = null;
        try {
            // true opens the file in append mode and creates it if it is missing. A write failure
            // is only logged, and that record is lost.
            out = new FileOutputStream(getFile(), true);
            out.write(line.getBytes("UTF-8"));
        } catch (IOException e) {
            Logger.e(TAG, e);
        } finally {
            close(out);
        }
    }

    /**
     * 记录文件是否已超过上传阈值
     */
    public boolean isFilesSizeMoreThan() {
        File file = getFile();
        return file.exists() && file.length() > UPLOAD_THRESHOLD_BYTES;
    }

    /**
     * 把记录文件的全部文字作为表单字段 bytes 上传（另带基础参数）；
     * 成功后从文件中去掉已上传的内容（上传期间新追加的记录保留）
     */
    public void uploadFilesToServer() {
        final String content = readFile();
        // A missing, unreadable or empty file skips the upload, so no request is sent with nothing
        // in it.
        if (content == null || content.length() == 0) {
            return;
        }
        CommonRequest request = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
        request.setUrl(URLs.POST_UPLOAD_STATISTICS);
        RequestParams params = request.getBaseRequestParams();
        params.put(Params.UPLOAD_BYTES, content);
        request.setRequestParams(params);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public void onRightResult(BaseResponse response, String responseString, String uri) {
                // content was captured before the request, so records saved while it was in flight
                // are not part of it and survive the trim.
                removeUploaded(content);
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                Logger.d(TAG, "upload failed: " + failureType);
            }

            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }
        });
    }

    /**
     * Reads the whole file as UTF-8 text. Returns null when the file does not exist or reading
     * fails.
     */
    private synchronized String readFile() {
        File file = getFile();
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            Logger.e(TAG, e);
            return null;
        } finally {
            close(in);
        }
    }

    private synchronized void removeUploaded(String uploaded) {
        String current = readFile();
        File file = getFile();
        // If the file no longer starts with the uploaded text, for example because it was deleted
        // or rewritten in the meantime, nothing is removed.
        if (current == null || !current.startsWith(uploaded)) {
            return;
        }
        // For example, if 2100 characters were uploaded and two records of 150 characters each
        // were appended during the upload, rest holds those 300 characters, which are written back
        // with append off.
        String rest = current.substring(uploaded.length());
        if (rest.length() == 0) {
            // When nothing new arrived the file is deleted. A failed delete is only logged, so the
            // same data will be sent again.
            if (!file.delete()) {
                Logger.d(TAG, "could not delete " + file);
            }
            return;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, false);
            out.write(rest.getBytes("UTF-8"));
        } catch (IOException e) {
            Logger.e(TAG, e);
        } finally {
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // 关闭失败不影响结果
            }
        }
    }
}
