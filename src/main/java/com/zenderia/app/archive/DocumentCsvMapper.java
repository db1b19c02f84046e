/*
 * Rx mapping function, shared through INSTANCE, that turns one PostArchive into a CSV row. The row
 * holds eight fields in order: gallery id, gallery name, post number, subject, writer name, date,
 * folder name and the type marker "p", each passed through CsvEscaper.
 */
package com.zenderia.app.archive;

import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.PostArchive;

final class DocumentCsvMapper<T, R> implements rx.functions.Func1 {

    public static final DocumentCsvMapper INSTANCE = new DocumentCsvMapper();

    @Override
    public Object call(Object item) {
        return toCsvRow((PostArchive) item);
    }

    public final StringBuilder toCsvRow(PostArchive item) {
        // Each row begins with a newline rather than ending with one, so rows can be appended
        // directly after a header line.
        StringBuilder row = new StringBuilder("\n");
        String galleryId = item.getGalleryId();
        row = row.append(CsvEscaper.escape(galleryId == null ? "" : galleryId)).append(',')
                .append(CsvEscaper.escape(item.getGalleryName())).append(',')
                .append(CsvEscaper.escape(String.valueOf(item.getPostNumber()))).append(',')
                .append(CsvEscaper.escape(item.getSubject())).append(',')
                .append(CsvEscaper.escape(item.getWriteUserName())).append(',').append(CsvEscaper.escape(item.getDate())).append(',');
        ArchiveFolderChild folder = item.getFolder();
        String folderName;
        // A missing folder, or a folder with a null name, becomes an empty field, so every row
        // keeps all eight columns.
        if (folder == null || (folderName = folder.getName()) == null) {
            folderName = "";
        }

        return row.append(CsvEscaper.escape(folderName)).append(',').append(CsvEscaper.escape("p"));
    }

    DocumentCsvMapper() {
    }
}
