/*
 * Lists three settings rows in a RecyclerView, clear cache, privacy policy and user agreement, and
 * acts on taps by each row's type key. initData builds the list and reads the current cache size
 * for the first row. A tap either clears the cache and shows "0M", or opens the matching web page
 * in CommonH5Actvity with a localized title.
 */
package cn.cyroro.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.CenterContentAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.entity.CenterCategoryEntity;
import cn.cyroro.scanner.ui.webview.CommonH5Actvity;

import app.util.CacheUtils;

import com.android.library.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OtherSetActivity extends BaseActivity implements OnItemClickListener {

    private RecyclerView recyclerView;
    private CenterContentAdapter adapter;
    /**
     * Shared by the adapter and the click handler, so a clicked position indexes straight into
     * this list.
     */
    private List<CenterCategoryEntity> dataSource = new ArrayList<>();

    public static void start(Activity context) {
        context.startActivity(new Intent(context, OtherSetActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    public void initData() {
        String cacheSize = null;
        // A failure reading the cache size is printed, and the row is built with a null size
        // instead of stopping the screen.
        try {
            cacheSize = CacheUtils.getCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataSource.add(new CenterCategoryEntity("clear_cache", "清除缓存", R.mipmap.icon_qq, cacheSize));
        dataSource.add(new CenterCategoryEntity("privacy_protocol", "隐私政策", R.mipmap.icon_qq, null));
        dataSource.add(new CenterCategoryEntity("user_agreement", "用户许可", R.mipmap.icon_qq, null));
        adapter = new CenterContentAdapter(this, dataSource);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.mRecyclerView);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The type key, not the displayed title, selects the action.
        CenterCategoryEntity entity = dataSource.get(position);
        final String type = entity.getType();
        switch (type) {
            case "clear_cache":
                CacheUtils.clearCache(OtherSetActivity.this);
                // The size text is set to a fixed value rather than measured again, and the whole
                // list is redrawn.
                entity.setOther("0M");
                adapter.notifyDataSetChanged();
                break;
            case "privacy_protocol":
                CommonH5Actvity.actionStart(this, "http://www.app-docs.example/html/privacy_scanner.html", getString(R.string.setting_privacy));
                break;
            case "user_agreement":
                CommonH5Actvity.actionStart(this, "http://www.app-docs.example/html/eula_scanner.html", getString(R.string.setting_agreement));
                break;
            default:
                break;
        }
    }
}
