package com.zenderia.app.read;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata(
		bv = {1, 0, 3},
		k = 1,
		d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0015\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u000e\u001a\u00020\bH\u0016J\u0018\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00032\u0006\u0010\u0012\u001a\u00020\bH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0014",
		d2 = {"Lcom/zenderia/app/read/ReadStack;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "galleryId", "", "postNumber", "", "(Ljava/lang/String;I)V", "getGalleryId", "()Ljava/lang/String;", "getPostNumber", "()I", "describeContents", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease"},
		mv = {1, 1, 15}
)
public final class ReadStack implements Parcelable {

	@NotNull
	private final String galleryId;
	private final int postNumber;
	public static final ReadStack.Companion Companion = new ReadStack.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

	@JvmField
	@NotNull
	public static final Parcelable.Creator<ReadStack> CREATOR = new ReadStackCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@NotNull
	public final String getGalleryId() {
		return this.galleryId;
	}

	public final int getPostNumber() {
		return this.postNumber;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dest, "dest");
		dest.writeString(this.galleryId);
		dest.writeInt(this.postNumber);
	}

	public ReadStack(@NotNull String galleryId, int postNumber) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(galleryId, "galleryId");
		this.galleryId = galleryId;
		this.postNumber = postNumber;
	}

	public ReadStack(@NotNull Parcel source) {
		this(readGalleryId(source), source.readInt());
	}

	// Reads the gallery id first, falling back to an empty string.
	private static String readGalleryId(Parcel source) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(source, "source");
		String galleryId = source.readString();
		return galleryId == null ? "" : galleryId;
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this();
		}
	}
}
