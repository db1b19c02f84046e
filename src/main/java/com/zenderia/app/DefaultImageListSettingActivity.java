/*
 * Shows every per-gallery default image as a grid cell below one header cell, rebuilding the list
 * from Realm each time the screen resumes. The adapter's list holds the Realm objects themselves,
 * and the header's text depends on whether that list is empty. Tapping a cell starts the
 * per-gallery screen with the cell's gallery id and name. That screen may change or delete the
 * image before this one resumes.
 */
package com.zenderia.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.DefaultImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * The galleries that have a default image of their own, in a two-column grid under a header; a tap
 * opens that gallery's DefaultImageSettingActivity.
 */
public class DefaultImageListSettingActivity extends RealmActivity {

    /**
     * View types of the single header cell at position 0 and of the image cells after it.
     */
    static final int TYPE_HEADER = 1;
    static final int TYPE_IMAGE = 2;

    DefaultImageAdapter adapter;

    static final class DefaultImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled in onResume; adapter position p shows images[p - 1].
         */
        final List<DefaultImage> images = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_IMAGE;
        }

        @Override
        public int getItemCount() {
            // Always one more than the images, for the header: three images give four cells, and
            // an empty list still shows the header.
            return images.size() + 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layout = viewType == TYPE_HEADER ? R.layout.view_default_image_header : R.layout.view_default_image_item;
            return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            // The header's inflated root is itself the TextView, so it is cast directly.
            if (position == 0) {
                ((TextView) view).setText(images.isEmpty() ? R.string.setting_default_image_list_empty : R.string.setting_default_image_list_desc);
                return;
            }
            DefaultImage image = images.get(position - 1);
            // A gallery stored without a name is shown by its id.
            String name = image.getGalleryName() != null ? image.getGalleryName() : image.getGalleryId();
            ((TextView) view.findViewById(R.id.default_image_item_name)).setText(name);
            ImageView imageView = view.findViewById(R.id.default_image_item_image);
            // Loads the stored path as a file; onResume has already dropped entries whose path is
            // null.
            Glide.with(imageView).load(new File(image.getPath())).into(imageView);
            view.setOnClickListener(v -> DefaultImageSettingActivity.launch(v.getContext(), image.getGalleryId(), image.getGalleryName()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_default_image_list);
        Toolbar toolbar = findViewById(R.id.default_image_list_toolbar);
        setSupportActionBar(toolbar);
        DesignCompat.apply(this);
        toolbar.setNavigationIcon(R.drawable.btn_close);

        adapter = new DefaultImageAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // Two columns; the span lookup decides how many columns each cell takes.
        layoutManager.setSpanSizeLookup(new DefaultImageSpanSizeLookup(this));
        RecyclerView recycler = findViewById(R.id.default_image_list_recycler);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A gallery's image may have been changed or deleted in the screen a tap opened.
        adapter.images.clear();
        // With no Realm the list stays empty, so only the header shows, with the empty text.
        Realm realm = getRealm();
        if (realm != null) {
            for (DefaultImage image : realm.where(DefaultImage.class).findAll()) {
                // Leaves out the global entry kept under DEFAULT_IMAGE_ID, and any entry without a
                // file path, so every cell has a gallery and an image to load.
                if (!DefaultImage.DEFAULT_IMAGE_ID.equals(image.getGalleryId()) && image.getPath() != null) {
                    adapter.images.add(image);
                }
            }
        }
        // The whole list may have changed, so every cell, header included, is bound again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
