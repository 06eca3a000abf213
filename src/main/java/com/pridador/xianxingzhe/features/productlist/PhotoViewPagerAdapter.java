/*
 * Pages through a list of image URLs with one fragment per image. The adapter creates a
 * PhotoFragment for each position. Each fragment loads its URL with Fresco and, while loading,
 * toggles the host PhotoViewActivity's shared progress bar. Because the bar is shared, whichever
 * page last starts or finishes loading decides whether it shows.
 */
package com.pridador.xianxingzhe.features.productlist;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pridador.xianxingzhe.R;

import java.util.List;

/**
 * 图片查看页的适配器，每张图片一页
 */
public class PhotoViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The list is kept by reference, not copied. Changing it later needs notifyDataSetChanged, or
     * getCount and getItem disagree with the pages shown.
     */
    private List<String> imgUrls;

    public PhotoViewPagerAdapter(List<String> imgUrls, PhotoViewActivity activity, FragmentManager fm) {
        super(fm);
        this.imgUrls = imgUrls;
    }

    @Override
    public Fragment getItem(int position) {
        // The state adapter can destroy and re-create fragments. Each fragment therefore takes its
        // URL from its arguments, which survive that, rather than from a field.
        return PhotoFragment.newInstance(imgUrls.get(position));
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages, and no fragment is ever created.
        return imgUrls.size();
    }

    /**
     * 一张图片。加载时显示 PhotoViewActivity 的进度条，加载完成或失败后隐藏。
     */
    public static class PhotoFragment extends Fragment {
        private static final String IMAGE_URL = "image_url";

        public static PhotoFragment newInstance(String url) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            // Arguments are kept across re-creation of the fragment; a constructor parameter would
            // be lost.
            args.putString(IMAGE_URL, url);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.item_photo_view, container, false);
            SimpleDraweeView sdvPhoto = (SimpleDraweeView) view.findViewById(R.id.sdv_photo_view);
            // A null URL is allowed. It is passed to Fresco as a null Uri instead of being parsed,
            // because Uri.parse would throw on null.
            String url = getArguments().getString(IMAGE_URL);
            // Passing the old controller lets Fresco reuse it when the view is rebuilt. Each
            // listener callback turns the host's progress bar on when a load is submitted and off
            // when the final image is set or loading fails.
            sdvPhoto.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(url == null ? null : Uri.parse(url))
                    .setOldController(sdvPhoto.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onSubmit(String id, Object callerContext) {
                            showProgress(true);
                        }

                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            showProgress(false);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            showProgress(false);
                        }
                    })
                    .build());
            return view;
        }

        private void showProgress(boolean show) {
            // getActivity returns null once the fragment is detached, and instanceof is false for
            // null, so a late callback after detach does nothing.
            if (getActivity() instanceof PhotoViewActivity) {
                ProgressBar progressBar = ((PhotoViewActivity) getActivity()).getProgressBar();
                // The host may not have its bar yet, so a null bar is skipped rather than
                // dereferenced.
                if (progressBar != null) {
                    progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
