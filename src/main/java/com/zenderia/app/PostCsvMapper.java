package com.zenderia.app;

import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.PostArchive;

import rx.functions.Func1;

final class PostCsvMapper<T, R> implements Func1 {
    public static final PostCsvMapper INSTANCE = new PostCsvMapper<>();

    @Override
    public Object call(Object obj) {
        return toCsvRow((PostArchive) obj);
    }

    // One CSV line per archived post; the last column marks the entry kind.
    public final StringBuilder toCsvRow(PostArchive archive) {
        // Each row begins with a newline, so rows can follow a header or the previous row
        // directly. There are eight columns: gallery id, gallery name, post number, subject,
        // writer, date, folder and the kind marker.
        StringBuilder builder = new StringBuilder("\n").append(CsvEscaper.escape(archive.getGalleryId())).append(',');
        String galleryName = archive.getGalleryName();
        StringBuilder row = builder.append(CsvEscaper.escape(galleryName == null ? "" : galleryName)).append(',')
                .append(CsvEscaper.escape(String.valueOf(archive.getPostNumber()))).append(',')
                .append(CsvEscaper.escape(archive.getSubject())).append(',')
                .append(CsvEscaper.escape(archive.getWriteUserName())).append(',')
                .append(CsvEscaper.escape(archive.getDate())).append(',');
        ArchiveFolderChild folder = archive.getFolder();
        String folderName;
        if (folder == null || (folderName = folder.getName()) == null) {
            folderName = "";
        }
        // "p" marks post rows; CommentCsvMapper ends its rows with "v" instead.
        return row.append(CsvEscaper.escape(folderName)).append(',').append(CsvEscaper.escape("p"));
    }
}
