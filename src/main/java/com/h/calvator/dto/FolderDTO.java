/*
 * Holds one folder's data with accessors; toString shows name, both ids, the excluded and disabled
 * flags and the server id, but not position, mtime or ctime.
 */
package com.h.calvator.dto;

public class FolderDTO {

  public FolderDTO() {
    super();
  }

  private String id;
  private String name;
  /**
   * Printed as _id by toString, separate from the string id.
   */
  private long localId;
  private boolean excluded;
  /**
   * This class has no setter for serverId, position, mtime or ctime; of these, only the last three
   * have getters.
   */
  private long serverId;
  private long mtime;
  private boolean disabled;

  public final boolean isDisabled() {
    return this.disabled;
  }

  public final void setDisabled(boolean disabled_) {
    this.disabled = disabled_;
  }

  private long position;

  private long ctime;

  public final long getPosition() {
    return this.position;
  }

  public final long getMtime() {
    return this.mtime;
  }

  public final long getCtime() {
    return ctime;
  }

  public final String getId() {
    return id;
  }

  public final void setId(String id_) {
    this.id = id_;
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(String name_) {
    this.name = name_;
  }

  public final long getLocalId() {
    return this.localId;
  }

  public final void setLocalId(long localid_) {
    this.localId = localid_;
  }

  /**
   * excluded has a setter but no getter, so toString is its only reader here.
   */
  public final void setExcluded(boolean exc) {
    this.excluded = exc;
  }

  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();

    ret.append("name[").append(name).append("]");
    ret.append(", id[").append(id).append("]");
    ret.append(", _id[").append(localId).append("]");
    ret.append(", excluded[").append(excluded).append("]");
    ret.append(", server_id[").append(serverId).append("]");
    ret.append(", disabled[").append(disabled).append("]");

    return ret.toString();
  }
}
