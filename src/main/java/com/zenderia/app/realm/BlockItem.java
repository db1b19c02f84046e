/*
 * Holds one nullable string entry in a block list. The field is indexed, and Block's matching code
 * queries it by equality on the name "value", so renaming it breaks those queries.
 */
package com.zenderia.app.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;

public class BlockItem extends RealmObject {
    @Index
    @org.jetbrains.annotations.Nullable
    private String value;

    @org.jetbrains.annotations.Nullable
    public String getValue() {
        return this.value;
    }

    public void setValue(@org.jetbrains.annotations.Nullable String value) {
        this.value = value;
    }
}
