/*
 * Shared list page for archived Realm objects. Subclasses supply the query, the row binder, the
 * view-holder factory and the column count. onViewCreated wires the controls, registers change
 * listeners on the folder parent and the query results, and then reads folders and items once.
 * items is the adapter's data, filtered by folderKey, and selected holds objects from it that are
 * trimmed back to items on every reread. Delete and move run through dialogs kept in pending and
 * end with stopRecord, which rebuilds the adapter. onDestroyView removes the Realm listeners and
 * clears the view cache.
 */
package com.zenderia.app.archive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.perform.ConfirmDialogBuilder;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.DisposableUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.view.SelectFolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import rx.Subscription;

/**
 * A page of the archive: the saved items of one folder, newest first, with the folder picker above
 * them. A long press (or "select") starts the select mode, where a tap selects a row and the bar
 * below deletes, moves or exports the selection; back leaves it first. With the argument
 * "pick_mode" a tap on a voice reply hands its source back to the activity's caller.
 */
public abstract class ArchiveBaseFragment<T extends RealmObject, VH extends RecyclerView.ViewHolder> extends Fragment {
    /**
     * Cache for _$_findCachedViewById, keyed by view id. It holds views of the current view tree,
     * so it is cleared in onDestroyView.
     */
    private HashMap<Integer, View> findViewCache;
    /**
     * Live query results, narrowed further to the shown folder in readItems.
     */
    private RealmResults<T> results;
    private ArchiveFolderParent parent;
    private final List<ArchiveFolderChild> folders = new ArrayList<>();
    /**
     * Key of the shown folder. showFolder sets it, and readItems keeps only items whose folder has
     * this key.
     */
    private long folderKey;
    /**
     * The shown folder's items in results order; row positions index this list directly.
     */
    private final List<T> items = new ArrayList<>();
    /**
     * Insertion-ordered, so export writes rows in the order they were selected.
     */
    private final Set<T> selected = new LinkedHashSet<>();
    private boolean selectMode;
    /**
     * Subscription of the open delete or move dialog; a live one is what hasPendingState reports.
     */
    private Subscription pending;

    @NonNull
    public abstract Function1<Realm, RealmResults<T>> getRealmQuery();

    @NonNull
    public abstract Function2<RecyclerView.ViewHolder, T, Unit> getItemBinder();

    @NonNull
    public abstract Function2<LayoutInflater, ViewGroup, VH> getViewHolderFactory();

    public abstract int getColumnCount();

    /**
     * Looks a view up and caches it so later calls skip findViewById. A missing id is looked up
     * again on every call, because a stored null reads the same as no entry. With no view at all
     * it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        View view = findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /** The archive type of the page, which names its folders (ArchiveFolderParent.TYPE_*). */
    int getFolderType() {
        // Decided by the concrete class: only VoiceArchiveFragment is the voice type, and every
        // other subclass counts as articles.
        return this instanceof VoiceArchiveFragment ? ArchiveFolderParent.TYPE_VOICE : ArchiveFolderParent.TYPE_ARTICLE;
    }

    boolean isPickMode() {
        Bundle arguments = getArguments();
        // With no arguments, or without the flag, pick mode is off.
        return arguments != null && arguments.getBoolean(ArchiveUtil.PICK_MODE_KEY);
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_archive_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = (RecyclerView) _$_findCachedViewById(R.id.archive_list);
        int columns = getColumnCount();
        list.setLayoutManager(columns > 1 ? new GridLayoutManager(getContext(), columns) : new LinearLayoutManager(getContext()));
        list.setAdapter(new ArchiveAdapter(this));
        Spinner spinner = (Spinner) _$_findCachedViewById(R.id.archive_folder_spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View item, int position, long id) {
                // folders is kept in the same order as the spinner's names, so the position picks
                // the matching folder.
                showFolder(folders.get(position).getKey());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        _$_findCachedViewById(R.id.archive_select).setOnClickListener(new RecordClickListener(this));
        _$_findCachedViewById(R.id.archive_edit).setOnClickListener(v -> startActivity(new Intent(getContext(), ArchiveEditActivity.class).putExtra(ArchiveFolderActivity.EXTRA_TYPE, getFolderType())));
        _$_findCachedViewById(R.id.archive_folders).setOnClickListener(v -> startActivity(new Intent(getContext(), ArchiveFolderActivity.class).putExtra(ArchiveFolderActivity.EXTRA_TYPE, getFolderType())));
        _$_findCachedViewById(R.id.archive_select_delete).setOnClickListener(new DeleteClickListener(this));
        _$_findCachedViewById(R.id.archive_select_move).setOnClickListener(v -> moveSelected());
        _$_findCachedViewById(R.id.archive_select_export).setOnClickListener(new ExportClickListener(this));
        _$_findCachedViewById(R.id.archive_select_close).setOnClickListener(new StopClickListener(this));
        // Pick mode hides the select, edit and folder buttons, so items can only be picked, not
        // managed.
        int tools = isPickMode() ? View.GONE : View.VISIBLE;
        _$_findCachedViewById(R.id.archive_select).setVisibility(tools);
        _$_findCachedViewById(R.id.archive_edit).setVisibility(tools);
        _$_findCachedViewById(R.id.archive_folders).setVisibility(tools);

        // The host must be a RealmActivity, or this cast throws.
        Realm realm = ((RealmActivity) requireActivity()).getRealm();
        // Without a Realm the page stays empty, and no listeners are registered that would need
        // removing later.
        if (realm != null) {
            parent = ArchiveFolderParent.getOrCreateParent(realm, getFolderType());
            parent.addChangeListener(new ArchiveItemConsumer(this));
            // Folders are read before the query exists. readFolders sets folderKey through
            // showFolder, and the read it triggers finds results still null.
            updateFolder(this, parent);
            results = getRealmQuery().invoke(realm);
            results.addChangeListener(new ArchiveChangeListener(this));
            // The first real read of items, now that results exists and folderKey is set.
            onDataChanged(this);
        }
        // Runs even without a Realm, so the bars match the current mode.
        updateMode();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the open dialog's subscription first keeps its callback from touching a view
        // that is being destroyed.
        DisposableUtils.unsubscribe(pending);
        if (results != null && results.isValid()) {
            // Removing the listeners stops Realm from calling into this fragment after its views
            // are gone.
            results.removeAllChangeListeners();
        }
        if (parent != null && parent.isValid()) {
            parent.removeAllChangeListeners();
        }
        super.onDestroyView();
        // Cleared after super, so the next view tree is looked up afresh.
        _$_clearFindViewByIdCache();
    }

    /** Starts the select mode, with nothing selected. */
    public void startRecord() {
        selectMode = true;
        selected.clear();
        updateMode();
    }

    /** Ends the select mode and drops the selection. */
    public void stopRecord() {
        selectMode = false;
        selected.clear();
        updateMode();
    }

    public boolean isBackAllowed() {
        // The page keeps the back press while it is in select mode or has a dialog open.
        return !selectMode && !hasPendingState();
    }

    /** A dialog of the selection (delete, move) still open. */
    public boolean hasPendingState() {
        return !DisposableUtils.isUnsubscribed(pending);
    }

    public void clearPendingState() {
        DisposableUtils.unsubscribe(pending);
    }

    public void handleBack() {
        stopRecord();
    }

    /** The rows are made again, since a row takes the select mode when it is made. */
    private void updateMode() {
        View root = getView();
        if (root == null) {
            return;
        }
        _$_findCachedViewById(R.id.archive_folder_bar).setVisibility(selectMode ? View.GONE : View.VISIBLE);
        _$_findCachedViewById(R.id.archive_select_bar).setVisibility(selectMode ? View.VISIBLE : View.GONE);
        ((RecyclerView) _$_findCachedViewById(R.id.archive_list)).setAdapter(new ArchiveAdapter(this));
        updateSelection();
    }

    private void updateSelection() {
        ((TextView) _$_findCachedViewById(R.id.archive_select_count)).setText(getString(R.string.archive_selected_count, selected.size()));
        RecyclerView.Adapter<?> adapter = ((RecyclerView) _$_findCachedViewById(R.id.archive_list)).getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showFolder(long key) {
        // Picking the shown folder again does nothing. A different folder drops the selection,
        // since selected rows belong to the folder that was shown.
        if (key != folderKey) {
            folderKey = key;
            selected.clear();
            onDataChanged(this);
        }
    }

    private void toggle(T item) {
        // remove returns false when the item was not selected, so one call flips its state either
        // way.
        if (!selected.remove(item)) {
            selected.add(item);
        }
        updateSelection();
    }

    /** The saved items changed: the rows of the folder are read again. */
    static void onDataChanged(ArchiveBaseFragment<?, ?> fragment) {
        fragment.readItems();
    }

    private void readItems() {
        items.clear();
        if (results != null && results.isValid()) {
            for (T item : results) {
                ArchiveFolderChild folder = folderOf(item);
                // Items with no folder, or another folder, are left out.
                if (folder != null && folder.getKey() == folderKey) {
                    items.add(item);
                }
            }
        }
        // Keeps the selection to items that are still listed, so objects that were deleted or
        // moved away drop out.
        selected.retainAll(items);
        // A reread can happen while there is no view; the view updates are skipped then.
        if (getView() != null) {
            _$_findCachedViewById(R.id.archive_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            updateSelection();
        }
    }

    /** The folders changed: the picker lists them again and keeps the shown folder if it stays. */
    static void updateFolder(ArchiveBaseFragment<?, ?> fragment, ArchiveFolderParent parent) {
        fragment.readFolders(parent);
    }

    private void readFolders(ArchiveFolderParent parent) {
        folders.clear();
        // An invalid parent leaves the picker empty and folderKey unchanged.
        if (parent.isValid()) {
            folders.addAll(parent.getChilds());
        }
        List<String> names = new ArrayList<>();
        // Stays 0 when the shown folder is gone, so the first folder is shown instead. Example:
        // with folders A(key 1) and B(key 2) and folderKey 2, position is 1. After B is deleted,
        // position is 0 and A is shown.
        int position = 0;
        for (ArchiveFolderChild folder : folders) {
            if (folder.getKey() == folderKey) {
                position = names.size();
            }
            names.add(folder.getName());
        }
        Spinner spinner = (Spinner) _$_findCachedViewById(R.id.archive_folder_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (!folders.isEmpty()) {
            // If setSelection also fires the spinner listener, showFolder ignores the repeat
            // because the key already matches.
            spinner.setSelection(position);
            showFolder(folders.get(position).getKey());
        }
    }

    /** A long press starts the select mode with that row selected. */
    static boolean handleItemLongClick(ArchiveBaseFragment<?, ?> fragment, int position) {
        return fragment.longClick(position);
    }

    private boolean longClick(int position) {
        // Pick mode has no selection, so the long press is refused and left unconsumed;
        // NO_POSITION (-1) from a row being removed is refused too.
        if (isPickMode() || position < 0 || position >= items.size()) {
            return false;
        }
        if (!selectMode) {
            startRecord();
        }
        // Starting the mode clears the selection, so the pressed row ends up selected; a long
        // press on a selected row in select mode unselects it.
        toggle(items.get(position));
        return true;
    }

    /**
     * A tap on a row: selects it in select mode; in pick mode a voice reply's source goes back to
     * the caller.
     */
    static void onItemClick(RecyclerView.ViewHolder holder) {
        ArchiveBaseFragment<?, ?> fragment = fragmentOf(holder);
        if (fragment != null) {
            // The position is read at tap time, and click turns away NO_POSITION for a row that is
            // being removed.
            fragment.click(holder.getBindingAdapterPosition());
        }
    }

    private void click(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        T item = items.get(position);
        if (selectMode) {
            toggle(item);
        } else if (isPickMode() && item instanceof VoiceArchive) {
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ArchiveUtil.SOURCE_KEY, ((VoiceArchive) item).getSource()));
            activity.finish();
        }
    }

    /** Deletes the selection after a confirm; rows already gone are told with a toast. */
    static void deleteSelected(ArchiveBaseFragment<?, ?> fragment) {
        fragment.delete();
    }

    private void delete() {
        if (selected.isEmpty()) {
            return;
        }
        // Copied now, because the selection can change while the dialog is open.
        List<T> targets = new ArrayList<>(selected);
        pending = ConfirmDialogBuilder.with((AppCompatActivity) requireActivity())
                .customize(builder -> builder.setMessage(R.string.alert_delete))
                .positive(R.string.action_post_delete)
                .negative(android.R.string.cancel)
                .show()
                .filter(ok -> ok)
                .subscribe(ok -> {
                    Realm realm = ((RealmActivity) requireActivity()).getRealm();
                    boolean stale = false;
                    for (T item : targets) {
                        // Objects deleted elsewhere since they were selected are no longer valid.
                        // One toast covers all of them, and the valid ones are still deleted.
                        stale |= !item.isValid();
                    }
                    if (stale) {
                        ToastUtils.showToast(requireContext(), R.string.realm_in_delete);
                    }
                    if (realm != null) {
                        // executeTransaction runs here synchronously as one transaction, so all
                        // the deletions are committed together.
                        realm.executeTransaction(r -> {
                            for (T item : targets) {
                                if (item.isValid()) {
                                    item.deleteFromRealm();
                                }
                            }
                        });
                    }
                    // Select mode ends whether or not anything was deleted, including when there
                    // is no Realm.
                    stopRecord();
                });
    }

    /** Moves the selection to the folder picked in the folder dialog. */
    private void moveSelected() {
        if (selected.isEmpty()) {
            return;
        }
        List<T> targets = new ArrayList<>(selected);
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        SelectFolderView view = new SelectFolderView(activity, getFolderType());
        // The dialog opens on the folder that is currently shown.
        view.setFolderKey(folderKey);
        pending = ArchiveHelper.selectFolder(activity, true, view).subscribe(key -> {
            Realm realm = ((RealmActivity) activity).getRealm();
            // A key with no folder, or no Realm, moves nothing but still leaves select mode.
            ArchiveFolderChild folder = realm == null ? null : ArchiveFolderParent.findChild(realm, key);
            if (folder != null) {
                realm.executeTransaction(r -> {
                    for (T item : targets) {
                        // Each type has its own setter, so items of any other type stay where they
                        // are.
                        if (item instanceof PostArchive) {
                            ((PostArchive) item).setFolder(folder);
                        } else if (item instanceof VoiceArchive) {
                            ((VoiceArchive) item).setFolder(folder);
                        }
                    }
                });
            }
            stopRecord();
        });
    }

    /** Shares the selection as rows of the backup file (under its header), as text. */
    static void exportData(ArchiveBaseFragment<?, ?> fragment) {
        fragment.export();
    }

    private void export() {
        if (selected.isEmpty()) {
            return;
        }
        // A header of two escaped fields comes first. Nothing is appended between the header and
        // the rows, so any line breaks come from the mappers' output.
        StringBuilder text = new StringBuilder(CsvEscaper.escape("2")).append(',').append(CsvEscaper.escape("zenderia"));
        for (T item : selected) {
            // Anything that is not a PostArchive is cast to VoiceArchive, so a page may hold only
            // these two types.
            text.append(item instanceof PostArchive ? DocumentCsvMapper.INSTANCE.toCsvRow((PostArchive) item) : VoiceCsvMapper.INSTANCE.toCsvRow((VoiceArchive) item));
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, getString(R.string.archive_export)));
        // The selection is dropped as soon as the chooser has been started.
        stopRecord();
    }

    @Nullable
    static ArchiveFolderChild folderOf(RealmObject item) {
        if (item instanceof PostArchive) {
            return ((PostArchive) item).getFolder();
        }
        return item instanceof VoiceArchive ? ((VoiceArchive) item).getFolder() : null;
    }

    @Nullable
    static ArchiveBaseFragment<?, ?> fragmentOf(RecyclerView.ViewHolder holder) {
        // getBindingAdapter is null for a row detached from its adapter, and the instanceof test
        // turns that into a null fragment as well.
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        return adapter instanceof ArchiveAdapter ? ((ArchiveAdapter<?, ?>) adapter).fragment : null;
    }

    /** The item a row shows, or null once the row left its list. */
    @Nullable
    static RealmObject itemOf(RecyclerView.ViewHolder holder) {
        ArchiveBaseFragment<?, ?> fragment = fragmentOf(holder);
        int position = holder.getBindingAdapterPosition();
        // Guards against NO_POSITION, and against a stale position beyond a list that shrank on a
        // reread.
        return fragment == null || position < 0 || position >= fragment.items.size() ? null : fragment.items.get(position);
    }

    /** The rows of the shown folder; a selected row is shown activated. */
    static final class ArchiveAdapter<T extends RealmObject, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        final ArchiveBaseFragment<T, VH> fragment;

        ArchiveAdapter(ArchiveBaseFragment<T, VH> fragment) {
            this.fragment = fragment;
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = fragment.getViewHolderFactory().invoke(LayoutInflater.from(parent.getContext()), parent);
            // One listener per row. The position is read at each press, so a rebound row reports
            // where it is now.
            ItemLongClickListener longClick = new ItemLongClickListener(fragment);
            holder.itemView.setOnLongClickListener(v -> longClick.onItemClick(v, holder.getBindingAdapterPosition()));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Positions map straight onto items, so the adapter has to be notified after every
            // change to items, as updateSelection does.
            T item = fragment.items.get(position);
            fragment.getItemBinder().invoke(holder, item);
            holder.itemView.setActivated(fragment.selected.contains(item));
        }

        @Override
        public int getItemCount() {
            return fragment.items.size();
        }
    }
}
