/*
 * Stores one folder entry in Realm, keyed by a nullable String id, with a name, open and hidden
 * flags, and a parentId string that points to a parent by id. The public getters and setters
 * forward to short-named accessors that touch the fields directly. url is read through its own
 * getter only.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import org.jetbrains.annotations.Nullable;

public class ArchiveFolderItem extends RealmObject {
    /**
     * String primary key; other records refer to an entry by this value, as parentId does.
     */
    @PrimaryKey
    @Nullable
    private String id;
    @Nullable
    private String name;
    private boolean open;
    private boolean hidden;
    /**
     * Holds the parent's id as plain text rather than a Realm link, so nothing makes it match an
     * existing record; a lookup by it can find nothing.
     */
    @Nullable
    private String parentId;
    /**
     * As a gallery of the directory (a child of an ArchiveFolder category): the address it opens
     * in the browser instead of its post list, and whether it is listed below the divider.
     */
    @Nullable
    private String url;
    private boolean isUnder;

    /**
     * Only injects the Realm context for proxies; with no list field here, nothing else needs a
     * starting value.
     */
    public ArchiveFolderItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Field accessors of the Realm proxy interface
    public String o() {
        return this.id;
    }

    public void m(String str) {
        this.id = str;
    }

    public String j() {
        return this.name;
    }

    public void i(String str) {
        this.name = str;
    }

    public boolean Y() {
        return this.open;
    }

    public void d(boolean z) {
        this.open = z;
    }

    public boolean P() {
        return this.hidden;
    }

    public void c(boolean z) {
        this.hidden = z;
    }

    public String M() {
        return this.parentId;
    }

    public void w(String str) {
        this.parentId = str;
    }

    @Nullable
    public String getId() {
        return o();
    }

    public void setId(@Nullable String value) {
        m(value);
    }

    @Nullable
    public String getParentId() {
        return M();
    }

    public void setParentId(@Nullable String value) {
        w(value);
    }

    @Nullable
    public String getName() {
        return j();
    }

    public void setName(@Nullable String value) {
        i(value);
    }

    public boolean isOpen() {
        return Y();
    }

    public void setOpen(boolean value) {
        d(value);
    }

    public boolean isHidden() {
        return P();
    }

    public void setHidden(boolean value) {
        c(value);
    }

    @Nullable
    public String getUrl() {
        // Reads the field itself, while the other getters go through the short-named accessor
        // methods.
        return url;
    }
}
