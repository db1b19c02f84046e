package com.zenderia.app.list;

import com.zenderia.app.response.PostItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010!\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001:\u0001'B\u0005\u00a2\u0006\u0002\u0010\u0002J,\u0010\u001a\u001a\u00020\u001b2\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00110\u001d2\u0006\u0010\u001e\u001a\u00020\u00042\u0006\u0010\u001f\u001a\u00020\u00042\u0006\u0010 \u001a\u00020\bJ\u0006\u0010!\u001a\u00020\"J\u000e\u0010#\u001a\u00020\u00112\u0006\u0010$\u001a\u00020\u0004J\u000e\u0010%\u001a\u00020\u00042\u0006\u0010&\u001a\u00020\u0004R\u0011\u0010\u0003\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0005\u0010\u0006R\u001a\u0010\u0007\u001a\u00020\bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\t\u0010\n\"\u0004\b\u000b\u0010\fR\u001e\u0010\u000e\u001a\u00020\u00042\u0006\u0010\r\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0006R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00110\u0013X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001e\u0010\u0015\u001a\u00020\u00042\u0006\u0010\r\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\u0006R\u000e\u0010\u0017\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006(", d2 = {"Lcom/zenderia/app/list/PostListItems;", "", "()V", "count", "", "getCount", "()I", "done", "", "getDone", "()Z", "setDone", "(Z)V", "<set-?>", "firstPage", "getFirstPage", "itemLoadMore", "Lcom/zenderia/app/response/PostItem;", "items", "", "itemsCount", "lastPage", "getLastPage", "lastPageItemCount", "pageCount", "showMore", "addItems", "Lcom/zenderia/app/list/PostListItems$ChangeResult;", "list", "", "inputPage", "inputCount", "inputDone", "clear", "", "getItem", "position", "getPageOfPostNumber", "postNumber", "ChangeResult", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class PostListItems {

    private final PostItem itemLoadMore = new PostItem(3, 0);
    private final List<PostItem> items = new ArrayList<>();
    private int itemsCount;
    private int firstPage;
    private int lastPage;
    private int pageCount;
    private int lastPageItemCount = 30;
    private boolean done;
    private boolean showMore;

    public final void setDone(boolean done) {
        this.done = done;
    }

    public final int getPageOfPostNumber(int postNumber) {
        Iterator<PostItem> iterator = this.items.iterator();

        PostItem found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
        } while (found.getPostNumber() != postNumber);

        int page;
        if (found != null) {
            page = found.getPage();
        } else {
            page = -1;
        }

        return page;
    }

    public final boolean getDone() {
        return this.done;
    }

    public final int getFirstPage() {
        return this.firstPage;
    }

    public final int getLastPage() {
        return this.lastPage;
    }

    @NotNull
    public final PostListItems.ChangeResult addItems(@NotNull List<PostItem> list, int inputPage, int inputCount, boolean inputDone) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (this.firstPage == 0) {
            this.firstPage = inputPage;
        }

        this.lastPage = inputPage;
        int count;
        if (inputPage > 1) {
            count = inputCount;
        } else {
            count = Math.max(inputCount, 1);
        }

        this.done = inputDone || count <= 0;
        Iterator<PostItem> itemsIterator = list.iterator();

        int index = -1;
        while (itemsIterator.hasNext()) {
            PostItem item = itemsIterator.next();
            // a page header item starts a new section after every 30 posts
            if (this.lastPageItemCount >= 30) {
                index = this.pageCount + this.firstPage;
                int type;
                if (index % 2 == 0) {
                    type = 2;
                } else {
                    type = 1;
                }

                this.lastPageItemCount = 0;
                this.items.add(new PostItem(type, index));
                ++this.pageCount;
            }

            if (index < 0) {
                index = this.firstPage + this.pageCount - 1;
            }

            item.setPage(index);
            this.items.add(item);
            ++this.lastPageItemCount;
        }

        if (this.itemsCount == 0) {
            this.showMore = this.done ^ true;
        }

        int previousCount = this.itemsCount;
        this.itemsCount = this.items.size();

        return new PostListItems.ChangeResult(previousCount, this.itemsCount - previousCount, this.itemsCount);
    }

    public final int getCount() {
        int count = this.itemsCount;
        int extra;
        if (this.showMore) {
            extra = 1;
        } else {
            extra = 0;
        }

        return count + extra;
    }

    public final void clear() {
        this.items.clear();
        this.itemsCount = 0;
        this.done = false;
        this.firstPage = 0;
        this.pageCount = 0;
        this.lastPageItemCount = 30;
        this.showMore = false;
    }

    @NotNull
    public final PostItem getItem(int position) {
        return position >= this.itemsCount ? this.itemLoadMore : (PostItem)this.items.get(position);
    }

    public static final class ChangeResult {

        private final int startPosition;

        private final int changeCount;

        private final int totalCount;

        @NotNull
        public final PostListItems.ChangeResult copy(int startPosition, int changeCount, int totalCount) {
            return new PostListItems.ChangeResult(startPosition, changeCount, totalCount);
        }

        public static PostListItems.ChangeResult copy$default(PostListItems.ChangeResult result, int startPosition, int changeCount, int totalCount, int mask, Object unused) {
            if ((mask & 1) != 0) {
                startPosition = result.startPosition;
            }

            if ((mask & 2) != 0) {
                changeCount = result.changeCount;
            }

            if ((mask & 4) != 0) {
                totalCount = result.totalCount;
            }

            return result.copy(startPosition, changeCount, totalCount);
        }

        public final int getStartPosition() {
            return this.startPosition;
        }

        public final int getChangeCount() {
            return this.changeCount;
        }

        public final int getTotalCount() {
            return this.totalCount;
        }

        public ChangeResult(int startPosition, int changeCount, int totalCount) {
            this.startPosition = startPosition;
            this.changeCount = changeCount;
            this.totalCount = totalCount;
        }

        public final int component1() {
            return this.startPosition;
        }

        public final int component2() {
            return this.changeCount;
        }

        public final int component3() {
            return this.totalCount;
        }

        @Override
        @NotNull
        public String toString() {
            return "ChangeResult(startPosition=" + this.startPosition + ", changeCount=" + this.changeCount + ", totalCount=" + this.totalCount + ")";
        }

        @Override
        public int hashCode() {
            int result = this.startPosition * 31;
            int change = this.changeCount;
            return (result + change) * 31 + this.totalCount;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this != other) {
                if (other instanceof PostListItems.ChangeResult) {
                    PostListItems.ChangeResult that = (PostListItems.ChangeResult)other;
                    if (this.startPosition == that.startPosition && this.changeCount == that.changeCount && this.totalCount == that.totalCount) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
