/*
 * Receives a post as JSON, along with its image addresses and its image list, through the intent,
 * and shows one ViewPager page per address. Each page downloads the address chosen by imageUrl,
 * then uses the file's first bytes to pick a GIF or still view. The page's subscription sits in
 * its tag so destroyItem and onDestroy can cancel it. Download all asks for confirmation first,
 * then queues one DownloadRequest per page with ImageDownloadService. The download folder comes
 * from the system folder picker and is stored in SettingsStore.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenderia.app.base.ThemedActivity;
import com.zenderia.app.image.FileLoadTask;
import com.zenderia.app.image.ImageLoader;
import com.zenderia.app.image.ImageTask;
import com.zenderia.app.image.SubsamplingFileTask;
import com.zenderia.app.model.PostImage;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.DownloadRequest;
import com.zenderia.app.util.Apis;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.FileUtils;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.app.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import butterknife.ButterKnife;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The image viewer of a post (from the read screen): its images page by page, each its original when the
 * post's image list has one (large pictures through SubsamplingScaleImageView, GIFs through Glide); saving
 * them all in the download folder, changing that folder, and a button to the next page.
 */
public class ImagePagingActivity extends ThemedActivity {
    private static final String EXTRA_POST = "post";
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_URLS = "urls";
    private static final String EXTRA_IMAGES = "images";
    private static final String EXTRA_CHANGE_PATH = "change_path";
    /**
     * Request code of the folder picker, matched in onActivityResult.
     */
    static final int REQUEST_DOWNLOAD_PATH = 1901;

    ViewPager mPager;
    TextView mVwTitle;
    TextView mVwIndex;
    TextView mVwPath;

    private PostInfo post;
    private ArrayList<String> urls;
    private ArrayList<PostImage> images;
    /**
     * The open confirmation dialog's subscription; while it is live, another download-all tap is
     * ignored.
     */
    private Subscription confirmSubscription;

    /**
     * Opens the viewer on url among the post's image addresses; images is the post's image list (originals
     * and their display copies); changePath asks for another download folder first.
     */
    public static void start(Activity activity, PostInfo post, String url, ArrayList<String> urls, ArrayList<PostImage> images, boolean changePath) {
        // The post travels as a Gson string, not a Parcelable; onCreate turns it back into
        // PostInfo.
        activity.startActivity(new Intent(activity, ImagePagingActivity.class)
                .putExtra(EXTRA_POST, Apis.gson.toJson(post))
                .putExtra(EXTRA_URL, url)
                .putStringArrayListExtra(EXTRA_URLS, urls)
                .putParcelableArrayListExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_CHANGE_PATH, changePath));
    }

    /** The answer of the download-all question, as it passes its filter. */
    static boolean onBooleanChanged(Boolean confirmed) {
        return confirmed;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_paging);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        post = Apis.gson.fromJson(intent.getStringExtra(EXTRA_POST), PostInfo.class);
        urls = intent.getStringArrayListExtra(EXTRA_URLS);
        images = intent.getParcelableArrayListExtra(EXTRA_IMAGES);
        mVwTitle.setText(post.getSubject());
        mPager.setAdapter(new ImagePageAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // A starting address missing from the list gives indexOf -1, which is clamped to the first
        // page; false skips the scroll animation.
        mPager.setCurrentItem(Math.max(0, urls.indexOf(intent.getStringExtra(EXTRA_URL))), false);
        // Sets the counter for the first page, which is needed when that page is 0 and no page
        // change happens.
        showIndex();
        showDownloadPath();
        // Only on a fresh start, so rotating the screen doesn't open the folder picker again.
        if (savedInstanceState == null && intent.getBooleanExtra(EXTRA_CHANGE_PATH, false)) {
            onChangeDownloadPath();
        }
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.unsubscribe(confirmSubscription);
        // the pages' loads end with the screen
        for (int i = 0; i < mPager.getChildCount(); i++) {
            // Pages still attached hold their load in the tag set by instantiateItem.
            DisposableUtils.unsubscribe((Subscription) mPager.getChildAt(i).getTag());
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DOWNLOAD_PATH && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri folder = data.getData();
            // Keeps read and write access to the picked folder after restarts, which the download
            // service needs when it writes there later.
            getContentResolver().takePersistableUriPermission(folder,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Stored as the URI string; the service treats a path that starts with the content
            // scheme as a document folder.
            SettingsStore.setDownloadPath(folder.toString());
            showDownloadPath();
        }
    }

    /** Saves every image of the post once asked; an unwritable folder asks for another first. */
    void onDownloadAllClicked() {
        if (!DisposableUtils.isUnsubscribed(confirmSubscription)) {
            return;
        }
        // An unwritable folder leads to a request to change it, instead of queuing downloads that
        // would fail.
        if (!FileUtils.checkDirectory(SettingsStore.getDownloadPath()).isWritable()) {
            confirmSubscription = ConfirmDialogBuilder.with(this)
                    .customize(builder -> builder.setMessage(R.string.down_permission_fail))
                    .positive(R.string.change_down_dir)
                    .negative(android.R.string.cancel)
                    .show()
                    .filter(ImagePagingBooleanMapper.INSTANCE)
                    .subscribe(confirmed -> onChangeDownloadPath());
            return;
        }
        confirmSubscription = ConfirmDialogBuilder.with(this)
                .customize(builder -> builder.setMessage(getString(R.string.image_download_all_confirm, urls.size())))
                .positive(android.R.string.ok)
                .negative(android.R.string.cancel)
                .show()
                .filter(ImagePagingBooleanMapper.INSTANCE)
                .subscribe(confirmed -> {
                    // One request per page in page order, each with its index and, when the list
                    // has it, the original address.
                    for (int i = 0; i < urls.size(); i++) {
                        ImageDownloadService.enqueue(DownloadRequest.create(i, post.getGalleryId(), post.getPostNo(), post.getSubject(), imageUrl(i), false));
                    }
                    ToastUtils.showToast(this, R.string.read_download_image_start);
                });
    }

    /** Lets the user pick the download folder (the system's folder picker). */
    void onChangeDownloadPath() {
        try {
            // With no app to handle the folder picker, the user sees a toast instead of a crash.
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_DOWNLOAD_PATH);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, R.string.image_download_path_unavailable);
        }
    }

    void onPageToRight() {
        // Does nothing on the last page: with 5 images, page index 4 stays where it is.
        if (mPager.getCurrentItem() < urls.size() - 1) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
        }
    }

    private void showIndex() {
        // Shown one-based: on the first of 5 pages the format gets 1 and 5.
        mVwIndex.setText(getString(R.string.image_paging_index, mPager.getCurrentItem() + 1, urls.size()));
    }

    private void showDownloadPath() {
        // The stored value may be an encoded content URI; decoding makes it readable.
        mVwPath.setText(Uri.decode(SettingsStore.getDownloadPath()));
    }

    /** The original of the page's image from the post's image list, else its address as the post shows it. */
    private String imageUrl(int position) {
        String url = urls.get(position);
        if (images != null) {
            for (PostImage image : images) {
                // The first list entry with a URL that isSameImage matches wins; with no list or
                // no match, the shown address is used.
                if (image.getUrl() != null && PostImage.isSameImage(url, image, null)) {
                    return image.getUrl();
                }
            }
        }
        return url;
    }

    private static boolean isGif(File file) throws IOException {
        // A file shorter than six bytes can't fill the header and counts as not a GIF.
        byte[] header = new byte[6];
        try (InputStream in = new FileInputStream(file)) {
            return in.read(header) == header.length && FileUtils.isGif(header);
        }
    }

    /** One page an image: downloaded to a file, then shown by the task that suits it. */
    private final class ImagePageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page has both views; only the one chosen below gets an image.
            View page = getLayoutInflater().inflate(R.layout.view_image_page, container, false);
            SubsamplingScaleImageView still = page.findViewById(R.id.image_page_still);
            ImageView animated = page.findViewById(R.id.image_page_gif);
            View progress = page.findViewById(R.id.image_page_progress);
            page.setTag(ImageDownloadService.companion.download(ImagePagingActivity.this, Uri.parse(imageUrl(position)))
                    .map(file -> {
                        try {
                            return isGif(file) ? new FileLoadTask(animated, file) : new SubsamplingFileTask(still, file);
                        } catch (IOException e) {
                            // Rethrown unchecked so the error handler below shows the placeholder.
                            throw rx.exceptions.Exceptions.propagate(e);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((ImageTask task) -> {
                        progress.setVisibility(View.GONE);
                        task.execute();
                    }, error -> {
                        progress.setVisibility(View.GONE);
                        // A failed load shows the placeholder in the GIF view.
                        ImageLoader.load(animated, R.drawable.not_import_img).apply();
                    }));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            // Cancels a load still running for a page that was scrolled away, then frees both
            // views' images.
            DisposableUtils.unsubscribe((Subscription) page.getTag());
            ImageLoader.clear(page.findViewById(R.id.image_page_gif));
            ((SubsamplingScaleImageView) page.findViewById(R.id.image_page_still)).recycle();
            container.removeView(page);
        }
    }
}
