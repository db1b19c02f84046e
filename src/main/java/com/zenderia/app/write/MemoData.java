/*
 * Holds memo texts, files, a SparseIntArray of indexes, a YouTube flag and a text length in final
 * fields, all set in one step. Callers read them through getters or the positional componentN
 * accessors. They derive altered instances with copy or copy$default, and compare instances by
 * value over all five fields through equals and hashCode.
 */
package com.zenderia.app.write;

import android.util.SparseIntArray;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.List;

public final class MemoData {
    @NotNull
    private final List<String> memos;
    @NotNull
    private final List<File> files;
    @NotNull
    private final SparseIntArray detailIndexes;
    private final boolean existsYoutube;
    private final int textLength;

    /**
     * Throws on a null list or array before any field is set. textLength gets no range check, so
     * any int, negative included, is kept.
     */
    public MemoData(@NotNull List<String> memos, @NotNull List<? extends File> files, @NotNull SparseIntArray detailIndexes, boolean existsYoutube, int textLength) {
        Intrinsics.checkParameterIsNotNull(memos, "memos");
        Intrinsics.checkParameterIsNotNull(files, "files");
        Intrinsics.checkParameterIsNotNull(detailIndexes, "detailIndexes");
        this.memos = memos;
        // Only the declared element type changes here. The caller's list object itself is stored,
        // so later changes to it show through this holder.
        this.files = (List<File>) files;
        this.detailIndexes = detailIndexes;
        this.existsYoutube = existsYoutube;
        this.textLength = textLength;
    }

    @NotNull
    public final List<String> getMemos() {
        return memos;
    }

    @NotNull
    public final List<File> getFiles() {
        return files;
    }

    @NotNull
    public final SparseIntArray getDetailIndexes() {
        return detailIndexes;
    }

    public final boolean isExistsYoutube() {
        return existsYoutube;
    }

    public final int getTextLength() {
        return textLength;
    }

    @NotNull
    public final MemoData copy(@NotNull List<String> memos, @NotNull List<? extends File> files, @NotNull SparseIntArray detailIndexes, boolean existsYoutube, int textLength) {
        Intrinsics.checkParameterIsNotNull(memos, "memos");
        Intrinsics.checkParameterIsNotNull(files, "files");
        Intrinsics.checkParameterIsNotNull(detailIndexes, "detailIndexes");
        return new MemoData(memos, files, detailIndexes, existsYoutube, textLength);
    }

    // Each set bit of mask takes the current value in place of the given one.
    public static MemoData copy$default(MemoData memoData, List memos, List files, SparseIntArray detailIndexes, boolean existsYoutube, int textLength, int mask, Object marker) {
        // Bit 1 is memos, 2 is files, 4 is detailIndexes, 8 is existsYoutube and 16 is textLength.
        // For example, mask 17 keeps the current memos and textLength and takes the given files,
        // indexes and flag.
        if ((mask & 1) != 0) {
            memos = memoData.memos;
        }
        if ((mask & 2) != 0) {
            files = memoData.files;
        }
        List newFiles = files;
        if ((mask & 4) != 0) {
            detailIndexes = memoData.detailIndexes;
        }
        SparseIntArray newDetailIndexes = detailIndexes;
        if ((mask & 8) != 0) {
            existsYoutube = memoData.existsYoutube;
        }
        boolean newExistsYoutube = existsYoutube;
        if ((mask & 16) != 0) {
            textLength = memoData.textLength;
        }
        // copy is called on memoData whatever the mask, so memoData must not be null.
        return memoData.copy(memos, newFiles, newDetailIndexes, newExistsYoutube, textLength);
    }

    /**
     * The positional accessors follow constructor order, so a caller unpacking by position gets
     * memos, files, detailIndexes, existsYoutube and textLength in that sequence.
     */
    @NotNull
    public final List<String> component1() {
        return memos;
    }

    @NotNull
    public final List<File> component2() {
        return files;
    }

    @NotNull
    public final SparseIntArray component3() {
        return detailIndexes;
    }

    public final boolean component4() {
        return existsYoutube;
    }

    public final int component5() {
        return textLength;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoData)) {
            return false;
        }
        MemoData memoData = (MemoData) obj;
        // Lists compare element by element through their own equals, while the flag and the length
        // compare as primitives. Two holders built from distinct but equal lists are therefore
        // equal.
        return Intrinsics.areEqual(this.memos, memoData.memos) && Intrinsics.areEqual(this.files, memoData.files) && Intrinsics.areEqual(this.detailIndexes, memoData.detailIndexes) && this.existsYoutube == memoData.existsYoutube && this.textLength == memoData.textLength;
    }

    @Override
    public int hashCode() {
        List<String> list = this.memos;
        int detailIndexesHash = 0;
        // Folds each field's hash in with a factor of 31, in constructor order. For example, empty
        // lists hash to 1, so empty memos and files give (1*31+1)*31 = 992 before the array's hash
        // is added. The flag then adds 1 or 0, and textLength is added last.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        List<File> list2 = this.files;
        int hashCode2 = (hashCode + (list2 != null ? list2.hashCode() : 0)) * 31;
        SparseIntArray sparseIntArray = this.detailIndexes;
        if (sparseIntArray != null) {
            detailIndexesHash = sparseIntArray.hashCode();
        }
        int result = (hashCode2 + detailIndexesHash) * 31;
        boolean existsYoutube = this.existsYoutube;
        return ((result + (existsYoutube ? 1 : 0)) * 31) + this.textLength;
    }

    @Override
    @NotNull
    public String toString() {
        return "MemoData(memos=" + this.memos + ", files=" + this.files + ", detailIndexes=" + this.detailIndexes + ", existsYoutube=" + this.existsYoutube + ", textLength=" + this.textLength + ")";
    }
}
