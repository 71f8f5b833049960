/*
 * A recommendation page fragment lists content from a RecommendPresenter and plays videos through
 * a single shared ExoVideoView. onViewCreated wires the presenter, the adapter and a first-row
 * gap, then initVideoView adds two scroll listeners: one pauses a playing video whose top scrolls
 * more than 10 px out of view, and the other autoplays the first fully visible video once
 * scrolling stops. showContent triggers the same autoplay shortly after content appears. Pause,
 * resume and unbind follow the fragment lifecycle. As VideoHost, the fragment lets list rows start
 * and stop playback through the shared player.
 */
package com.ll.llgame.module.main.view.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.databinding.FragmentDiscoverRecommendBinding;
import com.ll.llgame.module.common.view.fragment.BasePageFragment;
import com.ll.llgame.module.main.view.adapter.DiscoverAdapter;
import com.ll.llgame.view.video.widget.DKVideoContainer;
import com.ll.llgame.view.video.widget.ExoVideoView;
import com.ll.llgame.view.video.widget.FavouriteVideoView;
import com.quanquanyouxi.apk.R;

import app.discover.contract.RecommendContractPresenter;
import app.discover.contract.RecommendContractView;
import app.discover.RecommendPresenter;
import app.core.game.module.recommend.data.GuessYouLikeData;
import app.guess.GuessModule;
import lib.app.game.widget.video.contract.VideoHost;
import lib.app.game.widget.video.manager.VideoManager;
import lib.app.game.widget.video.model.VideoInfo;
import app.base.util.AppContext;
import app.base.util.NetworkUtils;
import app.base.util.ScreenUtils;
import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.LoadDataListener;
import com.chad.library.adapter.base.entity.ItemData;
import com.chad.library.adapter.base.state.EmptyViewConfig;
import app.model.net.PageView;
import com.ll.llgame.module.main.view.fragment.VideoStatsListener;
import app.eventbus.Analytics;

import java.util.ArrayList;
import java.util.List;

public final class DiscoverRecommendFragment extends BasePageFragment
        implements RecommendContractView, VideoHost {

    public FragmentDiscoverRecommendBinding binding;
    public RecommendContractPresenter presenter;

    public DiscoverAdapter adapter;
    /**
     * The single player shared by every video row; it is created in initVideoView, so methods
     * reached before that check it for null.
     */
    public ExoVideoView videoView;

    @Override
    public boolean shouldLazyLoad() {
        // Lazy loading is requested only while a player exists and reports itself active for the
        // host activity.
        return videoView != null && videoView.isActive(requireActivity());
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        if (videoView != null) {
            // Resumes whatever the shared player last held when the page becomes current again;
            // onPause pauses it.
            videoView.resume();
        }
    }

    public final void autoPlayVisibleVideo(final RecyclerView recyclerView, boolean playAfterLoaded) {
        Context context = recyclerView.getContext();
        if (!NetworkUtils
                .isNetworkAvailable(context)) { // if no network, not play video
            return;
        }

        // Only children currently attached to the RecyclerView are scanned, which means rows on or
        // near the screen, and the scan runs top to bottom.
        int childCount = recyclerView.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View itemView = recyclerView.getChildAt(index);
            if (itemView == null) {
                continue;
            }
            Object object = itemView.getTag();
            if (object == null) {
                continue;
            }

            // A video row is recognised by an item-view tag of type DKVideoContainer whose own tag
            // is a VideoInfo; other rows are skipped.
            if (object instanceof DKVideoContainer) {
                DKVideoContainer videoContainer = (DKVideoContainer) object;
                if (!(videoContainer.getTag() instanceof VideoInfo)) {
                    continue;
                }

                // The VideoInfo key's hash indexes VideoManager's video map; a row that already
                // has an entry there is passed over and not started again.
                int key = ((VideoInfo) videoContainer.getTag()).getKey().hashCode();
                if (VideoManager.instance.getVideoMap().get(key) != null) {
                    continue;
                }

                Rect rect = new Rect();
                itemView.getLocalVisibleRect(rect);
                // getLocalVisibleRect reports the on-screen part in the item's own coordinates;
                // for a 300 px row with 40 px clipped at the top, top is 40, so that row is not
                // autoplayed.
                if (rect.top == 0
                        && rect.bottom == itemView.getHeight()) { // auto play video which is completely visible
                    if (videoView != null) {
                        videoView.playVideo(videoContainer, playAfterLoaded);
                    }
                    // Stops at the first fully visible video row, so at most one video is started
                    // per call, even if that row's play call is skipped.
                    return;
                }
            }
        }
    }

    public final void initVideoView() {

        // Creates the shared player and binds it to the activity before any listener or lifecycle
        // observer can reach it.
        videoView = new ExoVideoView();
        videoView.bindActivity(requireActivity());
        videoView.setAutoPlay(true);
        // Each playback callback sends an analytics event with appName, pkgName and title taken
        // from details, all null when details is null, under a code that differs per callback.
        videoView.setStatsListener(new VideoStatsListener() {
            @Override
            public void onPlayComplete(VideoInfo.Details details) {
                Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();

                newEvent.put("appName", details != null ? details.getAppName() : null);
                newEvent.put("pkgName", details != null ? details.getPkgName() : null);
                newEvent.put("title", details != null ? details.getTitle() : null);
                newEvent.report(1582);

            }

            @Override
            public void onFullScreen(VideoInfo.Details details) {
                Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();

                newEvent.put("appName", details != null ? details.getAppName() : null);
                newEvent.put("pkgName", details != null ? details.getPkgName() : null);
                newEvent.put("title", details != null ? details.getTitle() : null);
                newEvent.report(1598);
            }

            @Override
            public void onPlayStart(VideoInfo.Details details) {
                Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();

                newEvent.put("appName", details != null ? details.getAppName() : null);
                newEvent.put("pkgName", details != null ? details.getPkgName() : null);
                newEvent.put("title", details != null ? details.getTitle() : null);
                newEvent.report(1581);

            }

            @Override
            public void onMuteChange(boolean isMuted, VideoInfo.Details details) {
                Analytics.EventBuilder newEvent = Analytics.getInstance().newEvent();

                newEvent.put("appName", details != null ? details.getAppName() : null);
                newEvent.put("pkgName", details != null ? details.getPkgName() : null);
                newEvent.put("title", details != null ? details.getTitle() : null);
                // The volume field carries one of two fixed labels, chosen by isMuted.
                newEvent.put("volume", isMuted ? "禁音" : "不禁音");
                newEvent.report(1597);

            }
        });

        FragmentDiscoverRecommendBinding binding = this.binding;
        if (binding != null) {
            RecyclerView fragmentHomePage = binding.fragmentHomePage;
            if (fragmentHomePage != null) {
                fragmentHomePage.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The field is read on each scroll event, so the listener always sees the
                        // current player, or none.
                        ExoVideoView videoView = DiscoverRecommendFragment.this.videoView;
                        if (videoView != null) {
                            FavouriteVideoView view = videoView.getCurrentView();
                            if (view != null) {
                                // A current view with no parent is detached from the list, so its
                                // visible rect would be meaningless and no pause is attempted.
                                if (view.getParent() == null) {
                                    return;
                                }

                                Rect rect = new Rect();
                                view.getLocalVisibleRect(rect);

                                // pause the playing video once its top scrolls out of view
                                if (view.isPlaying() && rect.top > 10) {
                                    view.pause();
                                }

                            }
                        }

                    }
                });
            }
        }

        FragmentDiscoverRecommendBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView fragmentHomePage2 = binding2.fragmentHomePage;
            if (fragmentHomePage2 != null) {
                fragmentHomePage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView,
                            int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Autoplay runs only when scrolling comes to rest, so the fully visible
                        // check is made on the settled layout, not on each intermediate frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            autoPlayVisibleVideo(recyclerView, false);
                        }

                    }
                });
            }
        }

        ExoVideoView videoView = this.videoView;
        if (videoView != null) {
            // Lifecycle observation is added last, after the activity binding and the scroll
            // hooks.
            videoView.observeLifecycle(requireActivity());
        }

    }

    @Override
    public void onPageRefresh() {
        FragmentDiscoverRecommendBinding binding = this.binding;
        // Scrolls back to the first row; this assumes the view binding still exists.
        binding.fragmentHomePage.smoothScrollToPosition(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentDiscoverRecommendBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is detached before the player is unbound, so neither outlives the view
            // hierarchy they were set up for.
            presenter.detachView();
        }
        ExoVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.unbindActivity(requireActivity());
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        if (this.videoView != null) {
            // Playback is paused whenever the fragment pauses; onPageStart resumes it.
            this.videoView.pause();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter is attached before the adapter's load listener can call loadRecommend on
        // it.
        presenter = new RecommendPresenter();
        presenter.attachView(this);

        RecyclerView fragmentHomePage = binding.fragmentHomePage;
        fragmentHomePage.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new DiscoverAdapter();
        adapter.setLoadMoreEnable(false);

        adapter.setOnLoadDataListener(new LoadDataListener<ItemData>() {
            @Override
            public final void onLoadData(int page, int pageSize,
                    DataCallback<ItemData> callback) {

                // Each adapter load request is passed straight to loadRecommend with its callback;
                // paging parameters are not forwarded.
                RecommendContractPresenter presenter = DiscoverRecommendFragment.this.presenter;
                if (presenter != null) {
                    presenter.loadRecommend(callback);
                }

            }
        });

        final EmptyViewConfig emptyView = new EmptyViewConfig();
        emptyView.setContext(getContext());
        emptyView.setEmptyText(R.string.state_common_no_data);

        adapter.setEmptyViewConfig(emptyView);

        binding.fragmentHomePage.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view,
                            RecyclerView parent, RecyclerView.State state) {
                        int position = parent.getChildLayoutPosition(view);
                        if (position == 0) {
                            // Only the first row gets a 10 dp top gap.
                            outRect.top = ScreenUtils
                                    .dp2px(AppContext.getContext(), 10.0F);
                        }
                    }
                });

        RecyclerView fragmentHomePage2 = binding.fragmentHomePage;
        fragmentHomePage2.setAdapter(adapter);

        // The player setup comes after the adapter is attached, because its scroll listeners work
        // on this same RecyclerView.
        initVideoView();
    }

    @Override
    public void showContent() {
        if (binding == null || binding.fragmentHomePage == null) {
            return;
        }
        // The 100 ms delay lets the list lay out its new rows before autoplay measures their
        // visibility. The runnable reads binding again when it runs, and passes true for
        // playAfterLoaded, whereas the scroll-idle path passes false.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public final void run() {
                RecyclerView recyclerView = binding.fragmentHomePage;

                autoPlayVisibleVideo(recyclerView, true);
            }
        }, 100L);
    }

    @Override
    public void showModules(@NonNull ArrayList<GuessYouLikeData> gameList) {
        List list = adapter.getData();

        int position;
        GuessModule itemData;
        // Only the first GuessModule of type 1 is updated: its game list is replaced in
        // place, and only that position is notified.
        for (position = 0; position < list.size(); ++position) {
            if (list.get(position) instanceof GuessModule) {
                itemData = (GuessModule) list.get(position);
                if (itemData.getType() == 1) {
                    itemData.getGameList().clear();
                    itemData.getGameList().addAll(gameList);
                    break;
                }
            }
        }

        RecyclerView.Adapter mAdapter = adapter;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void playVideo(@NonNull DKVideoContainer container) {
        if (videoView != null) {
            // A row's own play request always passes false for playAfterLoaded, unlike autoplay
            // after content arrives.
            videoView.playVideo(container, false);
        }
    }

    @Override
    public void stopVideo() {
        if (videoView != null) {
            // Stopping goes through the shared player, so it affects whichever row is currently
            // playing.
            videoView.stop();
        }
    }

    /**
     * A placed recommended game needs nothing more from this page: its row plays its video
     * through getVideoClickListener.
     */
    @Override
    public void showFooter() {
    }

    @Override
    public PageView getLifeFul() {
        // The fragment itself serves as the PageView lifecycle handle given to the caller.
        return this;
    }

    @Override
    public VideoHost getVideoClickListener() {
        // Returning this routes row video clicks to this fragment's playVideo and stopVideo, and
        // so to the shared player.
        return this;
    }
}
