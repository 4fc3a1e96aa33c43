/*
 * Shows a tutorial as a vertical list of full-width images. start puts the drawable id list and
 * the title into the intent, initView sets the title, and initData binds a RecyclerView whose
 * anonymous adapter creates a bare ImageView per row and sets the drawable by position.
 */
package cn.cyroro.scanner.ui.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cyroro.scanner.R;
import cn.cyroro.scanner.base.BaseActivity;
import cn.cyroro.scanner.databinding.ActivityCourseImageBinding;

import java.util.ArrayList;

/**
 * Tutorial page: the given drawables one below the other, under the given title.
 */
public class CourseImageActivity extends BaseActivity<ActivityCourseImageBinding> {

    /**
     * Both extras must be given here, because initData reads the images list without a fallback.
     */
    public static void start(Activity context, ArrayList<Integer> images, String title) {
        context.startActivity(new Intent(context, CourseImageActivity.class)
                .putIntegerArrayListExtra("images", images).putExtra("title", title));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView and initData both use binding, so it is inflated before super.onCreate in case
        // the base class calls them there.
        binding = ActivityCourseImageBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_image;
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        ArrayList<Integer> images = getIntent().getIntegerArrayListExtra("images");
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // adjustViewBounds with full width and wrap_content height scales each image to
                // the list width while keeping its aspect ratio.
                imageView.setAdjustViewBounds(true);
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // An anonymous subclass is needed because ViewHolder is abstract; it holds nothing
                // beyond itemView.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageResource(images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }
}
