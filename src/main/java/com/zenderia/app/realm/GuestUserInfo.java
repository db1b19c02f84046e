package com.zenderia.app.realm;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmObject;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u000f\b\u0016\u0018\0 \u00182\u00020\u0001:\u0001\u0018B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001c\u0010\t\u001a\u0004\u0018\u00010\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u001c\u0010\u000f\u001a\u0004\u0018\u00010\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\f\"\u0004\b\u0011\u0010\u000eR\u001c\u0010\u0012\u001a\u0004\u0018\u00010\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\f\"\u0004\b\u0014\u0010\u000eR\u001c\u0010\u0015\u001a\u0004\u0018\u00010\nX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\f\"\u0004\b\u0017\u0010\u000e\u00a8\u0006\u0019", d2 = {"Lcom/zenderia/app/realm/GuestUserInfo;", "Lio/realm/RealmObject;", "()V", "enabled", "", "getEnabled", "()Z", "setEnabled", "(Z)V", "name", "", "getName", "()Ljava/lang/String;", "setName", "(Ljava/lang/String;)V", "pw", "getPw", "setPw", "secondName", "getSecondName", "setSecondName", "secondPw", "getSecondPw", "setSecondPw", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public class GuestUserInfo extends RealmObject {
    public static final com.zenderia.app.realm.GuestUserInfo.Companion Companion = new com.zenderia.app.realm.GuestUserInfo.Companion(null);
    @org.jetbrains.annotations.Nullable
    private String name;
    @org.jetbrains.annotations.Nullable
    private String pw;
    @org.jetbrains.annotations.Nullable
    private String secondName;
    @org.jetbrains.annotations.Nullable
    private String secondPw;
    private boolean enabled;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /** Stores the given values as the second name and password, joining a running transaction if there is one. */
        @JvmStatic
        public final void saveCredentials(@org.jetbrains.annotations.Nullable String name, @org.jetbrains.annotations.Nullable String pw) {
            try (Realm realm = Realm.getDefaultInstance()) {
                if (realm.isInTransaction()) {
                    GuestUserInfo userInfo = realm.where(GuestUserInfo.class).findFirst();
                    try {
                        if (userInfo == null) {
                            GuestUserInfo created = new GuestUserInfo();
                            created.setSecondName(name);
                            created.setSecondPw(pw);
                            realm.copyToRealm(created, new ImportFlag[0]);
                        } else {
                            userInfo.setSecondName(name);
                            userInfo.setSecondPw(pw);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    realm.beginTransaction();
                    try {
                        GuestUserInfo userInfo2 = realm.where(GuestUserInfo.class).findFirst();
                        try {
                            if (userInfo2 == null) {
                                GuestUserInfo created2 = new GuestUserInfo();
                                created2.setSecondName(name);
                                created2.setSecondPw(pw);
                                realm.copyToRealm(created2, new ImportFlag[0]);
                            } else {
                                userInfo2.setSecondName(name);
                                userInfo2.setSecondPw(pw);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        realm.commitTransaction();
                    } catch (Throwable t) {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        throw t;
                    }
                }
            }
        }

        @NotNull
        @JvmStatic
        public final GuestUserInfo getInstance(@NotNull Realm realm) {
            GuestUserInfo result = realm.where(GuestUserInfo.class).findFirst();
            if (result == null) {
                realm.beginTransaction();
                result = realm.copyToRealm(new GuestUserInfo(), new ImportFlag[0]);
                realm.commitTransaction();
            }
            return result;
        }
    }

    @org.jetbrains.annotations.Nullable
    public String getName() {
        return this.name;
    }

    public void setName(@org.jetbrains.annotations.Nullable String name) {
        this.name = name;
    }

    @org.jetbrains.annotations.Nullable
    public String getPw() {
        return this.pw;
    }

    public void setPw(@org.jetbrains.annotations.Nullable String pw) {
        this.pw = pw;
    }

    @org.jetbrains.annotations.Nullable
    public String getSecondName() {
        return this.secondName;
    }

    public void setSecondName(@org.jetbrains.annotations.Nullable String secondName) {
        this.secondName = secondName;
    }

    @org.jetbrains.annotations.Nullable
    public String getSecondPw() {
        return this.secondPw;
    }

    public void setSecondPw(@org.jetbrains.annotations.Nullable String secondPw) {
        this.secondPw = secondPw;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @NotNull
    @JvmStatic
    public static final GuestUserInfo getInstance(@NotNull Realm realm) {
        return Companion.getInstance(realm);
    }

    @JvmStatic
    public static final void saveCredentials(@org.jetbrains.annotations.Nullable String name, @org.jetbrains.annotations.Nullable String pw) {
        Companion.saveCredentials(name, pw);
    }
}
