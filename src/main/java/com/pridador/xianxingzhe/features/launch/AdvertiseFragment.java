/*
 * Shows one launch advert page: onCreate reads the image URL and last-page flag from the
 * arguments, and onCreateView loads that image with Fresco. When the final image of the last page
 * is set, an OnLastPageImageReceivedEvent goes out on the default EventBus, so the launch screen
 * only starts its countdown once the last picture is visible. onCreate must run before
 * onCreateView because the listener reads the fields it fills.
 */
package com.pridador.xianxingzhe.features.launch;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pridador.xianxingzhe.R;
import com.pridador.xianxingzhe.features.launch.model.OnLastPageImageReceivedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页的一页广告：显示参数 image_url 的图片；最后一页（is_last_page）的图片显示出来后，
 * 发出 OnLastPageImageReceivedEvent，启动页据此显示跳过按钮并开始倒计时。
 */
public class AdvertiseFragment extends Fragment {

    /**
     * Argument keys; the creator of the fragment must put its values under these names in the
     * arguments Bundle.
     */
    public static final String ARG_IMAGE_URL = "image_url";
    public static final String ARG_IS_LAST_PAGE = "is_last_page";

    private String imageUrl;
    /**
     * Captured by the controller listener below, so its value at onCreateView time decides whether
     * an event is posted.
     */
    private boolean isLastPage;

    public AdvertiseFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, imageUrl stays null and isLastPage false, so nothing is loaded and no
        // event is ever posted.
        if (args != null) {
            imageUrl = args.getString(ARG_IMAGE_URL);
            isLastPage = args.getBoolean(ARG_IS_LAST_PAGE, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advertise, container, false);
        SimpleDraweeView sdvAdvertise = (SimpleDraweeView) view.findViewById(R.id.sdv_advertise);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl == null ? null : Uri.parse(imageUrl))
                .setOldController(sdvAdvertise.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Only a successfully set final image reaches here, so earlier pages and
                        // failed loads post nothing.
                        if (isLastPage) {
                            EventBus.getDefault().post(new OnLastPageImageReceivedEvent());
                        }
                    }
                })
                .build();
        sdvAdvertise.setController(controller);
        return view;
    }
}
