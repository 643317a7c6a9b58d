/*
 * Four constants, one for each fill or wrap combination of width and height.
 */
package com.calvator.pres;

public enum LayoutUtils$Layout {
	WidthFill_HeightFill,
	WidthWrap_HeightWrap,
	WidthWrap_HeightFill,
	WidthFill_HeightWrap,
	
}
