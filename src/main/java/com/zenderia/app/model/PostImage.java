package com.zenderia.app.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenderia.app.util.LinkUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = { 1, 0, 3 }, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0013\n\u0002\u0010\b\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0086\b\u0018\0 '2\u00020\u0001:\u0001'B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006B\u000f\b\u0016\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tB5\u0012\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u0003\u0012\n\b\u0002\u0010\u000b\u001a\u0004\u0018\u00010\u0003\u0012\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0003\u00a2\u0006\u0002\u0010\fJ\u000b\u0010\u0016\u001a\u0004\u0018\u00010\u0003H\u00c6\u0003J\u000b\u0010\u0017\u001a\u0004\u0018\u00010\u0003H\u00c6\u0003J\u000b\u0010\u0018\u001a\u0004\u0018\u00010\u0003H\u00c6\u0003J\u000b\u0010\u0019\u001a\u0004\u0018\u00010\u0003H\u00c6\u0003J9\u0010\u001a\u001a\u00020\u00002\n\b\u0002\u0010\n\u001a\u0004\u0018\u00010\u00032\n\b\u0002\u0010\u000b\u001a\u0004\u0018\u00010\u00032\n\b\u0002\u0010\u0002\u001a\u0004\u0018\u00010\u00032\n\b\u0002\u0010\u0005\u001a\u0004\u0018\u00010\u0003H\u00c6\u0001J\b\u0010\u001b\u001a\u00020\u001cH\u0016J\u0013\u0010\u001d\u001a\u00020\u001e2\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u00d6\u0003J\t\u0010!\u001a\u00020\u001cH\u00d6\u0001J\t\u0010\"\u001a\u00020\u0003H\u00d6\u0001J\u0018\u0010#\u001a\u00020$2\u0006\u0010%\u001a\u00020\b2\u0006\u0010&\u001a\u00020\u001cH\u0016R \u0010\u000b\u001a\u0004\u0018\u00010\u00038\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0004R \u0010\u0005\u001a\u0004\u0018\u00010\u00038\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u000e\"\u0004\b\u0011\u0010\u0004R \u0010\u0002\u001a\u0004\u0018\u00010\u00038\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u000e\"\u0004\b\u0013\u0010\u0004R \u0010\n\u001a\u0004\u0018\u00010\u00038\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u000e\"\u0004\b\u0015\u0010\u0004\u00a8\u0006(", d2 = { "Lcom/zenderia/app/model/PostImage;", "Landroid/os/Parcelable;", "path", "", "(Ljava/lang/String;)V", "clonePath", "(Ljava/lang/String;Ljava/lang/String;)V", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "result", "cause", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", "getCause", "()Ljava/lang/String;", "setCause", "getClonePath", "setClonePath", "getPath", "setPath", "getResult", "setResult", "component1", "component2", "component3", "component4", "copy", "describeContents", "", "equals", "", "other", "", "hashCode", "toString", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease" }, k = 1, mv = { 1, 1, 15 })
public final class PostImage implements Parcelable
{
    @SerializedName("result")
    @Nullable
    private String result;
    @SerializedName("cause")
    @Nullable
    private String cause;
    @SerializedName("img")
    @Nullable
    private String path;
    @SerializedName("img_clone")
    @Nullable
    private String clonePath;
    @JvmField
    @NotNull
    public static final Creator<PostImage> CREATOR;
    public static final Companion Companion;
    
    public PostImage(@Nullable final String result, @Nullable final String cause, @Nullable final String path, @Nullable final String clonePath) {
        this.result = result;
        this.cause = cause;
        this.path = path;
        this.clonePath = clonePath;
    }
    
    public final void setCause(@Nullable final String cause) {
        this.cause = cause;
    }
    
    public final void setClonePath(@Nullable final String clonePath) {
        this.clonePath = clonePath;
    }
    
    public final void setPath(@Nullable final String path) {
        this.path = path;
    }
    
    public final void setResult(@Nullable final String result) {
        this.result = result;
    }
    
    @JvmStatic
    public static final boolean isSameImage(@Nullable final String source, @NotNull final PostImage postImage, @Nullable final Map<String, String> map) {
        return PostImage.Companion.isSameImage(source, postImage, map);
    }
    
    @Nullable
    public final String getCause() {
        return this.cause;
    }
    
    @Nullable
    public final String getClonePath() {
        return this.clonePath;
    }
    
    /** The image's address (its path); the image list of the read screen. */
    @Nullable
    public final String getUrl() {
        return getPath();
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }
    
    @Nullable
    public final String getResult() {
        return this.result;
    }
    
    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        parcel.writeString(this.result);
        parcel.writeString(this.cause);
        parcel.writeString(this.path);
        parcel.writeString(this.clonePath);
    }
    
    static {
        Companion = new Companion(null);
        CREATOR = new Creator<PostImage>() {
            @NotNull
            @Override
            public PostImage createFromParcel(@NotNull final Parcel parcel) {
                return new PostImage(parcel);
            }
            
            @NotNull
            @Override
            public PostImage[] newArray(final int size) {
                return new PostImage[size];
            }
        };
    }
    
    public PostImage() {
        this(null, null, null, null, 15, null);
    }
    
    // Each bit set in mask replaces the matching argument with null
    public PostImage(final String result, final String cause, final String path, final String clonePath, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 0x1) != 0x0 ? null : result, (mask & 0x2) != 0x0 ? null : cause, (mask & 0x4) != 0x0 ? null : path, (mask & 0x8) != 0x0 ? null : clonePath);
    }
    
    public PostImage(@NotNull final String path) {
        this(null, null, null, null, 15, null);
        this.path = path;
        this.clonePath = this.path;
    }
    
    public PostImage(@NotNull final String path, @NotNull final String clonePath) {
        this(null, null, null, null, 15, null);
        this.path = path;
        this.clonePath = clonePath;
    }
    
    public PostImage(@NotNull final Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
    }
    
    // Each bit set in mask keeps the original's value for the matching argument
    public static PostImage copy$default(final PostImage image, final String result, final String cause, final String path, final String clonePath, final int mask, final Object marker) {
        return image.copy((mask & 0x1) != 0 ? image.result : result, (mask & 0x2) != 0 ? image.cause : cause, (mask & 0x4) != 0 ? image.path : path, (mask & 0x8) != 0 ? image.clonePath : clonePath);
    }
    
    @NotNull
    public final PostImage copy(@Nullable final String result, @Nullable final String cause, @Nullable final String path, @Nullable final String clonePath) {
        return new PostImage(result, cause, path, clonePath);
    }
    
    @Nullable
    public final String component1() {
        return this.result;
    }
    
    @Nullable
    public final String component2() {
        return this.cause;
    }
    
    @Nullable
    public final String component3() {
        return this.path;
    }
    
    @Nullable
    public final String component4() {
        return this.clonePath;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public boolean equals(@Nullable final Object o) {
        if (this != o) {
            if (o instanceof PostImage) {
                final PostImage postImage = (PostImage)o;
                if (Intrinsics.areEqual(this.result, postImage.result) && Intrinsics.areEqual(this.cause, postImage.cause) && Intrinsics.areEqual(this.path, postImage.path) && Intrinsics.areEqual(this.clonePath, postImage.clonePath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final String result = this.result;
        int hashCode = 0;
        int hashCode2;
        if (result != null) {
            hashCode2 = result.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        final String cause = this.cause;
        int hashCode3;
        if (cause != null) {
            hashCode3 = cause.hashCode();
        }
        else {
            hashCode3 = 0;
        }
        final String path = this.path;
        int hashCode4;
        if (path != null) {
            hashCode4 = path.hashCode();
        }
        else {
            hashCode4 = 0;
        }
        final String clonePath = this.clonePath;
        if (clonePath != null) {
            hashCode = clonePath.hashCode();
        }
        return ((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode;
    }
    
    @NotNull
    @Override
    public String toString() {
        return "PostImage(result=" + this.result + ", cause=" + this.cause + ", path=" + this.path + ", clonePath=" + this.clonePath + ")";
    }
    
    public static final class Companion
    {
        private Companion() {
        }
        
        // Bit 4 of mask replaces the map argument with null
        public static boolean isSameImage$default(final Companion companion, final String source, final PostImage second, final Map map, final int mask, final Object marker) {
            return companion.isSameImage(source, second, (mask & 4) != 0 ? null : map);
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
        
        // Reduces a matching image link to its "no" query parameter
        private final String normalizePath(final String input) {
            if (input != null) {
                try {
                    if (input.length() > 0) {
                        if (!LinkUtils.INSTANCE.getDcImgAuthorityPattern().matcher(input).matches()) {
                            return input;
                        }
                        final String queryParameter = Uri.parse(input).getQueryParameter("no");
                        if (queryParameter != null && queryParameter.length() > 0) {
                            return queryParameter;
                        }
                    }
                }
                catch (Exception ex) {
                    // falls back to the unchanged input
                }
            }
            return input;
        }
        
        @JvmStatic
        public final boolean isSameImage(@Nullable final String source, @NotNull final PostImage second, @Nullable final Map<String, String> map) {
            if (source == null) {
                return false;
            }
            String normalizedSource;
            if (map != null) {
                String cached;
                if ((cached = map.get(source)) == null) {
                    cached = this.normalizePath(source);
                    map.put(source, cached);
                }
                normalizedSource = cached;
                if (cached == null) {
                    normalizedSource = this.normalizePath(source);
                }
            }
            else {
                normalizedSource = this.normalizePath(source);
            }
            final String path = second.getPath();
            String normalizedClonePath = null;
            String normalizedPath;
            if (path != null) {
                if (map != null) {
                    if ((normalizedPath = map.get(path)) == null) {
                        normalizedPath = this.normalizePath(path);
                        map.put(path, normalizedPath);
                    }
                    String cachedPath;
                    if ((cachedPath = normalizedPath) == null) {
                        cachedPath = this.normalizePath(path);
                    }
                    normalizedPath = cachedPath;
                }
                else {
                    normalizedPath = this.normalizePath(path);
                }
            }
            else {
                normalizedPath = null;
            }
            if (Intrinsics.areEqual((Object)normalizedSource, (Object)normalizedPath)) {
                return true;
            }
            final String clonePath = second.getClonePath();
            if (clonePath != null) {
                if (map != null) {
                    if ((normalizedClonePath = map.get(clonePath)) == null) {
                        normalizedClonePath = this.normalizePath(clonePath);
                        map.put(clonePath, normalizedClonePath);
                    }
                    String cachedClonePath;
                    if ((cachedClonePath = normalizedClonePath) == null) {
                        cachedClonePath = this.normalizePath(clonePath);
                    }
                    normalizedClonePath = cachedClonePath;
                }
                else {
                    normalizedClonePath = this.normalizePath(clonePath);
                }
            }
            return Intrinsics.areEqual((Object)normalizedSource, (Object)normalizedClonePath);
        }
    }
}
