package com.zenderia.app;

import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.VoiceArchive;

import rx.functions.Func1;

/**
 * Writes a VoiceArchive as one CSV row of ten columns: gallery id, gallery name, post number,
 * subject, writer, date, folder, source, memo and the kind marker.
 */
final class CommentCsvMapper<T, R> implements Func1 {
    public static final CommentCsvMapper INSTANCE = new CommentCsvMapper<>();

    @Override
    public Object call(Object obj) {
        return toCsvRow((VoiceArchive) obj);
    }

    // One CSV line per archived entry; the last column marks the entry kind.
    public final StringBuilder toCsvRow(VoiceArchive archive) {
        // The leading newline lets rows follow a header or the previous row directly.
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
        StringBuilder rowWithFolder = row.append(CsvEscaper.escape(folderName)).append(',')
                .append(CsvEscaper.escape(archive.getSource())).append(',');
        String memo = archive.getMemo();
        // "v" sets these rows apart from PostCsvMapper's "p" rows. Gallery name, folder name and
        // memo fall back to empty; the source is escaped as returned.
        return rowWithFolder.append(CsvEscaper.escape(memo == null ? "" : memo)).append(',').append(CsvEscaper.escape("v"));
    }
}
