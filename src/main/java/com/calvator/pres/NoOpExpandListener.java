/*
 * Expand listener whose collapse and expand callbacks do nothing, giving a panel a non-null
 * listener; the byte argument only selects the package-visible constructor.
 */
package com.calvator.pres;

final class NoOpExpandListener implements ExpandablePanel$OnExpandListener {
	final ExpandablePanel panel;

	private NoOpExpandListener(ExpandablePanel panel) {
		this.panel = panel;
	}

	NoOpExpandListener(ExpandablePanel panel, byte ignored) {
		this(panel);
	}

	@Override
	public final void onCollapse() {}

	@Override
	public final void onExpand() {}
}
