/*
 * Shows and edits one item list (words, nicks, ids or ips) of a Realm-stored Block, chosen by the
 * key and type extras. onCreate resolves the Block and the list, attaches a RecyclerView adapter
 * to the live RealmList and subscribes to changes of the Block. onAdd and the adapter's delete
 * click write to that list inside Realm transactions, and onChange redraws the rows and the count
 * label when the Block reports a change. onCopy joins the current values into the clipboard; the
 * views come from ButterKnife, so unbinder is released in onDestroy.
 */
package com.zenderia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.Block;
import com.zenderia.app.realm.BlockItem;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.helper.text.StringUtils;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.tool.NonPredictiveLayoutManager;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.bhbfhfb.designcompat.DesignCompat;

/**
 * The activity is its own change listener on blockList, so onChange runs whenever that Block
 * reports a change.
 */
public class BlockItemAddActivity extends RealmActivity implements RealmChangeListener<Block> {
    private Unbinder unbinder;

    @BindView(R.id.block_item_add_toolbar)
    protected Toolbar mToolbar;

    @BindView(R.id.block_item_add_btn)
    protected TextView mAddBtn;

    @BindView(R.id.block_item_add_text)
    protected ClearableEditText mBlockEditText;

    @BindView(R.id.block_item_add_recycler)
    protected RecyclerView mRecycler;

    @BindView(R.id.block_item_add_count)
    protected TextView mCount;

    /**
     * Binds each BlockItem of the live list to a deletable row; the adapter itself is the click
     * listener of every row's icon wrap, and that wrap carries the item as its tag.
     */
    private static final class BlockItemAdapter extends RecyclerView.Adapter<BlockItemViewHolder> implements View.OnClickListener {
        private final LayoutInflater inflater;
        private final Realm realm;
        private RealmList<BlockItem> items;

        private BlockItemAdapter(RealmActivity realmActivity, RealmList<BlockItem> items) {
            this.inflater = LayoutInflater.from(realmActivity);
            this.realm = realmActivity.getRealm();
            this.items = items;
        }

        @NonNull
        @Override
        public BlockItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = inflater.inflate(R.layout.view_deletable_item, parent, false);
            BlockItemViewHolder holder = new BlockItemViewHolder(root);

            holder.wrap.setOnClickListener(this);
            return holder;
        }

        @Override
        public void onBindViewHolder(BlockItemViewHolder holder, int position) {
            // Storing the bound item on the wrap lets onClick delete exactly that object without
            // mapping a view back to a position.
            BlockItem item = items.get(position);

            holder.subject.setText(item.getValue());
            holder.wrap.setTag(item);
        }

        @Override
        public int getItemCount() {
            // Returns 0 instead of reading a list that is null or no longer valid, for example
            // after its Realm closed or the owning Block was deleted.
            if (items != null && items.isValid()) {
                return items.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onClick(View v) {
            try {
                // The tag is the item set in onBindViewHolder; a null tag fails at isValid and is
                // absorbed by the outer catch.
                RealmObject doomedItem = (BlockItem) v.getTag();

                // A row tapped after its item was already deleted holds an invalid object, and
                // deleting it again would throw, so the tap is ignored.
                if (!doomedItem.isValid()) {
                    return;
                }

                try {
                    realm.beginTransaction();
                    doomedItem.deleteFromRealm();
                    realm.commitTransaction();
                } catch (Exception e) {
                    e.printStackTrace();

                    try {
                        // Cancel only while a transaction is still open: if beginTransaction
                        // itself failed there is none, and cancelling would throw.
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                    } catch (Exception ignored) {
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Intent extra names written by start and read by onCreate, so both sides must use these
     * constants.
     */
    private static final String EXTRA_KEY = "g";
    private static final String EXTRA_TYPE = "t";
    /**
     * Accepted list types for start; onCreate maps each one to one Block list getter and one
     * title.
     */
    public static final String TYPE_WORD = "word";
    public static final String TYPE_NICK = "nick";
    public static final String TYPE_ID = "id";
    public static final String TYPE_IP = "ip";

    private BlockItemAdapter adapter;
    /**
     * The same RealmList the adapter shows; blockList owns it and is the object whose changes are
     * listened to.
     */
    private RealmList<BlockItem> items;
    private Block blockList;

    @OnClick(R.id.block_item_add_btn)
    protected void onAdd() {
        Realm realme = getRealm();

        // With no open Realm the write cannot happen, so the method returns before clearing the
        // field and the typed text stays in place.
        if (realme == null || realme.isClosed()) {
            return;
        }

        String value = mBlockEditText.getText().toString();
        // The text is already copied into value, so clearing first is safe; it is not restored if
        // the write below fails.
        mBlockEditText.clearText();
        // One entry per line; split drops trailing empty strings, so "a\n\nb\n" gives ["a", "",
        // "b"], and text made only of newlines gives an empty array.
        String[] entries = value.split("\n");
        if (entries.length > 0) {
            List<BlockItem> unique = new ArrayList<>();
            Set<String> tempset = new HashSet<>();

            // The HashSet removes duplicates within the input, e.g. "spam\nspam\nads" gives two
            // candidates, but it also loses the typed order, so items are appended in set order.
            Collections.addAll(tempset, entries);

            for (String temp : tempset) {

                // Blank lines are skipped, and a value already in the list is not added again; the
                // query is an exact, case-sensitive match with no trimming, so " spam" and "spam"
                // count as different.
                if (!StringUtils.isBlank(temp)) {
                    if (items.where().equalTo("value", temp).count() <= 0) {
                        BlockItem item = new BlockItem();
                        item.setValue(temp);
                        unique.add(item);
                    }
                }
            }

            // All new items go in with one transaction, so the list changes once; adding unmanaged
            // BlockItems to a managed RealmList copies them into Realm.
            if (unique.size() > 0) {

                try {
                    realme.beginTransaction();
                    items.addAll(unique);
                    realme.commitTransaction();
                } catch (Exception e) {
                    try {
                        // As in the delete path, cancel only while the failed transaction is still
                        // open.
                        if (realme.isInTransaction()) {
                            realme.cancelTransaction();
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

    }

    @OnClick(R.id.block_item_add_copy)
    protected void onCopy() {

        // A missing, invalid, not yet loaded or empty list copies nothing and shows no toast.
        if (items == null || !items.isValid() || !items.isLoaded() || items.size() == 0) {
            return;
        }

        try {
            StringBuilder sb = new StringBuilder();

            for (BlockItem item : items) {
                // Values are joined one per line, the same format onAdd splits, so a copied list
                // can be pasted back; items a and b give "a\nb".
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(item.getValue());
            }

            // The toast is shown before the clipboard call, so it still appears if that call
            // throws into the catch below.
            ToastUtils.showToast(this, R.string.copy_block_list_to_clipboard);
            ToastUtils.copyToClipboard(getString(R.string.block_list_copy), sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_item_add);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        DesignCompat.enableHomeAsUp(this);

        String key = getIntent().getStringExtra(EXTRA_KEY);
        String type = getIntent().getStringExtra(EXTRA_TYPE);

        // Without a key there is no Block to load, so the screen closes with a failure toast.
        if (StringUtils.isEmpty(key)) {
            ToastUtils.showToast(this, R.string.failed_block_initialize);
            finish();
            return;
        }

        // Block.getOrCreate resolves the Block for this key in the activity's Realm; a null result
        // ends the screen the same way.
        this.blockList = Block.getOrCreate(getRealm(), key);

        if (this.blockList == null) {
            ToastUtils.showToast(this, R.string.failed_block_initialize);
            finish();
            return;
        }

        // Chooses the list and title by type; a value that matches none of the four constants
        // leaves items null, which is handled below.
        switch (type) {
            case TYPE_WORD:
                this.items = this.blockList.getWords();
                DesignCompat.setTitle(this, R.string.block_setting_word);
                break;

            case TYPE_ID:
                this.items = this.blockList.getIds();
                DesignCompat.setTitle(this, R.string.block_setting_id);
                break;

            case TYPE_IP:
                this.items = this.blockList.getIps();

                // setRawInputType only changes the keyboard to numeric with a decimal point; it
                // does not filter which characters the field accepts.
                mBlockEditText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                mBlockEditText.setHint(R.string.block_setting_ip_add_desc);

                DesignCompat.setTitle(this, R.string.block_setting_ip);
                break;

            case TYPE_NICK:
                this.items = this.blockList.getNicks();
                DesignCompat.setTitle(this, R.string.block_setting_nick);
                break;
        }


        if (this.items == null) {
            ToastUtils.showToast(this, R.string.failed_block_initialize);
            finish();
            return;
        }

        mRecycler.setLayoutManager(new NonPredictiveLayoutManager());
        this.adapter = new BlockItemAdapter(this, this.items);
        this.mRecycler.setAdapter(this.adapter);
        // The listener is attached first, then onChange is called once by hand so the count label
        // is filled before any change happens.
        this.blockList.addChangeListener(this);
        this.onChange(this.blockList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // blockList is null when onCreate ended early, so listener removal is guarded.
        if (this.blockList != null && this.blockList.isValid()) {
            this.blockList.removeAllChangeListeners();
        }

        // unbind throws on a second call, so the unbinder is nulled after its first use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Callers pass one of the TYPE_ constants; any other value makes onCreate finish with a
     * failure toast.
     */
    public static void start(Activity activity, String key, @BlockType String type) {
        Intent intent = new Intent(activity, BlockItemAddActivity.class);
        intent.putExtra(EXTRA_KEY, key);
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivity(intent);
    }

    /**
     * Holds the row text, the clickable wrap and the icon; the icon is tinted once from the
     * theme's icTintNormal attribute when the holder is created.
     */
    protected static final class BlockItemViewHolder extends RecyclerView.ViewHolder {
        private TextView subject;
        private View wrap;
        private ImageView icon;

        private BlockItemViewHolder(View itemView) {
            super(itemView);
            this.subject = itemView.findViewById(R.id.deletable_subject);
            this.wrap = itemView.findViewById(R.id.deletable_ic_wrap);
            this.icon = itemView.findViewById(R.id.deletable_ic);

            ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, icon);
        }
    }

    /**
     * Marker annotation on the type argument of start; it declares no members.
     */
    public @interface BlockType {
    }

    @Override
    public void onChange(@NonNull Block element) {
        this.adapter.notifyDataSetChanged();
        // The count is read back from the adapter, so an invalid list shows 0 instead of throwing.
        this.mCount.setText(this.getString(R.string.block_item_add_count, this.adapter.getItemCount()));
    }
}
