package com.zenderia.app.read;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(
		bv = {1, 0, 3},
		k = 1,
		d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\r\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B3\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\b\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\t\u001a\u00020\n\u0012\b\b\u0002\u0010\u000b\u001a\u00020\n\u00a2\u0006\u0002\u0010\fJ\b\u0010\u0016\u001a\u00020\nH\u0016J\u0018\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\nH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0013\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u000eR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0013\u0010\b\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000eR\u001a\u0010\u000b\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0011\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001c",
		d2 = {"Lcom/zenderia/app/read/ReadResult;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "galleryId", "", "galleryName", "postSubject", "postNumber", "", "state", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;II)V", "getGalleryId", "()Ljava/lang/String;", "getGalleryName", "getPostNumber", "()I", "getPostSubject", "getState", "setState", "(I)V", "describeContents", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease"},
		mv = {1, 1, 15}
)
public final class ReadResult implements Parcelable {

	public static final int STATE_IDLE = 0;
	public static final int STATE_DONE = 1;

	@NotNull
	private final String galleryId;

	@Nullable
	private final String galleryName;

	@Nullable
	private final String postSubject;

	private final int postNumber;

	private int state;

	public static final ReadResult.Companion Companion = new ReadResult.Companion((kotlin.jvm.internal.DefaultConstructorMarker) null);

	@JvmField
	@NotNull
	public static final Parcelable.Creator<ReadResult> CREATOR = new ReadResultCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@NotNull
	public final String getGalleryId() {
		return this.galleryId;
	}

	@Nullable
	public final String getGalleryName() {
		return this.galleryName;
	}

	public final int getPostNumber() {
		return this.postNumber;
	}

	@Nullable
	public final String getPostSubject() {
		return this.postSubject;
	}

	public final int getState() {
		return this.state;
	}

	@Override
	public void writeToParcel(@NotNull Parcel dest, int flags) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(dest, "dest");
		dest.writeString(this.galleryId);
		dest.writeString(this.galleryName);
		dest.writeString(this.postSubject);
		dest.writeInt(this.postNumber);
		dest.writeInt(this.state);
	}

	public ReadResult(@NotNull String galleryId, @Nullable String galleryName, @Nullable String postSubject, int postNumber, int state) {
		kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(galleryId, "galleryId");
		this.galleryId = galleryId;
		this.galleryName = galleryName;
		this.postSubject = postSubject;
		this.postNumber = postNumber;
		this.state = state;
	}

	public ReadResult(String galleryId, String galleryName, String postSubject, int postNumber, int state, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
		this(galleryId, galleryName, postSubject, postNumber, (mask & 0x10) != 0 ? 0 : state);
	}

	public final void setState(int state) {
		this.state = state;
	}

	public ReadResult(@NotNull Parcel source) {
		this(readGalleryId(source), source.readString(), source.readString(), source.readInt(), source.readInt());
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
