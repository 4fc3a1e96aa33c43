/*
 * Shows a help screen with two buttons, each opening CourseImageActivity with its own title and a
 * list of drawable ids.
 */
package cn.cyroro.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;

import java.util.ArrayList;

public class UseAppActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, UseAppActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_use_app;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        findViewById(R.id.tv_add_use).setOnClickListener(this);
        findViewById(R.id.tv_download_use).setOnClickListener(this);
    }

    /**
     * Each helper returns a new one-element list holding the same drawable id.
     */
    private ArrayList<Integer> getFirstExampleImages() {
        ArrayList<Integer> drawables = new ArrayList<>();
        drawables.add(R.mipmap.icon_delete_while);
        return drawables;
    }

    private ArrayList<Integer> getSecondExampleImages() {
        ArrayList<Integer> drawables = new ArrayList<>();
        drawables.add(R.mipmap.icon_delete_while);
        return drawables;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The add button opens the second image list and the download button the first, each
            // with its own title.
            case R.id.tv_add_use:
                CourseImageActivity.start(UseAppActivity.this, getSecondExampleImages(), "能量兑换成现金教程");
                break;
            case R.id.tv_download_use:
                CourseImageActivity.start(UseAppActivity.this, getFirstExampleImages(), "奖品兑换教程");
                break;
        }
    }
}
