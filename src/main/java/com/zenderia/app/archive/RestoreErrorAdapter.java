/*
 * Function reference that sends a restore error to the activity's onRestoreError through its
 * access$ bridge, so an Rx error callback can reach that method. The receiver is the activity
 * given to the constructor, and getName, getOwner and getSignature describe that target for Kotlin
 * reflection.
 */
package com.zenderia.app.archive;

final class RestoreErrorAdapter extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public final void restoreError(@org.jetbrains.annotations.NotNull Throwable th) {
        ArchiveBackupActivity.access$onRestoreError((ArchiveBackupActivity) this.receiver, th);
    }

    @Override
    public Object invoke(Object obj) {
        restoreError((Throwable) obj);
        // Unit is returned because the target method returns nothing.
        return kotlin.Unit.INSTANCE;
    }

    RestoreErrorAdapter(ArchiveBackupActivity archiveBackupActivity) {
        super(1, archiveBackupActivity);
    }

    @Override
    public final String getName() {
        return "onRestoreError";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ArchiveBackupActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onRestoreError(Ljava/lang/Throwable;)V";
    }
}
