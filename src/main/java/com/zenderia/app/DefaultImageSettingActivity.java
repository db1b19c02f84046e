/*
 * Manages one stored default image, chosen by galleryId. A picked image is copied from its content
 * URI into files/default_image, named after galleryId. A DefaultImage row with that path is then
 * written to Realm, and deletion removes the row and then the file. Every change ends in refresh,
 * which reads the row again and shows either the image or the empty view. The click handlers are
 * called from separate listener classes.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.DefaultImage;
import com.zenderia.app.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;
import kr.bhbfhfb.designcompat.DesignCompat;
import timber.log.Timber;

/**
 * The default image of one gallery, or the global one (DefaultImage.DEFAULT_IMAGE_ID) that every
 * gallery without its own falls back to: pick, change or delete it. The picked image is copied into
 * the app's files, so clearing the cache keeps it.
 */
public class DefaultImageSettingActivity extends RealmActivity {

    /**
     * Intent extra keys read back in onCreate; a missing gallery id selects the global image.
     */
    private static final String EXTRA_GALLERY_ID = "gid";
    private static final String EXTRA_GALLERY_NAME = "gname";
    private static final int REQUEST_PICK_IMAGE = 1010;

    /**
     * Set by ButterKnife.bind in onCreate and cleared by unbind in onDestroy, so they are null
     * outside that span.
     */
    protected Toolbar mToolbar;
    protected ImageView mDefaultImageView;
    protected LinearLayout mEmptyImage;
    protected TextView mDesc;
    protected FrameLayout mContainer;

    private Unbinder unbinder;
    /**
     * Never null after onCreate, which replaces a missing extra with
     * DefaultImage.DEFAULT_IMAGE_ID; it also names the saved file.
     */
    private String galleryId;
    private String galleryName;

    public static void launch(Context context, String galleryId, @Nullable String galleryName) {
        Intent intent = new Intent(context, DefaultImageSettingActivity.class)
                .putExtra(EXTRA_GALLERY_ID, galleryId)
                .putExtra(EXTRA_GALLERY_NAME, galleryName);
        context.startActivity(intent);
    }

    /** The answer of the delete confirmation, passed through DefaultImageBooleanMapper. */
    static void onBooleanChanged(Boolean value) {
        Timber.d("default image delete confirmed: %s", value);
    }

    private boolean isGlobal() {
        return DefaultImage.DEFAULT_IMAGE_ID.equals(galleryId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_default_image);
        unbinder = ButterKnife.bind(this);

        galleryId = getIntent().getStringExtra(EXTRA_GALLERY_ID);
        galleryName = getIntent().getStringExtra(EXTRA_GALLERY_NAME);
        if (galleryId == null) {
            galleryId = DefaultImage.DEFAULT_IMAGE_ID;
        }

        setSupportActionBar(mToolbar);
        DesignCompat.apply(this);
        mToolbar.setNavigationIcon(R.drawable.btn_close);
        if (isGlobal()) {
            setTitle(R.string.setting_default_image_global);
            mDesc.setText(R.string.setting_default_image_global_desc);
        } else {
            // An empty or missing name falls back to the gallery id in both the title and the
            // description.
            setTitle(TextUtils.isEmpty(galleryName) ? galleryId : galleryName);
            mDesc.setText(getString(R.string.setting_default_image_gallery_desc, TextUtils.isEmpty(galleryName) ? galleryId : galleryName));
        }

        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** The gallery's own image (no fallback here), or null. */
    @Nullable
    private DefaultImage findImage() {
        Realm realm = getRealm();
        // A null Realm is treated like a missing row.
        return realm == null ? null : realm.where(DefaultImage.class).equalTo("galleryId", galleryId).findFirst();
    }

    private void refresh() {
        DefaultImage image = findImage();
        String path = image == null ? null : image.getPath();
        // A row whose file is gone counts as no image, so the empty view shows instead of a broken
        // one.
        boolean exists = path != null && new File(path).exists();

        mContainer.setVisibility(exists ? View.VISIBLE : View.GONE);
        mEmptyImage.setVisibility(exists ? View.GONE : View.VISIBLE);
        if (exists) {
            Glide.with(this).load(new File(path))
                    .signature(new ObjectKey(new File(path).lastModified()))
                    .into(mDefaultImageView);
        } else {
            mDefaultImageView.setImageDrawable(null);
        }
    }

    protected void onImageClicked() {
        pickImage();
    }

    protected void onAddImage() {
        pickImage();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Only RESULT_OK with data goes on; a cancelled pick changes nothing.
        startCallback(intent, REQUEST_PICK_IMAGE, (requestCode, resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                return;
            }
            Uri uri = data.getData();
            ClipData clip = data.getClipData();
            // A picker may return several items in ClipData; more than one is refused with a toast
            // instead of taking the first.
            if (clip != null && clip.getItemCount() > 1) {
                ToastUtils.showToast(this, R.string.def_img_limit);
                return;
            }
            // A picker that fills only ClipData, with one item, still yields that item's URI.
            if (uri == null && clip != null && clip.getItemCount() == 1) {
                uri = clip.getItemAt(0).getUri();
            }
            if (uri != null) {
                saveImage(uri);
            }
        });
    }

    private void saveImage(Uri uri) {
        File dir = new File(getFilesDir(), "default_image");
        // Named after the gallery id, so each gallery has one file and a new pick overwrites the
        // old one at the same path.
        File file = new File(dir, galleryId);
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // A null stream, or a folder that can't be made, goes to the same failure toast as a
            // read error.
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                throw new IOException("can't copy " + uri);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException | SecurityException e) {
            Timber.w(e);
            ToastUtils.showToast(this, R.string.image_load_fail);
            return;
        }

        DefaultImage image = new DefaultImage();
        image.setGalleryId(galleryId);
        image.setGalleryName(galleryName);
        image.setPath(file.getPath());
        // copyToRealmOrUpdate replaces the existing row with the same primary key instead of
        // adding another.
        getRealm().executeTransaction(realm -> realm.copyToRealmOrUpdate(image));
        // The same path holds the new image: Glide must not show the old one from its cache.
        Glide.get(this).clearMemory();
        refresh();
    }

    protected void onImageDelete() {
        ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setMessage(R.string.setting_default_image_delete))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .map(DefaultImageBooleanMapper.INSTANCE)
                .filter(confirmed -> (Boolean) confirmed)
                .subscribe(confirmed -> deleteImage());
    }

    private void deleteImage() {
        DefaultImage image = findImage();
        if (image != null) {
            // The path is read before the delete, because a deleted Realm object can no longer be
            // read.
            String path = image.getPath();
            getRealm().executeTransaction(realm -> image.deleteFromRealm());
            if (path != null) {
                new File(path).delete();
            }
        }
        refresh();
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
