package com.zenderia.app.read;

import android.os.Parcel;
import android.os.Parcelable;

import f.l.c_2;

import i.c.b.e_2;
import i.c.b.f_2;

@f.C(
		bv = {1, 0, 3},
		k = 1,
		d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\r\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B3\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\b\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u0012\b\u0010\b\u001a\u0004\u0018\u00010\u0006\u0012\u0006\u0010\t\u001a\u00020\n\u0012\b\b\u0002\u0010\u000b\u001a\u00020\n\u00a2\u0006\u0002\u0010\fJ\b\u0010\u0016\u001a\u00020\nH\u0016J\u0018\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\nH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000eR\u0013\u0010\u0007\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u000eR\u0011\u0010\t\u001a\u00020\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0011R\u0013\u0010\b\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u000eR\u001a\u0010\u000b\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0011\"\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001c",
		d2 = {"Lcom/zenderia/app/read/ReadResult;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "galleryId", "", "galleryName", "postSubject", "postNumber", "", "state", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;II)V", "getGalleryId", "()Ljava/lang/String;", "getGalleryName", "getPostNumber", "()I", "getPostSubject", "getState", "setState", "(I)V", "describeContents", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease"},
		mv = {1, 1, 15}
)
public final class ReadResult implements Parcelable {

	public static final int STATE_IDLE = 0;
	public static final int STATE_DONE = 1;

	@e_2
	private final String galleryId;

	@f_2
	private final String galleryName;

	@f_2
	private final String postSubject;

	private final int postNumber;

	private int state;

	public static final ReadResult.Companion Companion = new ReadResult.Companion((f.l.b.v) null);

	@c_2
	@e_2
	public static final Parcelable.Creator<ReadResult> CREATOR = new ReadResultCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@e_2
	public final String getGalleryId() {
		return this.galleryId;
	}

	@f_2
	public final String getGalleryName() {
		return this.galleryName;
	}

	public final int getPostNumber() {
		return this.postNumber;
	}

	@f_2
	public final String getPostSubject() {
		return this.postSubject;
	}

	public final int getState() {
		return this.state;
	}

	@Override
	public void writeToParcel(@e_2 Parcel dest, int flags) {
		f.l.b.I.f(dest, "dest");
		dest.writeString(this.galleryId);
		dest.writeString(this.galleryName);
		dest.writeString(this.postSubject);
		dest.writeInt(this.postNumber);
		dest.writeInt(this.state);
	}

	public ReadResult(@e_2 String galleryId, @f_2 String galleryName, @f_2 String postSubject, int postNumber, int state) {
		f.l.b.I.f(galleryId, "galleryId");
		this.galleryId = galleryId;
		this.galleryName = galleryName;
		this.postSubject = postSubject;
		this.postNumber = postNumber;
		this.state = state;
	}

	public ReadResult(String galleryId, String galleryName, String postSubject, int postNumber, int state, int mask, f.l.b.v marker) {
		this(galleryId, galleryName, postSubject, postNumber, (mask & 0x10) != 0 ? 0 : state);
	}

	public final void setState(int state) {
		this.state = state;
	}

	public ReadResult(@e_2 Parcel source) {
		this(readGalleryId(source), source.readString(), source.readString(), source.readInt(), source.readInt());
	}

	// Reads the gallery id first, falling back to an empty string.
	private static String readGalleryId(Parcel source) {
		f.l.b.I.f(source, "source");
		String galleryId = source.readString();
		return galleryId == null ? "" : galleryId;
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(f.l.b.v marker) {
			this();
		}
	}
}
