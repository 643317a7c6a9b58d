// Stands in for ACRA's installation id collector (org.acra.c.e, Installation.id): a random id
// written once to the app's files and read back from there.
package org.acra.c;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class e {
  private static String id;

  public static synchronized String a(Context context) {
    if (id == null) {
      final File file = new File(context.getFilesDir(), "ACRA-INSTALLATION");
      try {
        if (!file.exists()) {
          final FileOutputStream out = new FileOutputStream(file);
          out.write(UUID.randomUUID().toString().getBytes());
          out.close();
        }
        final RandomAccessFile in = new RandomAccessFile(file, "r");
        final byte[] bytes = new byte[(int) in.length()];
        in.readFully(bytes);
        in.close();
        id = new String(bytes);
      } catch (IOException ex) {
        return "Couldn't retrieve InstallationId";
      }
    }
    return id;
  }
}
