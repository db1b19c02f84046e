// Stand-in for io.realm.ImportFlag (Realm Java); the in-memory store has no use for the flag.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
