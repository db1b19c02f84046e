package com.zenderia.app.read;

import android.os.Parcel;
import android.os.Parcelable;

import f.l.c_2;

import i.c.b.e_2;

@f.C(
		bv = {1, 0, 3},
		k = 1,
		d1 = "\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0015\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tJ\b\u0010\u000e\u001a\u00020\bH\u0016J\u0018\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00032\u0006\u0010\u0012\u001a\u00020\bH\u0016R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\r\u00a8\u0006\u0014",
		d2 = {"Lcom/zenderia/app/read/ReadStack;", "Landroid/os/Parcelable;", "source", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "galleryId", "", "postNumber", "", "(Ljava/lang/String;I)V", "getGalleryId", "()Ljava/lang/String;", "getPostNumber", "()I", "describeContents", "writeToParcel", "", "dest", "flags", "Companion", "app_base_productionRelease"},
		mv = {1, 1, 15}
)
public final class ReadStack implements Parcelable {

	@e_2
	private final String galleryId;
	private final int postNumber;
	public static final ReadStack.Companion Companion = new ReadStack.Companion((f.l.b.v) null);

	@c_2
	@e_2
	public static final Parcelable.Creator<ReadStack> CREATOR = new ReadStackCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@e_2
	public final String getGalleryId() {
		return this.galleryId;
	}

	public final int getPostNumber() {
		return this.postNumber;
	}

	@Override
	public void writeToParcel(@e_2 Parcel dest, int flags) {
		f.l.b.I.f(dest, "dest");
		dest.writeString(this.galleryId);
		dest.writeInt(this.postNumber);
	}

	public ReadStack(@e_2 String galleryId, int postNumber) {
		f.l.b.I.f(galleryId, "galleryId");
		this.galleryId = galleryId;
		this.postNumber = postNumber;
	}

	public ReadStack(@e_2 Parcel source) {
		this(readGalleryId(source), source.readInt());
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
