package com.h.calvator.dto;

/**
 * Plain holder with public fields. The icon array is held by reference, so changes by one holder
 * are seen by all.
 */
public class MetaDTO {
  public String id;
  public String name;
  public byte[] icon;
}
