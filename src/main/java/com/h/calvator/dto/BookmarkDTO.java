/*
 * Holds one bookmark's fields; only toString reads them, producing comma-joined name[value] pairs
 * with the icon bytes written in hex.
 */
package com.h.calvator.dto;

import com.h.calvator.util.Utilities;

public class BookmarkDTO {
  private String id;
  private String name;
  private String folder;
  private long mtime;
  private long ctime;
  private String url;
  private long serverId;
  private long position;
  private byte[] icon;

  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();

    ret.append("id[").append(id).append("]");
    ret.append(",").append("name[").append(name).append("]");
    ret.append(",").append("folder[").append(folder).append("]");
    ret.append(",").append("mtime[").append(mtime).append("]");
    ret.append(",").append("ctime[").append(ctime).append("]");
    ret.append(",").append("url[").append(url).append("]");
    ret.append(",").append("server_id[").append(serverId).append("]");
    ret.append(",").append("position[").append(position).append("]");
    // Unlike the fields above, the icon gets no brackets: it is appended as "icon:" followed by
    // the hex text from Utilities.bytesToHex.
    ret.append(",icon:").append(Utilities.bytesToHex(icon));

    return ret.toString();
  }

}
