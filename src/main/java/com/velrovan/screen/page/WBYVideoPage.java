/*
 * Shows a two-column grid of videos fetched page by page from the network. onCreateView inflates
 * the layout and requests the first page. A successful response builds the adapter, whose
 * load-more listener requests further pages and appends them. Tapping an item opens the player
 * activity with that video's title, video URL and image URL. The page counter and the adapter are
 * shared across requests, and all pending requests are cancelled when the view is destroyed.
 */
package com.velrovan.screen.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;
import com.velrovan.screen.ac.WBYPlayVideoActivity;
import com.velrovan.screen.ada.WBYVideoAda;
import com.velrovan.screen.databinding.FragmentVideoBinding;
import com.velrovan.screen.entity.WBYBase;
import com.velrovan.screen.entity.video.VideoListResponse;
import com.velrovan.screen.net.WBYBaseNet;
import com.velrovan.screen.net.WBYNetApi;
import com.velrovan.screen.tools.WBYCommonParams;
import com.velrovan.screen.tools.WBYDecoration;
import com.velrovan.screen.tools.WBYGsonUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class WBYVideoPage extends Fragment {

    private FragmentVideoBinding videoBinding;
    private int page = 1;
    private List<VideoListResponse> videoList;
    private WBYVideoAda videoAdapter;
    /**
     * Collects every pending request so onDestroyView can cancel them all at once.
     */
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false);
        init();
        return videoBinding.getRoot();
    }

    private void init() {
        // The grid stays empty until this response arrives, because the list and its adapter are
        // built only in the success callback.
        getVideoList(1);
    }

    // type 1 loads the first page, type 2 loads the next page
    private void getVideoList(final int type) {
        HashMap<String, String> params = WBYCommonParams.commonParams();
        if (type == 2) {
            // The counter is raised before the request, so it always holds the page being asked
            // for: starting at 1, the first load-more sends page 2. A first-page load starts it
            // again at 1.
            page++;
        } else {
            page = 1;
        }
        // The page goes out as a string, so the second load-more sends "3".
        params.put("page", page + "");

        // The call runs on the io scheduler and delivers its result on the main thread, where the
        // adapter and Toast calls must run.
        WBYBaseNet.getInstance().createService(WBYNetApi.class)
                .getVideo(WBYApplication.setParams(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WBYBase>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        requests.add(d);
                    }

                    @Override
                    public void onNext(WBYBase wbyBase) {
                        // Only a response with code 1000 is read; with any other code, neither the
                        // list nor the adapter is touched.
                        if (wbyBase.getCode() == 1000) {
                            if (type == 1) {
                                // A first-page result replaces videoList and builds a new adapter
                                // from it.
                                videoList = WBYGsonUtil.GsonToList(wbyBase.getData(), VideoListResponse.class);
                                initVideoRCV();
                            } else {
                                List<VideoListResponse> videoListResponses = WBYGsonUtil.GsonToList(wbyBase.getData(), VideoListResponse.class);
                                // A null or empty next page shows a toast and ends load-more; the
                                // adapter's data stays unchanged.
                                if (videoListResponses == null || videoListResponses.size() == 0) {
                                    Toast.makeText(getContext(), "没有更多了", Toast.LENGTH_SHORT).show();
                                    videoAdapter.loadMoreEnd();
                                } else {
                                    videoAdapter.addData(WBYGsonUtil.GsonToList(wbyBase.getData(), VideoListResponse.class));
                                    videoAdapter.loadMoreComplete();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed next page takes the counter back, so the retry asks for it again.
                        if (type == 2) {
                            page--;
                            videoAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initVideoRCV() {
        // If parsing gave null, no adapter is set and the grid stays empty.
        if (videoList == null) return;
        videoAdapter = new WBYVideoAda(R.layout.bb_recyclerview_video_item, videoList);
        // This listener is the only caller of getVideoList(2), so videoAdapter already exists
        // whenever a next page arrives.
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getVideoList(2);
            }
        }, videoBinding.videoRCV);
        // Two columns with vertical scrolling.
        videoBinding.videoRCV.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        videoBinding.videoRCV.setAdapter(videoAdapter);
        videoBinding.videoRCV.addItemDecoration(new WBYDecoration(3, 3));
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), WBYPlayVideoActivity.class);
                // position indexes the adapter's current data, which includes every appended page,
                // not only the first videoList.
                intent.putExtra("videoTitle", videoAdapter.getData().get(position).getVideoVo().getTitle());
                intent.putExtra("videoUrl", videoAdapter.getData().get(position).getVideoVo().getVideoUrl());
                intent.putExtra("imgUrl", videoAdapter.getData().get(position).getVideoVo().getImageUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending requests, so their callbacks no longer reach the destroyed
        // view's binding. Unlike dispose, it leaves the container usable if the view is created
        // again.
        requests.clear();
    }
}
