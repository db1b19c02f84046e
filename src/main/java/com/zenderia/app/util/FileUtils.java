/*
 * Resolves Android Uris (file, storage-access document and content schemes) to filesystem paths,
 * detects image formats from header bytes, formats byte counts, and reads and writes text files.
 * getPathFromUri is the hub: it dispatches on scheme and document authority to a reflective volume
 * lookup, an SD-card folder guess, Downloads id parsing, or a MediaStore _data query through
 * getDataColumn. getFilePathsFromIntent runs it over an intent's data and clip items. Every
 * Context comes from Application.getAppContext(). checkDirectory and Directory wrap a download
 * folder, either a path or a content tree, so callers can test whether it is writable.
 */
package com.zenderia.app.util;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import androidx.documentfile.provider.DocumentFile;

import com.zenderia.app.Application;
import com.zenderia.app.R;
import com.zenderia.app.helper.text.StringUtils;

import kotlin.text.Charsets;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import lombok.SneakyThrows;

public final class FileUtils {

    /**
     * Built without a locale, so the decimal separator follows the device's default locale; the
     * Locale.ENGLISH passed to String.format in formatFileSize does not change it.
     */
    private static final DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("0.0");

    private static final DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("0");

    /**
     * Header bytes take precedence over the caller's type: PNG is checked before GIF, and anything
     * else, including JPEG or a too-short array, returns sourceMimeType unchanged, which may be
     * null.
     */
    @Nullable
    public static String getImageMimeType(@NonNull final byte[] bytes, @Nullable final String sourceMimeType) {
        if (isPng(bytes)) {
            return "image/png";
        }

        if (isGif(bytes)) {
            return "image/gif";
        }

        return sourceMimeType;
    }

    /**
     * Matches the six-byte header 'GIF87a' or 'GIF89a'; masking with 0xFF turns each signed byte
     * into 0 to 255 before it is compared with a char.
     */
    public static boolean isGif(@NonNull final byte[] bytes) {
        if (bytes.length < 6) {
            return false;
        }

        return (bytes[0] & 0xFF) == 'G' &&
                (bytes[1] & 0xFF) == 'I' &&
                (bytes[2] & 0xFF) == 'F' &&
                (bytes[3] & 0xFF) == '8' &&
                ((bytes[4] & 0xFF) == '7' || (bytes[4] & 0xFF) == '9') &&
                (bytes[5] & 0xFF) == 'a';
    }

    /**
     * Matches the eight-byte PNG signature; 0x89 compares correctly only after the 0xFF mask,
     * because that byte is negative as a Java byte.
     */
    public static boolean isPng(@NonNull final byte[] bytes) {
        if (bytes.length < 8) {
            return false;
        }

        return (bytes[0] & 0xFF) == 0x89 &&
                (bytes[1] & 0xFF) == 'P' &&
                (bytes[2] & 0xFF) == 'N' &&
                (bytes[3] & 0xFF) == 'G' &&
                (bytes[4] & 0xFF) == 0x0D &&
                (bytes[5] & 0xFF) == 0x0A &&
                (bytes[6] & 0xFF) == 0x1A &&
                (bytes[7] & 0xFF) == 0x0A;
    }

    public static boolean isExternalStorageDocument(final Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getDocumentPathPart(final Uri uri) {
        final String documentId = DocumentsContract.getDocumentId(uri);
        final String[] split = documentId.split(":");
        return split.length < 2 || split[1] == null ? "" : split[1];
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static String getSdCardPathForDocument(@Nullable final Uri uri) {
        if (uri == null) {
            return null;
        }

        final String documentId = DocumentsContract.getDocumentId(uri);
        final String[] split = documentId.split(":");
        final String type = split[0];
        final String document;

        if (split.length > 1) {
            document = split[1];
        } else {
            document = "";
        }

        // For example 'primary:DCIM/x.jpg' becomes '<external storage root>/DCIM/x.jpg'.
        if ("primary".equalsIgnoreCase(type)) {
            return Environment.getExternalStorageDirectory() + "/" + document;
        } else {
            final String path = "/storage/" + type + "/";

            if (new File(path).exists()) {
                return path + document;
            } else {
                // When /storage/<type>/ is missing, the first of extSdCard or external_SD found in
                // the /storage listing wins. If neither exists or the listing fails, the exception
                // is swallowed and the unchecked /storage/<type>/ path is still returned.
                final File fileStorage = new File("/storage/");
                try {
                    final String[] list = fileStorage.list();
                    for (final String fileName : list) {
                        if ("extSdCard".equals(fileName)) {
                            return "/storage/extSdCard/" + document;
                        }

                        if ("external_SD".equals(fileName)) {
                            return "/storage/external_SD/" + document;
                        }
                    }
                } catch (final Exception ex) {
                }

                return path + document;
            }
        }
    }

    @Nullable
    @RequiresApi(21)
    private static String getVolumePathForDocument(@Nullable final Uri uri) {
        if (uri == null) {
            return null;
        }

        final String volumeId = FileUtils.getVolumeIdFromDocument(uri);
        final String volumePath = FileUtils.getVolumePath(volumeId);
        if (volumePath == null) {
            return null;
        }

        final String documentPathPart = FileUtils.getDocumentPathPart(uri);

        if (documentPathPart != null && documentPathPart.length() > 0) {
            final boolean existsSeparator = volumePath.endsWith(File.separator);
            final boolean isSeparatorPrefix = documentPathPart.startsWith(File.separator);
            if (existsSeparator && isSeparatorPrefix) {
                return volumePath.substring(0, volumePath.length() - 1) + documentPathPart;
            } else if (!existsSeparator && !isSeparatorPrefix) {
                return volumePath + File.separator + documentPathPart;
            } else {
                return volumePath + documentPathPart;
            }
        } else {
            // A root document such as 'primary:' has an empty part and resolves to the volume
            // folder itself.
            return volumePath;
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getVolumeIdFromDocument(final Uri uri) {
        try {
            final String documentId = DocumentsContract.getDocumentId(uri);
            final String[] split = documentId.split(":");
            if (split.length > 0) {
                return split[0];
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private static boolean isDocumentUri(final Uri uri) {
        return DocumentsContract.isDocumentUri(Application.getAppContext(), uri);
    }

    private static boolean isDownloadsDocument(final Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(final Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(final Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Same order as getImageMimeType, PNG before GIF, but any other bytes default to '.jpg', so
     * the result is never null.
     */
    public static String getImageExtension(@NonNull final byte[] bytes) {
        if (isPng(bytes)) {
            return ".png";
        }

        if (isGif(bytes)) {
            return ".gif";
        }

        return ".jpg";
    }

    @Nullable
    public static String getPathFromUri(@Nullable final Uri uri) {
        if (uri == null) {
            return null;
        }

        final String lowerCaseScheme = uri.getScheme();

        if ("file".equalsIgnoreCase(lowerCaseScheme)) {
            return uri.getPath();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && FileUtils.isDocumentUri(uri)) {
            if (FileUtils.isExternalStorageDocument(uri)) {
                // Below Lollipop only the SD-card guess runs; from Lollipop on, the guess runs
                // only when the reflective volume lookup finds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    final String volumePath = FileUtils.getVolumePathForDocument(uri);
                    if (volumePath != null) {
                        return volumePath;
                    }
                }

                return FileUtils.getSdCardPathForDocument(uri);
            } else if (FileUtils.isDownloadsDocument(uri)) {
                // Downloads ids come in several forms: empty (the Downloads folder itself), a
                // 'raw:' or 'document/raw:' prefix before an absolute path, or a numeric id. Any
                // other form also returns the public Downloads folder.
                final String id = DocumentsContract.getDocumentId(uri);
                if ((id == null) || id.isEmpty()) {
                    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
                }

                // The longer 'document/raw:' prefix is tested first;
                // 'raw:/storage/emulated/0/Download/x.pdf' yields
                // '/storage/emulated/0/Download/x.pdf'.
                if (id.startsWith("document/raw:")) {
                    final String path = id.replaceFirst("document/raw:", "");
                    return new File(path).getPath();
                } else if (id.startsWith("raw:")) {
                    final String path = id.replaceFirst("raw:", "");
                    return new File(path).getPath();
                } else if (TextUtils.isDigitsOnly(id)) {
                    // The numeric id itself is not queried; the provider's display name is placed
                    // directly under the public Downloads folder, so id '17' naming 'a.pdf' gives
                    // '<Downloads>/a.pdf'.
                    final String fileName = toDocumentFile(uri).getName();
                    final File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    return new File(publicDir, fileName).getPath();
                }

                return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            } else if (FileUtils.isMediaDocument(uri)) {
                // Media ids look like 'image:42': the type picks the MediaStore table, and the
                // number becomes the _id selection argument.
                final String documentId = DocumentsContract.getDocumentId(uri);
                final String[] split = documentId.split(":");
                final String type = split[0];
                Uri contentUri = null;

                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = "_id=?";
                final String[] selectionArgs = {split[1]};
                return FileUtils.getDataColumn(contentUri, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(lowerCaseScheme)) {
            if (FileUtils.isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }

            // Any other content URI is queried directly for its _data column, with no selection.
            return FileUtils.getDataColumn(uri, null, null);
        }

        return null;
    }

    /**
     * The exponent is the integer base-1024 logarithm, picking K for 1 up to E for 6, which covers
     * every positive long. Values under 1024, negatives included, print as plain bytes. The
     * whole-number format rounds half-even, so 2560 bytes (2.5K) prints '2KB' and 3584 bytes
     * (3.5K) prints '4KB'.
     */
    public static String formatFileSizeWhole(final long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }

        final int exp = (int) (Math.log(bytes) / Math.log(1024));
        final String unit = "" + "KMGTPE".charAt(exp - 1);
        final double v = bytes / Math.pow(1024, exp);
        return String.format(Locale.ENGLISH, "%s%sB", WHOLE_NUMBER_FORMAT.format(v), unit);
    }

    /**
     * Same scaling as formatFileSizeWhole, but with one decimal: 1536 bytes gives exp 1, v 1.5 and
     * '1.5KB', and 5242880 gives exp 2 and '5.0MB'.
     */
    public static String formatFileSize(final long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }

        final int exp = (int) (Math.log(bytes) / Math.log(1024));
        final String unit = "" + "KMGTPE".charAt(exp - 1);
        double v = bytes / Math.pow(1024, exp);
        return String.format(Locale.ENGLISH, "%s%sB", ONE_DECIMAL_FORMAT.format(v), unit);
    }

    public static DocumentFile toDocumentFile(@NonNull final Uri uri) {
        final String scheme = uri.getScheme();

        if (scheme.startsWith(ContentResolver.SCHEME_CONTENT)) {
            return DocumentFile.fromSingleUri(Application.getAppContext(), uri);
        } else {
            return DocumentFile.fromFile(new File(uri.toString()));
        }
    }

    public static Uri getUriForFile(final File file) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                final Context context = Application.getAppContext();
                return FileProvider.getUriForFile(context, context.getString(R.string.file_provider_authority), file);
            }
        } catch (final Exception ignored) {
        }

        return Uri.fromFile(file);
    }

    /**
     * Reads the whole file as UTF-8 in 4096-char chunks. A missing or unreadable file, and any
     * read failure, surface as an unchecked RuntimeException, with the cause kept for I/O errors.
     */
    public static String readFileToString(final File file) {
        if (!file.exists()) {
            throw new RuntimeException("File not found : '" + file + "'");
        }

        if (!file.canRead()) {
            throw new RuntimeException("File cannot be read : '" + file + "' ");
        }

        FileInputStream inputStream = null;
        InputStreamReader reader = null;

        try {
            inputStream = new FileInputStream(file);
            reader = new InputStreamReader(inputStream, Charsets.UTF_8);
            final StringBuilder builder = new StringBuilder();
            final char[] buffer = new char[4096];

            int readSize;
            while (-1 != (readSize = reader.read(buffer))) {
                builder.append(buffer, 0, readSize);
            }
            // Closed here on success and again in finally. Closing an already closed stream has no
            // effect, and closing the reader also closes the FileInputStream it wraps.
            reader.close();

            return builder.toString();
        } catch (final Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (final IOException ignored) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (final Exception ignored) {
                }
            }
        }
    }

    /**
     * Paths starting with 'content' are parsed and treated as document-tree URIs for folders;
     * anything else becomes a plain filesystem File.
     */
    public static DocumentFile toDocumentFileFromPath(@NonNull final String path) {
        if (path.startsWith(ContentResolver.SCHEME_CONTENT)) {
            final Uri parse = Uri.parse(path);
            return DocumentFile.fromTreeUri(Application.getAppContext(), parse);
        }

        return DocumentFile.fromFile(new File(path));
    }

    public static DocumentFile toDocumentFileFromUri(@NonNull final Uri uri) {
        final String scheme = uri.getScheme();

        if (scheme.startsWith(ContentResolver.SCHEME_CONTENT)) {
            return DocumentFile.fromTreeUri(Application.getAppContext(), uri);
        } else {
            return DocumentFile.fromFile(new File(uri.toString()));
        }
    }

    @SneakyThrows
    public static void writeStringAtomically(@NonNull final String str, @NonNull final File file) {
        final File dest = file;
        FileOutputStream os = null;

        try {
            final File dir = dest.getParentFile();

            if (dir != null) {
                // mkdirs returns false when the folder already exists, so the isDirectory check is
                // what accepts an existing folder.
                if (!(dir.mkdirs() || dir.isDirectory())) {
                    throw new IOException("Directory create failed.");
                }
            }

            final File temp = new File(dir, dest.getName() + "_temp");
            // An existing temp file is overwritten, since append is false, unless it is read-only.
            if (temp.exists() && !temp.canWrite()) {
                throw new IOException("Can't write a File.");
            } else {
                os = new FileOutputStream(temp, false);
                os.write(str.getBytes(Charsets.UTF_8));
                os.flush();
                os.close();

                // renameTo reports failure by returning false rather than throwing, hence the
                // explicit check.
                if (!temp.renameTo(dest)) {
                    throw new IOException("File rename failed.");
                }
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (final IOException ignored) {
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private static String getVolumePath(final String volumeId) {
        if (volumeId == null) {
            return null;
        }

        try {
            final StorageManager mStorageManager = (StorageManager) Application.getAppContext().getSystemService(Context.STORAGE_SERVICE);
            final Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            final Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            final Method getUuid = storageVolumeClazz.getMethod("getUuid");
            final Method getPath = storageVolumeClazz.getMethod("getPath");
            final Method isPrimary = storageVolumeClazz.getMethod("isPrimary");
            final Object result = getVolumeList.invoke(mStorageManager);
            final int length = Array.getLength(result);

            for (int i = 0; i < length; i++) {
                final Object storageVolumeElement = Array.get(result, i);
                final String uuid = (String) getUuid.invoke(storageVolumeElement);
                final Boolean primary = (Boolean) isPrimary.invoke(storageVolumeElement);

                // primary volume?
                if (primary && "primary".equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement);
                }

                // other volumes?
                if (uuid != null && uuid.equals(volumeId)) {
                    return (String) getPath.invoke(storageVolumeElement);
                }
            }
        } catch (final Exception ignored) {
        }

        return null;
    }

    @NonNull
    public static Set<String> getFilePathsFromIntent(final Intent intent) {
        final Set<String> paths = new HashSet<>();

        try {
            final Uri data = intent.getData();
            final String path = FileUtils.getPathFromUri(data);

            if (StringUtils.isNotEmpty(path)) {
                paths.add(path);
            }
        } catch (final Exception ignored) {
        }

        final ClipData clipData = intent.getClipData();

        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); ++i) {
                try {
                    final ClipData.Item item = clipData.getItemAt(i);
                    final Uri uri = item.getUri();
                    final String path = FileUtils.getPathFromUri(uri);
                    if (StringUtils.isNotEmpty(path)) {
                        paths.add(path);
                    }
                } catch (final Exception ignored) {
                }
            }
        }

        return paths;
    }

    @NonNull
    public static File getAppStorageDirectory() throws FileNotFoundException {
        // Folder 'zenderia' at the external storage root, created with its parents when missing;
        // FileNotFoundException is thrown if that creation fails.
        final File storageDirectory = new File(Environment.getExternalStorageDirectory(), "zenderia");

        if (!storageDirectory.exists() && !storageDirectory.mkdirs()) {
            throw new FileNotFoundException("fail mkdirs");
        }

        return storageDirectory;
    }

    /**
     * Queries the single _data column for the URI and selection and returns it from the first row.
     * No row, a missing column or any query failure gives null, and the cursor is closed in every
     * case.
     */
    private static String getDataColumn(final Uri uri, final String selection, final String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Files.FileColumns.DATA;
        final String[] projection = {column};

        try {
            final Context context = Application.getAppContext();
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if ((cursor != null) && cursor.moveToFirst()) {
                final int dataIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(dataIndex);
            }
        } catch (final Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    // images: the download folder

    /**
     * The download folder of the path: a folder path (made when it is missing) or a content:// folder picked
     * by the user.
     */
    public static Directory checkDirectory(@NonNull final String path) {
        // Plain paths are created first, and the mkdirs result is ignored, leaving the usability
        // check to Directory.isWritable. Content paths are not touched and go straight to the tree
        // lookup.
        if (!path.startsWith(ContentResolver.SCHEME_CONTENT)) {
            new File(path).mkdirs();
        }
        return new Directory(toDocumentFileFromPath(path));
    }

    /** A download folder as checkDirectory finds it. */
    public static final class Directory {
        /**
         * Null when no DocumentFile could be made for the path; isWritable then returns false.
         */
        @Nullable
        private final DocumentFile folder;

        Directory(@Nullable final DocumentFile folder) {
            this.folder = folder;
        }

        /** Whether images can be saved in it: it is a folder the app may write in. */
        public boolean isWritable() {
            return folder != null && folder.isDirectory() && folder.canWrite();
        }
    }
}
