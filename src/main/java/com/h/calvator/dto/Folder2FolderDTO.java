/*
 * Links a folder id to a child folder id; only the two-argument constructor sets them, and the
 * no-argument one leaves both null, which toString prints as "null".
 */
package com.h.calvator.dto;

public class Folder2FolderDTO {
  private String id;
  private String childId;

  public Folder2FolderDTO() {
    super();
  }

  public Folder2FolderDTO(String id_, String childId_) {
    this.id = id_;
    this.childId = childId_;
  }

  public final String getId() {
    return id;
  }

  public final String getChildId() {
    return childId;
  }

  @Override
  public String toString() {
    final StringBuilder ret = new StringBuilder();
    ret.append("id[").append(id).append("]");
    ret.append(", childId[").append(childId).append("]");

    return ret.toString();
  }

}
