/*
 * Presents a grid of four share targets and, when one is tapped, sends a web link built from the
 * ShareEntity in the launch intent through the share SDK. start stores that entity under the
 * "data" extra, initData reads it back and builds the tabs, and onItemClick maps the tapped tab's
 * type string to a SHARE_MEDIA platform. Tapping the cancel text or the outer layout closes the
 * screen.
 */
package cn.cyroro.scanner.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.ShareAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.entity.ShareEntity;
import cn.cyroro.scanner.entity.TabEntity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import com.android.library.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    /**
     * Type codes stored in each TabEntity; onItemClick resolves a tapped position through tabs,
     * and the grid order built in initData differs from this declaration order.
     */
    public static final String TYPE_WEIXIN = "1";
    public static final String TYPE_WEIXIN_CIRCLE = "2";
    public static final String TYPE_QQ = "3";
    public static final String TYPE_QZONE = "4";

    private RecyclerView recyclerView;
    private ShareAdapter shareAdapter;
    private List<TabEntity> tabs = new ArrayList<>();
    private ShareEntity shareEntity;

    public static void start(Activity activity, ShareEntity shareEntity) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("data", shareEntity);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initData() {
        shareEntity = getIntent().getParcelableExtra("data");

        // These four entries fill one row in this order, since the GridLayoutManager below has
        // four columns.
        tabs.add(new TabEntity("QQ", R.mipmap.icon_qq, TYPE_QQ));
        tabs.add(new TabEntity("QQ空间", R.mipmap.icon_qq_space, TYPE_QZONE));
        tabs.add(new TabEntity("微信", R.mipmap.icon_weixin, TYPE_WEIXIN));
        tabs.add(new TabEntity("朋友圈", R.mipmap.icon_weixin_space, TYPE_WEIXIN_CIRCLE));
        shareAdapter = new ShareAdapter(this,tabs);
        // Relies on initView having already assigned recyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.CENTER);
        recyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.layout_group).setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        String type = tabs.get(position).getType();

        // Every platform gets the same web card: URL, title, a thumbnail from a drawable resource
        // id and a description, all read from shareEntity.
        UMWeb web = new UMWeb(shareEntity.getShareUrl());
        web.setTitle(shareEntity.getShareTtile());
        web.setThumb(new UMImage(this, shareEntity.getShareImgResId()));
        web.setDescription(shareEntity.getShareContent());

        // A type matching no case below shares nothing.
        switch (type) {
            case TYPE_WEIXIN:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                break;
            case TYPE_WEIXIN_CIRCLE:
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                break;
            case TYPE_QQ:
                // Only this branch attaches shareListener, and its four callbacks have empty
                // bodies, so share outcomes trigger nothing here.
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
                break;
            case TYPE_QZONE:
                new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).share();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the SDK can finish share flows that return through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onClick(View v) {
        // Both the cancel text and the surrounding layout just finish the activity.
        switch (v.getId()) {
            case R.id.tv_cancel:
            case R.id.layout_group:
                finish();
                break;
        }
    }
}
