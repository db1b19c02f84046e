/*
 * Rx mapping function, shared through INSTANCE, that turns one VoiceArchive into a CSV row with
 * ten fields. The first seven follow the same order as document rows: gallery id, gallery name,
 * post number, subject, writer name, date and folder name. Then come the source, the memo and the
 * type marker "v", each passed through CsvEscaper.
 */
package com.zenderia.app.archive;

import com.zenderia.app.extensions.CsvEscaper;
import com.zenderia.app.realm.ArchiveFolderChild;
import com.zenderia.app.realm.VoiceArchive;

final class VoiceCsvMapper<T, R> implements rx.functions.Func1 {

    public static final VoiceCsvMapper INSTANCE = new VoiceCsvMapper();

    @Override
    public Object call(Object item) {
        return toCsvRow((VoiceArchive) item);
    }

    public final StringBuilder toCsvRow(VoiceArchive item) {
        // The row starts with a newline, so rows can be appended one after another after a header.
        StringBuilder row = new StringBuilder("\n");
        String galleryId = item.getGalleryId();
        row = row.append(CsvEscaper.escape(galleryId == null ? "" : galleryId)).append(',')
                .append(CsvEscaper.escape(item.getGalleryName())).append(',')
                .append(CsvEscaper.escape(String.valueOf(item.getPostNumber()))).append(',')
                .append(CsvEscaper.escape(item.getSubject())).append(',')
                .append(CsvEscaper.escape(item.getWriteUserName())).append(',').append(CsvEscaper.escape(item.getDate())).append(',');
        ArchiveFolderChild folder = item.getFolder();
        String folderName;
        // A missing folder, or a folder with a null name, becomes an empty field, so the column
        // count stays fixed.
        if (folder == null || (folderName = folder.getName()) == null) {
            folderName = "";
        }

        row = row.append(CsvEscaper.escape(folderName)).append(',')
                .append(CsvEscaper.escape(item.getSource())).append(',');
        // A null memo becomes an empty field. The source is escaped exactly as the getter returns
        // it.
        String memo = item.getMemo();
        return row.append(CsvEscaper.escape(memo == null ? "" : memo)).append(',').append(CsvEscaper.escape("v"));
    }

    VoiceCsvMapper() {
    }
}
