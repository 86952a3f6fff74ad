/*
 * Moves files between a path and a sibling "-tmp" path, passing them through FileCodec's encode or
 * decode along the way. copyToTemp leaves the original in place and writes the encoded copy beside
 * it. replaceFile moves the original aside, checks the byte count, decodes it back to the original
 * path and removes the temporary copy. Missing files are returned untouched by both.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import javax.inject.Inject;

public final class FileStore {
    public static final String TEMP_SUFFIX = "-tmp";
    public final FileCodec storage;

    @Inject
    public FileStore(FileCodec cachePersistence) {
        this.storage = cachePersistence;
    }

    /**
     * Copies the source into the target and deletes the source; errors are only printed.
     */
    public final File copyFile(File paramFile1, File paramFile2) {
        // Both channels start null so the finally block closes only the ones actually opened.
        FileChannel localFileChannel1 = null;
        FileChannel localFileChannel2 = null;
        try {
            localFileChannel1 = new FileInputStream(paramFile1).getChannel();
            localFileChannel2 = new FileOutputStream(paramFile2).getChannel();
            long size = localFileChannel1.size();
            long position = 0L;
            long count;
            // transferTo may move fewer bytes than asked, so the loop resumes from position; a
            // return of 0 ends it early. Example: 10,000 bytes moved as 8,192 then 1,808 bring
            // position to 10,000.
            while (position < size
                    && (count = localFileChannel1.transferTo(position, size - position, localFileChannel2)) > 0) {
                position += count;
            }
            if (position < size) {
                throw new IOException("Incomplete copy of " + paramFile1);
            }
            // The source is deleted only when every byte was transferred. If it fails,
            // both files may remain.
            paramFile1.delete();
        }
        catch (Exception localException) {
            localException.printStackTrace();
        }
        finally {
            try {
                if (localFileChannel1 != null) {
                    localFileChannel1.close();
                }
                if (localFileChannel2 != null) {
                    localFileChannel2.close();
                }
            }
            catch (Exception closeException) {
                closeException.printStackTrace();
            }
        }
        // The target is returned even after a failure, so callers judge success from its contents,
        // as replaceFile does with the length.
        return paramFile2;
    }

    public File copyToTemp(String paramString, File paramFile) {
        if (!paramFile.exists()) {
            return paramFile;
        }
        File tempFile = new File(paramFile.getAbsolutePath() + "-tmp");
        this.storage.encode(paramString, paramFile, tempFile);
        return tempFile;
    }

    /**
     * Moves the file aside to a temporary copy, then writes the original path back from that copy.
     */
    public File replaceFile(String paramString, File paramFile) {
        if (!paramFile.exists()) {
            return paramFile;
        }
        String str = paramFile.getAbsolutePath();
        long length = paramFile.length();
        // copyFile deletes the original once every byte is copied, so from here the data lives
        // only in the temporary file.
        File tempFile = copyFile(paramFile, new File(str + "-tmp"));
        // A size mismatch means the copy did not complete; the temporary file is dropped and the
        // original path returned.
        if (tempFile.length() != length) {
            tempFile.delete();
            return paramFile;
        }
        File localFile1 = new File(str);
        this.storage.decode(paramString, tempFile, localFile1);
        tempFile.delete();
        return localFile1;
    }
}
