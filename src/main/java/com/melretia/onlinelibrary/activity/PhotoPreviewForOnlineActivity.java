/*
 * Pages full screen through a list of photos. actionStart puts the list and the start index into
 * the Intent. onCreate reads the list back and builds a ViewPager2 on black, whose inline adapter
 * makes one full-size ImageView per photo and loads that photo's path through GlideUtil. The list
 * read in onCreate is the only data the adapter uses, and its size is the page count.
 */
package com.melretia.onlinelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.melretia.onlinelibrary.Entities.PhotoEntity;
import com.melretia.onlinelibrary.glide.GlideUtil;

import java.util.ArrayList;

/**
 * Full-screen preview of chat pictures, paged, opened at the given one; a tap closes it.
 */
public class PhotoPreviewForOnlineActivity extends AppCompatActivity {

    public static void actionStart(Activity activity, ArrayList<PhotoEntity> photos, int position) {
        Intent intent = new Intent(activity, PhotoPreviewForOnlineActivity.class);
        // The list goes in as a Serializable extra, so its PhotoEntity elements must serialize for
        // the Intent to carry them.
        intent.putExtra("photos", photos);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read back under the same "photos" key, and the unchecked cast relies on
        // actionStart having put it there.
        ArrayList<PhotoEntity> photos = (ArrayList<PhotoEntity>) getIntent().getSerializableExtra("photos");
        ViewPager2 pager = new ViewPager2(this);
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // The page is MATCH_PARENT in both directions because ViewPager2 requires its
                // pages to fill the whole pager and throws otherwise.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // A tap anywhere on a photo closes the preview.
                imageView.setOnClickListener(v -> finish());
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // wrap the ImageView.
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Page i shows photo i. The item view is the ImageView made in onCreateViewHolder,
                // which is why the cast holds.
                GlideUtil.loadImage(PhotoPreviewForOnlineActivity.this, photos.get(position).getPath(), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        // The pager jumps to the start index without scroll animation, after the adapter is set so
        // that the index has a page to land on. Without a "position" extra it opens on page 0.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        setContentView(pager);
    }
}
