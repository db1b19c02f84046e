/*
 * Function reference that passes an int restore result to the activity's onRestoreSuccess through
 * its access$ bridge. The receiver is the activity given to the constructor, and the name, owner
 * and signature describe that target for Kotlin reflection.
 */
package com.zenderia.app.archive;

final class RestoreSuccessAdapter extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    public final void restoreSuccess(int i) {
        ArchiveBackupActivity.access$onRestoreSuccess((ArchiveBackupActivity) this.receiver, i);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is read as a Number and narrowed to int, so a boxed Long 5 also arrives as
        // 5.
        restoreSuccess(((Number) obj).intValue());
        return kotlin.Unit.INSTANCE;
    }

    RestoreSuccessAdapter(ArchiveBackupActivity archiveBackupActivity) {
        super(1, archiveBackupActivity);
    }

    @Override
    public final String getName() {
        return "onRestoreSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ArchiveBackupActivity.class);
    }

    @Override
    public final String getSignature() {
        return "onRestoreSuccess(I)V";
    }
}
