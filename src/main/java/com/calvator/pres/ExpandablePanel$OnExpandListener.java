package com.calvator.pres;

/**
 * Told when an ExpandablePanel starts to expand or collapse.
 */
public interface ExpandablePanel$OnExpandListener {
	void onExpand();

	void onCollapse();
}
