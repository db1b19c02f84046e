// Stand-in for io.realm.Realm (Realm Java, whose core is native): one in-memory store per process, kept by reflection.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Managed objects are the model instances themselves, kept per class in insertion order. As in
 * Realm, a thread has one instance, counted by getDefaultInstance and close; one write transaction
 * runs at a time; change listeners are called on their thread's looper after a commit that changed
 * what they watch.
 */
public class Realm implements Closeable {
    private static final ThreadLocal<Realm> CACHE = new ThreadLocal<>();
    private static final List<Realm> OPEN = new ArrayList<>();
    private static final Map<Class<?>, List<RealmObject>> TABLES = new ConcurrentHashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();
    static volatile Realm writer;
    static volatile long version;
    // The store as it was at beginTransaction, put back by cancelTransaction.
    private static Map<Class<?>, List<RealmObject>> savedTables;
    private static Map<RealmObject, Object[]> savedRows;
    private static Map<RealmList<Object>, List<Object>> savedLists;

    private final Handler handler = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
    private final List<Watch> watches = new ArrayList<>();
    private int references;
    private boolean closed;
    private final Runnable deliverTask = this::deliver;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final class Watch {
        final Object target;
        final RealmChangeListener<Object> listener;
        Object state;

        @SuppressWarnings("unchecked")
        Watch(Object target, RealmChangeListener<?> listener) {
            this.target = target;
            this.listener = (RealmChangeListener<Object>) listener;
            this.state = state(target);
        }
    }

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        Realm realm = CACHE.get();
        if (realm == null) {
            realm = new Realm();
            CACHE.set(realm);
            synchronized (OPEN) {
                OPEN.add(realm);
            }
        }
        realm.references++;
        return realm;
    }

    /** This thread's open instance, or null. */
    static Realm current() {
        return CACHE.get();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (isInTransaction()) {
            cancelTransaction();
        }
        closed = true;
        watches.clear();
        if (CACHE.get() == this) {
            CACHE.remove();
        }
        synchronized (OPEN) {
            OPEN.remove(this);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    static void checkWrite() {
        Realm realm = CACHE.get();
        if (realm == null || writer != realm) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz, null);
    }

    public boolean isInTransaction() {
        return writer == this;
    }

    @SuppressWarnings("unchecked")
    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        WRITE.lock();
        writer = this;
        savedTables = new HashMap<>();
        savedRows = new IdentityHashMap<>();
        savedLists = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : TABLES.entrySet()) {
            savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmObject row : table.getValue()) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fields.get(i), row);
                    if (values[i] instanceof RealmList) {
                        savedLists.put((RealmList<Object>) values[i], new ArrayList<>(((RealmList<Object>) values[i]).items));
                    }
                }
                savedRows.put(row, values);
            }
        }
    }

    public void commitTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        // Plain setters may have linked unmanaged objects or lists to stored rows: store them too.
        for (List<RealmObject> table : new ArrayList<>(TABLES.values())) {
            for (RealmObject row : new ArrayList<>(table)) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmObject && !((RealmObject) value).managed) {
                        set(field, row, copy((RealmObject) value, true, new IdentityHashMap<>()));
                    } else if (value instanceof RealmList && ((RealmList<?>) value).owner != row) {
                        set(field, row, link(row, field, (RealmList<?>) value, true, new IdentityHashMap<>()));
                    }
                }
            }
        }
        endTransaction();
    }

    public void cancelTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        for (List<RealmObject> table : TABLES.values()) {
            for (RealmObject row : table) {
                row.deleted |= !savedRows.containsKey(row);
            }
        }
        TABLES.clear();
        TABLES.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> row : savedRows.entrySet()) {
            row.getKey().deleted = false;
            List<Field> fields = fields(row.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), row.getKey(), row.getValue()[i]);
            }
        }
        for (Map.Entry<RealmList<Object>, List<Object>> list : savedLists.entrySet()) {
            list.getKey().items.clear();
            list.getKey().items.addAll(list.getValue());
        }
        endTransaction();
    }

    private void endTransaction() {
        savedTables = null;
        savedRows = null;
        savedLists = null;
        writer = null;
        version++;
        WRITE.unlock();
        synchronized (OPEN) {
            for (Realm realm : OPEN) {
                realm.schedule();
            }
        }
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** The transaction runs at once; its callbacks come later on this thread's looper, as in Realm. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        Throwable failure = null;
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        }
        Throwable error = failure;
        boolean[] cancelled = {false};
        post(() -> {
            if (cancelled[0] || closed) {
                return;
            }
            if (error == null) {
                if (onSuccess != null) {
                    onSuccess.onSuccess();
                }
            } else if (onError != null) {
                onError.onError(error);
            } else {
                throw new IllegalStateException("Async transaction failed", error);
            }
        });
        return () -> cancelled[0] = true;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object, ImportFlag... flags) {
        checkWrite();
        return (E) copy(object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkWrite();
        return (E) copy(object, true, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkWrite();
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add((E) copy(object, true, done));
        }
        return copies;
    }

    /** Unmanaged deep copies, which stay as they are whatever happens to the stored rows. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            copies.add((E) detach(object, done));
        }
        return copies;
    }

    public void deleteAll() {
        checkWrite();
        for (List<RealmObject> table : TABLES.values()) {
            for (RealmObject row : table) {
                row.deleted = true;
            }
        }
        TABLES.clear();
        version++;
    }

    static List<RealmObject> table(Class<?> clazz) {
        return TABLES.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** Stores an unmanaged object and what it links to; a row with the same primary key is updated, or refused. */
    static RealmObject copy(RealmObject object, boolean update, Map<Object, Object> done) {
        if (object == null || object.managed) {
            return object;
        }
        RealmObject target = (RealmObject) done.get(object);
        if (target != null) {
            return target;
        }
        Class<?> clazz = object.getClass();
        for (Field key : fields(clazz)) {
            if (key.isAnnotationPresent(PrimaryKey.class)) {
                for (RealmObject row : table(clazz)) {
                    target = same(get(key, row), get(key, object)) ? row : target;
                }
                if (target != null && !update) {
                    throw new IllegalArgumentException("Primary key value already exists: " + get(key, object));
                }
            }
        }
        boolean created = target == null;
        if (created) {
            target = instance(clazz);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmObject) {
                value = copy((RealmObject) value, update, done);
            } else if (value instanceof RealmList) {
                value = link(target, field, (RealmList<?>) value, update, done);
            }
            set(field, target, value);
        }
        if (created) {
            target.managed = true;
            table(clazz).add(target);
        }
        version++;
        return target;
    }

    @SuppressWarnings("unchecked")
    private static RealmList<Object> link(RealmObject owner, Field field, RealmList<?> source, boolean update, Map<Object, Object> done) {
        Object current = get(field, owner);
        RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).owner == owner ? (RealmList<Object>) current : new RealmList<>();
        List<Object> rows = new ArrayList<>();
        for (Object row : source) {
            rows.add(row instanceof RealmObject ? copy((RealmObject) row, update, done) : row);
        }
        list.items.clear();
        list.items.addAll(rows);
        list.owner = owner;
        return list;
    }

    private static Object detach(Object value, Map<Object, Object> done) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object row : (RealmList<?>) value) {
                list.items.add(detach(row, done));
            }
            return list;
        }
        if (!(value instanceof RealmObject) || done.containsKey(value)) {
            return value instanceof RealmObject ? done.get(value) : value;
        }
        RealmObject copy = instance(value.getClass());
        done.put(value, copy);
        for (Field field : fields(value.getClass())) {
            set(field, copy, detach(get(field, value), done));
        }
        return copy;
    }

    /** Deletes a row; as in Realm, links to it become null and lists drop it. */
    static void deleteObject(RealmObject object) {
        checkWrite();
        table(object.getClass()).removeIf(row -> row == object);
        object.deleted = true;
        for (List<RealmObject> table : TABLES.values()) {
            for (RealmObject row : table) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value == object) {
                        set(field, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(item -> item == object);
                    }
                }
            }
        }
        version++;
    }

    private static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> type = c; type != RealmObject.class && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    /** Reads a field by its name, following links for a path such as "folder.key". */
    static Object read(Object row, String path) {
        for (String name : path.split("\\.")) {
            if (row == null) {
                return null;
            }
            row = get(field(row.getClass(), name), row);
        }
        return row;
    }

    /** Checks a field path on a model class as Realm does when a query is built. */
    static void check(Class<?> clazz, String path) {
        for (String name : path.split("\\.")) {
            clazz = field(clazz, name).getType();
        }
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    /** Integer, long and short columns hold the same kind of value, so numbers compare by value. */
    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private static Object get(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject instance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void watch(Object target, RealmChangeListener<?> listener) {
        if (handler == null) {
            throw new IllegalStateException("Realm cannot be automatically updated on a thread without a looper.");
        }
        watches.add(new Watch(target, listener));
    }

    void unwatch(Object target) {
        watches.removeIf(watch -> watch.target == target);
    }

    /** An async query loads on the next turn of the looper and then calls its listeners once. */
    void load(RealmResults<?> results) {
        post(() -> {
            results.loaded = true;
            for (Watch watch : new ArrayList<>(watches)) {
                if (watch.target == results) {
                    fire(watch);
                }
            }
        });
    }

    private void post(Runnable task) {
        if (handler != null) {
            handler.post(task);
        } else {
            task.run();
        }
    }

    private void schedule() {
        if (handler != null && !watches.isEmpty()) {
            // One delivery per turn; a flag could outlive a looper whose queue was cleared.
            handler.removeCallbacks(deliverTask);
            handler.post(deliverTask);
        }
    }

    private void deliver() {
        for (Watch watch : new ArrayList<>(watches)) {
            boolean waiting = watch.target instanceof RealmResults && !((RealmResults<?>) watch.target).loaded;
            if (!closed && watches.contains(watch) && !waiting && !state(watch.target).equals(watch.state)) {
                fire(watch);
            }
        }
    }

    private static void fire(Watch watch) {
        watch.state = state(watch.target);
        watch.listener.onChange(watch.target);
    }

    /** What a listener sees: its rows in order with their field values, or that it is no longer valid. */
    private static Object state(Object target) {
        boolean valid = target instanceof RealmObject ? ((RealmObject) target).isValid() : !(target instanceof RealmList) || ((RealmList<?>) target).isValid();
        if (!valid) {
            return Boolean.FALSE;
        }
        List<Object> state = new ArrayList<>();
        for (Object row : target instanceof RealmObject ? Collections.singletonList(target) : (List<?>) target) {
            state.add(row);
            if (row instanceof RealmObject) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    state.add(value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
                }
            }
        }
        return state;
    }
}
