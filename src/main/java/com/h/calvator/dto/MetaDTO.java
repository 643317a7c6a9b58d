package com.h.calvator.dto;

/**
 * Plain holder with public fields: a meta row's name, value and blob. The blob array is held by
 * reference, so changes by one holder are seen by all.
 */
public class MetaDTO {
  public String name;
  public String value;
  public byte[] blob;
}
