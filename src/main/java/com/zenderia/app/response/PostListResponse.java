package com.zenderia.app.response;

import com.zenderia.app.util.GsonRule;

import com.google.gson.annotations.SerializedName;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\b\u0018\0 \u001f2\u00020\u0001:\u0001\u001fB\u0005\u00a2\u0006\u0002\u0010\u0002R$\u0010\u0005\u001a\u0004\u0018\u00010\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R0\u0010\n\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\b2\u000e\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\t\u0018\u00010\b8\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001e\u0010\r\u001a\u00020\u000e8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000f\"\u0004\b\u0010\u0010\u0011R&\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\f\"\u0004\b\u0015\u0010\u0016R\u001e\u0010\u0017\u001a\u00020\u00188\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR$\u0010\u001d\u001a\u0004\u0018\u00010\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u00048\u0006@BX\u0087\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u001e\u0010\u0007\u00a8\u0006 ", d2 = {"Lcom/zenderia/app/response/PostListResponse;",
        "", "()V", "<set-?>", "", "cause", "getCause", "()Ljava/lang/String;", "",
        "Lcom/zenderia/app/response/GalleryInfo;", "galleryInfo", "getGalleryInfo", "()Ljava/util/List;",
        "isConfirmNotAllow", "", "()Z", "setConfirmNotAllow", "(Z)V", "list", "Lcom/zenderia/app/response/PostItem;",
        "getList", "setList", "(Ljava/util/List;)V", "originalSize", "", "getOriginalSize", "()I", "setOriginalSize",
        "(I)V", "result", "getResult", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class PostListResponse {

  public static final PostListResponse.Companion Companion = new PostListResponse.Companion((DefaultConstructorMarker)null);

  @SerializedName("result")
  @Nullable
  private String result;

  @SerializedName("cause")
  @Nullable
  private String cause;

  @SerializedName("gall_list")
  @Nullable
  private List<PostItem> list;

  @SerializedName("gall_info")
  @Nullable
  private List<GalleryInfo> galleryInfo;

  @SerializedName("is_confirm_id")
  private boolean isConfirmNotAllow;

  @GsonRule.Exclude
  private int originalSize;

  public static final List access$getGalleryInfo$p(PostListResponse response) {
    return response.galleryInfo;
  }

  public static final void access$setGalleryInfo$p(PostListResponse response, List galleryInfo) {
    response.galleryInfo = galleryInfo;
  }

  @JvmStatic
  @Nullable
  public static final GalleryInfo getFirstGalleryInfo(@NotNull PostListResponse response) {
    return Companion.getFirstGalleryInfo(response);
  }

  @Nullable
  public final String getResult() {
    return this.result;
  }

  @Nullable
  public final String getCause() {
    return this.cause;
  }

  @Nullable
  public final List<PostItem> getList() {
    return this.list;
  }

  public final void setList(@Nullable List<PostItem> list) {
    this.list = list;
  }

  @Nullable
  public final List<GalleryInfo> getGalleryInfo() {
    return this.galleryInfo;
  }

  public final boolean isConfirmNotAllow() {
    return this.isConfirmNotAllow;
  }

  public final void setConfirmNotAllow(boolean isConfirmNotAllow) {
    this.isConfirmNotAllow = isConfirmNotAllow;
  }

  public final int getOriginalSize() {
    return this.originalSize;
  }

  public final void setOriginalSize(int originalSize) {
    this.originalSize = originalSize;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @JvmStatic
    @Nullable
    public final GalleryInfo getFirstGalleryInfo(@NotNull PostListResponse response) {
      Intrinsics.checkParameterIsNotNull(response, "response");
      List<GalleryInfo> galleryInfoList = response.getGalleryInfo();
      return galleryInfoList != null ? CollectionsKt.firstOrNull(galleryInfoList) : null;
    }
  }
}
