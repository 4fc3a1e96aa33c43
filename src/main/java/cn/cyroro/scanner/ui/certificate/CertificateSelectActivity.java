/*
 * Lists preset ID-photo sizes and returns the one the user picks to the caller. It is started for
 * a result with CutCertificateActivity's request code so that activity's onActivityResult can
 * match the reply. The reply always carries the chosen RatioEntity under "data" and its index
 * under "position".
 */
package cn.cyroro.scanner.ui.certificate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.adapter.CertificateSelectAdapter;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.entity.RatioEntity;
import cn.cyroro.scanner.widgets.TitleBarView;

import com.android.library.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CertificateSelectActivity extends BaseActivity
        implements OnItemClickListener, TitleBarView.TitleBarClickListener {

    private CertificateSelectAdapter adapter;
    private List<RatioEntity> ratios = new ArrayList<>();
    /**
     * Index into ratios; it starts from the caller's "position" extra and defaults to 0.
     */
    private int selectedPosition;

    public static void start(Activity activity, int position) {
        Intent intent = new Intent(activity, CertificateSelectActivity.class);
        intent.putExtra("position", position);
        // Reusing CutCertificateActivity.requestCode is what lets that activity recognise this
        // result.
        activity.startActivityForResult(intent, CutCertificateActivity.requestCode);
    }

    @Override
    public void initData() {
        // Each entry holds a label and four numbers. The first one matches the default ratio
        // CutCertificateActivity builds for itself.
        ratios.add(new RatioEntity("一寸", 25, 35, 295, 413));
        ratios.add(new RatioEntity("二寸", 35, 49, 413, 579));
        ratios.add(new RatioEntity("小一寸", 22, 32, 260, 378));
        ratios.add(new RatioEntity("大一寸", 33, 48, 390, 567));
        ratios.add(new RatioEntity("小二寸", 35, 45, 413, 531));
        ratios.add(new RatioEntity("大二寸", 35, 53, 413, 626));
        ratios.add(new RatioEntity("三寸", 55, 84, 649, 991));
        ratios.add(new RatioEntity("五寸", 89, 127, 1050, 1499));
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        selectedPosition = intent.getIntExtra("position", 0);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CertificateSelectAdapter(this, ratios);
        adapter.setSelectedPosition(selectedPosition);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        titleBar.setTitleBarClickListener(this);
    }

    @Override
    public void leftClick() {
        // The back or left button also returns RESULT_OK with the current selection, so the caller
        // always gets a size back.
        Intent intent = new Intent();
        intent.putExtra("data", ratios.get(selectedPosition));
        intent.putExtra("position", selectedPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Tapping the size already selected does nothing and leaves the list open.
        if (selectedPosition == position) {
            return;
        }

        selectedPosition = position;
        adapter.setSelectedPosition(selectedPosition);
        adapter.notifyDataSetChanged();
        // A new choice is highlighted and returned at once.
        leftClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_size_select;
    }
}
